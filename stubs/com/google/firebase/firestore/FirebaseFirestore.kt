// Stand-in for Cloud Firestore (com.google.firebase:firebase-firestore): a document store kept in
// memory for the life of the process. Writes succeed at once; tasks and snapshot listeners report
// on the main thread, as the real client does.
package com.google.firebase.firestore

import android.os.Handler
import android.os.Looper
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.Timestamp
import java.security.SecureRandom
import java.util.Date

class FirebaseFirestore private constructor() {
    private val lock = Any()
    private val collections = HashMap<String, LinkedHashMap<String, Map<String, Any?>>>()
    private val registrations = mutableListOf<Registration>()
    private val main = Handler(Looper.getMainLooper())
    private val random = SecureRandom()

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    internal fun newId(): String {
        val chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
        return String(CharArray(20) { chars[random.nextInt(chars.length)] })
    }

    /** Adds (fields given, update false), merges into (update true) or deletes (fields null) one document. */
    internal fun write(path: String, id: String, fields: Map<String, Any?>?, update: Boolean): Exception? {
        synchronized(lock) {
            val docs = collections.getOrPut(path) { LinkedHashMap() }
            val old = docs[id]
            if (update && old == null) return FirebaseFirestoreException("NOT_FOUND: No document to update: $path/$id")
            if (fields == null) docs.remove(id) else {
                val now = Timestamp(Date())
                // serverTimestamp() becomes the local write time at once, whereas the real client
                // reports such a field as null in local snapshots until the server confirms the
                // write.
                val values = fields.mapValues { normalize(it.value, now) }
                // Update merges top-level keys only, so a dotted key such as a.b is stored under
                // that literal name, whereas the real update reads the dots as a path into nested
                // maps.
                docs[id] = if (update) old!! + values else values
            }
            registrations.filter { it.query.path == path }.forEach { deliver(it) }
        }
        return null
    }

    /** A finished task; its listeners still run on the main thread. */
    internal fun <T> task(result: T?, error: Exception? = null): Task<T> = TaskCompletionSource<T>().apply {
        // Tasks come back already complete, so add, update and delete succeed or fail at once,
        // whereas the real client completes a write's task only once the backend has accepted the
        // write.
        if (error != null) setException(error) else setResult(result)
    }.task

    internal fun get(query: Query): Task<QuerySnapshot> {
        val docs = synchronized(lock) { run(query) }
        return task(QuerySnapshot(docs, docs.map { DocumentChange(DocumentChange.Type.ADDED, it) }))
    }

    internal fun listen(query: Query, listener: EventListener<QuerySnapshot>): ListenerRegistration {
        val registration = Registration(query, listener)
        synchronized(lock) {
            registrations += registration
            deliver(registration)
        }
        return registration
    }

    private fun run(query: Query): List<QueryDocumentSnapshot> =
        query.select(collections[query.path].orEmpty()).map { (id, fields) -> QueryDocumentSnapshot(id, fields) }

    /** Sends the query's result to a listener when it differs from the one last sent (always the first time). */
    private fun deliver(registration: Registration) {
        val docs = run(registration.query)
        val last = registration.last?.associateBy { it.id }
        val ids = docs.map { it.id }.toSet()
        val changes = mutableListOf<DocumentChange>()
        last?.values?.filter { it.id !in ids }?.forEach { changes += DocumentChange(DocumentChange.Type.REMOVED, it) }
        for (doc in docs) {
            val before = last?.get(doc.id)
            if (before == null) changes += DocumentChange(DocumentChange.Type.ADDED, doc)
            else if (before.data != doc.data) changes += DocumentChange(DocumentChange.Type.MODIFIED, doc)
        }
        if (last != null && changes.isEmpty()) return
        registration.last = docs
        val snapshot = QuerySnapshot(docs, changes)
        main.post { if (registration.active) registration.listener.onEvent(snapshot, null) }
    }

    private inner class Registration(val query: Query, val listener: EventListener<QuerySnapshot>) : ListenerRegistration {
        var last: List<QueryDocumentSnapshot>? = null
        @Volatile var active = true
        override fun remove() {
            active = false
            synchronized(lock) { registrations.remove(this) }
        }
    }

    companion object {
        private val shared by lazy { FirebaseFirestore() }

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared

        /** Values come back as Firestore gives them: whole numbers as Long, others as Double, dates as Timestamp. */
        internal fun normalize(value: Any?, now: Timestamp): Any? = when (value) {
            null, is String, is Boolean, is Long, is Double, is Timestamp -> value
            is Int, is Short, is Byte -> (value as Number).toLong()
            is Float -> value.toDouble()
            is Date -> Timestamp(value)
            is FieldValue -> now
            is Map<*, *> -> value.entries.associate { it.key.toString() to normalize(it.value, now) }
            is List<*> -> value.map { normalize(it, now) }
            else -> throw IllegalArgumentException("Invalid data. Unsupported type: ${value.javaClass.name}")
        }
    }
}

class CollectionReference internal constructor(db: FirebaseFirestore, path: String) : Query(db, path) {
    fun document(documentPath: String): DocumentReference = DocumentReference(db, path, documentPath)

    fun add(data: Map<String, Any?>): Task<DocumentReference> {
        val reference = document(db.newId())
        return db.task(reference, db.write(path, reference.id, data, false))
    }
}

class DocumentReference internal constructor(private val db: FirebaseFirestore, private val path: String, val id: String) {
    fun update(data: Map<String, Any?>): Task<Void> = db.task(null, db.write(path, id, data, true))

    fun update(field: String, value: Any?): Task<Void> = update(mapOf(field to value))

    fun delete(): Task<Void> = db.task(null, db.write(path, id, null, false))
}
