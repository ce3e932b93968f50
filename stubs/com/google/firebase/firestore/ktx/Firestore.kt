// Stand-in for firebase-firestore-ktx: the Firebase.firestore extension, giving the in-memory
// FirebaseFirestore of this process.
package com.google.firebase.firestore.ktx

import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.ktx.Firebase

val Firebase.firestore: FirebaseFirestore
    get() = FirebaseFirestore.getInstance()
