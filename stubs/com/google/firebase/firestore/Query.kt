// Stand-in for Cloud Firestore's Query (com.google.firebase:firebase-firestore): equality and range
// filters and ordering, evaluated over the in-memory documents of FirebaseFirestore.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.firebase.Timestamp

open class Query internal constructor(
    internal val db: FirebaseFirestore,
    internal val path: String,
    private val filters: List<Triple<String, Int, Any?>> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList()
) {
    enum class Direction { ASCENDING, DESCENDING }

    fun whereEqualTo(field: String, value: Any?): Query = filter(field, 0, value)

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = filter(field, 1, value)

    fun whereLessThanOrEqualTo(field: String, value: Any): Query = filter(field, -1, value)

    fun orderBy(field: String, direction: Direction = Direction.ASCENDING): Query =
        Query(db, path, filters, orders + (field to direction))

    fun get(): Task<QuerySnapshot> = db.get(this)

    fun addSnapshotListener(listener: EventListener<QuerySnapshot>): ListenerRegistration = db.listen(this, listener)

    private fun filter(field: String, op: Int, value: Any?) =
        Query(db, path, filters + Triple(field, op, FirebaseFirestore.normalize(value, Timestamp.now())), orders)

    /** The matching documents in Firestore's order: the orderBy fields (or the range field), then the id. */
    internal fun select(docs: Map<String, Map<String, Any?>>): List<Pair<String, Map<String, Any?>>> {
        val sort = orders.ifEmpty { filters.filter { it.second != 0 }.take(1).map { it.first to Direction.ASCENDING } }
        val idDirection = sort.lastOrNull()?.second ?: Direction.ASCENDING
        // Any mix of filters and orderings is evaluated here, whereas the real service rejects
        // some queries, such as those that need a composite index that does not exist.
        return docs.entries.filter { (_, fields) ->
            filters.all { (field, op, value) ->
                field in fields && rank(fields[field]) == rank(value) && compare(fields[field], value).let {
                    if (op == 0) it == 0 else it * op >= 0
                }
            } && sort.all { it.first in fields }
        }.sortedWith { a, b ->
            sort.asSequence().map { (field, direction) ->
                compare(a.value[field], b.value[field]) * if (direction == Direction.ASCENDING) 1 else -1
            }.firstOrNull { it != 0 } ?: (a.key.compareTo(b.key) * if (idDirection == Direction.ASCENDING) 1 else -1)
        }.map { it.key to it.value }
    }

    private fun rank(value: Any?): Int = when (value) {
        null -> 0
        is Boolean -> 1
        is Number -> 2
        is Timestamp -> 3
        is String -> 4
        is List<*> -> 8
        else -> 9
    }

    private fun compare(a: Any?, b: Any?): Int {
        if (rank(a) != rank(b)) return rank(a).compareTo(rank(b))
        return when {
            a is Long && b is Long -> a.compareTo(b)
            a is Number && b is Number -> a.toDouble().compareTo(b.toDouble())
            a is Boolean && b is Boolean -> a.compareTo(b)
            a is Timestamp && b is Timestamp -> a.compareTo(b)
            a is String && b is String -> a.compareTo(b)
            a == b -> 0
            else -> a.toString().compareTo(b.toString())
        }
    }
}
