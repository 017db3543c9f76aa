/*
 * Immutable event value holding a DataSnapshot and the name of the child before it, built only
 * through create. Equality needs the same class, inherited equality and an equal or jointly null
 * name.
 */
package com.pritenor.rxfirebase.database;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

public final class ChildMoveEvent extends ChildEvent {

  /**
   * Nullable; a null here equals only another null in equals and adds 0 to the hash.
   */
  private final String previousChildName;

  @CheckResult
  @NonNull
  public static ChildMoveEvent create(DataSnapshot dataSnapshot,
      String previousChildName) {
    return new ChildMoveEvent(dataSnapshot, previousChildName);
  }

  private ChildMoveEvent(DataSnapshot dataSnapshot, String previousChildName) {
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
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    ChildMoveEvent that = (ChildMoveEvent) o;
    return previousChildName != null
        ? previousChildName.equals(that.previousChildName)
        : that.previousChildName == null;
  }

  @Override
  public int hashCode() {
    int result = dataSnapshot.hashCode();
    // E.g. a snapshot hash of 5 and the name "a" (hash 97) give 5*31+97 = 252.
    return result * 31
        + (previousChildName != null ? previousChildName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ChildMoveEvent{dataSnapshot=" + dataSnapshot
        + ", previousChildName='" + previousChildName + "'}";
  }

}
