package com.pritenor.rxfirebase.database;

import android.support.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;

/**
 * Base of the child events: each carries the snapshot of the child it is about.
 */
public abstract class ChildEvent {

  protected final DataSnapshot dataSnapshot;

  protected ChildEvent(@NonNull DataSnapshot dataSnapshot) {
    this.dataSnapshot = dataSnapshot;
  }

  @NonNull
  public DataSnapshot dataSnapshot() {
    return dataSnapshot;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Exact class match: an add event and a change event over the same snapshot are never equal.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    return dataSnapshot.equals(((ChildEvent) o).dataSnapshot);
  }

  @Override
  public int hashCode() {
    return dataSnapshot.hashCode();
  }
}
