// Stand-in for Firebase Storage (com.google.firebase:firebase-storage): only the StorageReference
// type, which MyAppGlideModule registers with Glide. There is no storage backend.
package com.google.firebase.storage

class StorageReference private constructor()
