package com.pritenor.rxfirebase.database;

import android.support.annotation.CheckResult;
import android.support.annotation.NonNull;

import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.Query;
import com.google.firebase.database.ValueEventListener;

import rx.Completable;
import rx.Emitter;
import rx.Observable;
import rx.Single;

/**
 * Rx wrappers over the database listeners: a one-shot read, a stream of child events and a write.
 */
public final class RxFirebaseDatabase {

  private RxFirebaseDatabase() {
  }

  /**
   * Reads the query's data once; the listener is dropped when the subscriber unsubscribes.
   */
  @CheckResult
  @NonNull
  public static Single<DataSnapshot> data(@NonNull final Query query) {
    // The emitter body runs once per subscriber, so each subscriber registers its own listener and
    // gets its own read.
    return Single.fromEmitter(emitter -> {
      ValueEventListener listener = new ValueEventListener() {
        @Override
        public void onDataChange(DataSnapshot dataSnapshot) {
          emitter.onSuccess(dataSnapshot);
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          emitter.onError(databaseError.toException());
        }
      };
      // The cancellation is registered before the listener is added, so an unsubscribe always has
      // a removal to run.
      emitter.setCancellation(() -> query.removeEventListener(listener));
      // The single-value listener fires once, with either the current data or a cancel error.
      query.addListenerForSingleValueEvent(listener);
    });
  }

  /**
   * Emits an event for each child added, changed or moved under the query, for as long as the
   * subscriber stays subscribed; it never completes by itself.
   */
  @CheckResult
  @NonNull
  public static Observable<ChildEvent> childEvents(@NonNull final Query query) {
    return Observable.fromEmitter(emitter -> {
      ChildEventListener listener = new ChildEventListener() {
        @Override
        public void onChildAdded(DataSnapshot dataSnapshot, String previousChildName) {
          emitter.onNext(ChildAddEvent.create(dataSnapshot, previousChildName));
        }

        @Override
        public void onChildChanged(DataSnapshot dataSnapshot, String previousChildName) {
          emitter.onNext(ChildChangeEvent.create(dataSnapshot, previousChildName));
        }

        @Override
        public void onChildRemoved(DataSnapshot dataSnapshot) {
        }

        @Override
        public void onChildMoved(DataSnapshot dataSnapshot, String previousChildName) {
          emitter.onNext(ChildMoveEvent.create(dataSnapshot, previousChildName));
        }

        @Override
        public void onCancelled(DatabaseError databaseError) {
          // A cancel ends the stream with an error. The listener is then removed through the
          // cancellation.
          emitter.onError(databaseError.toException());
        }
      };
      emitter.setCancellation(() -> query.removeEventListener(listener));
      query.addChildEventListener(listener);
    }, Emitter.BackpressureMode.BUFFER);
  }

  /**
   * Writes the value (null deletes) and completes when the write is done.
   */
  @CheckResult
  @NonNull
  public static Completable setValue(@NonNull final DatabaseReference ref, final Object value) {
    // The write starts at subscription. Every subscription performs its own write of the same
    // value.
    return Completable.fromEmitter(emitter -> ref.setValue(value)
        .addOnSuccessListener(ignored -> emitter.onCompleted())
        .addOnFailureListener(emitter::onError));
  }
}
