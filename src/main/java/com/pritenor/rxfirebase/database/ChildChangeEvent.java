/*
 * Immutable event value holding a DataSnapshot and the preceding child's name, built only through
 * create. equals checks the exact class, then inherited equality, then the name.
 */
package com.pritenor.rxfirebase.database;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.firebase.database.DataSnapshot;

public final class ChildChangeEvent extends ChildEvent {

  private final String previousChildName;

  @CheckResult
  @NonNull
  public static ChildChangeEvent create(DataSnapshot dataSnapshot,
      String previousChildName) {
    return new ChildChangeEvent(dataSnapshot, previousChildName);
  }

  private ChildChangeEvent(DataSnapshot dataSnapshot, String previousChildName) {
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
    ChildChangeEvent that = (ChildChangeEvent) o;
    // Null-safe comparison: two null names count as equal, while a null name against a non-null
    // one does not.
    return previousChildName != null
        ? previousChildName.equals(that.previousChildName)
        : that.previousChildName == null;
  }

  @Override
  public int hashCode() {
    // Hash starts from the snapshot alone rather than super.hashCode(); e.g. a snapshot hash of 5
    // with a null name gives 5*31+0 = 155.
    int result = dataSnapshot.hashCode();
    return result * 31
        + (previousChildName != null ? previousChildName.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "ChildChangeEvent{dataSnapshot=" + dataSnapshot
        + ", previousChildName='" + previousChildName + "'}";
  }

}
