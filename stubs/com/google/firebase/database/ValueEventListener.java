// Stand-in for com.google.firebase.database.ValueEventListener (Firebase Realtime Database), this project's own code.
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);
    void onCancelled(DatabaseError databaseError);
}
