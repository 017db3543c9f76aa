/*
 * Immutable event value pairing a DataSnapshot with the name of the child before it. Instances
 * come only from create, because the constructor is private. equals and hashCode combine the
 * inherited snapshot state with that name.
 */
package com.pritenor.rxfirebase.database;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

public final class ChildAddEvent extends ChildEvent {

  /**
   * May be null, as the accessor's annotation allows; equals and hashCode test for null before
   * using it.
   */
  private final String previousChildName;

  @CheckResult
  @NonNull
  public static ChildAddEvent create(DataSnapshot dataSnapshot,
      String previousChildName) {
    return new ChildAddEvent(dataSnapshot, previousChildName);
  }

  private ChildAddEvent(DataSnapshot dataSnapshot, String previousChildName) {
    super(dataSnapshot);
    this.previousChildName = previousChildName;
  }

  @Nullable
  public String previousChildName() {
    return previousChildName;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match, so an event of another ChildEvent subclass never equals this one, even
    // with the same snapshot and name.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChildAddEvent that = (ChildAddEvent) o;
    return previousChildName != null
        ? previousChildName.equals(that.previousChildName)
        : that.previousChildName == null;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Mixes the parent hash, the snapshot hash and the name hash; e.g. with 2, 5 and a null name:
    // (2*31+5)*31+0 = 2077.
    return (result * 31 + dataSnapshot.hashCode()) * 31
        + (previousChildName != null ? previousChildName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ChildAddEvent{dataSnapshot=" + dataSnapshot
        + ", previousChildName='" + previousChildName + "'}";
  }

}
