// Stand-in for Cloud Firestore's snapshot types (com.google.firebase:firebase-firestore): read-only
// views of documents and query results taken from the in-memory store, the listener types,
// FirebaseFirestoreException and FieldValue.serverTimestamp().
package com.google.firebase.firestore

import com.google.firebase.FirebaseException

open class DocumentSnapshot internal constructor(val id: String, private val fields: Map<String, Any?>?) {
    open val data: Map<String, Any?>? get() = fields

    operator fun get(field: String): Any? = fields?.get(field)
}

class QueryDocumentSnapshot internal constructor(id: String, fields: Map<String, Any?>) : DocumentSnapshot(id, fields) {
    override val data: Map<String, Any?> get() = super.data!!
}

class QuerySnapshot internal constructor(
    private val docs: List<QueryDocumentSnapshot>,
    val documentChanges: List<DocumentChange>
) : Iterable<QueryDocumentSnapshot> {
    val documents: List<DocumentSnapshot> get() = docs
    val isEmpty: Boolean get() = docs.isEmpty()
    val metadata = SnapshotMetadata(false)

    override fun iterator(): Iterator<QueryDocumentSnapshot> = docs.iterator()
}

class SnapshotMetadata internal constructor(val isFromCache: Boolean)

class DocumentChange internal constructor(val type: Type, val document: QueryDocumentSnapshot) {
    enum class Type { ADDED, MODIFIED, REMOVED }
}

fun interface EventListener<T> {
    fun onEvent(value: T?, error: FirebaseFirestoreException?)
}

fun interface ListenerRegistration {
    fun remove()
}

class FirebaseFirestoreException(message: String) : FirebaseException(message)

/** Sentinel values for writes; the store replaces serverTimestamp() with the write's time. */
class FieldValue private constructor() {
    companion object {
        private val SERVER_TIMESTAMP = FieldValue()

        @JvmStatic
        fun serverTimestamp(): FieldValue = SERVER_TIMESTAMP
    }
}
