// Replacement for Firestore's Query, CollectionReference and DocumentReference (firebase-firestore
// isn't served): filters, orders, limits and cursors over the in-memory documents of one collection.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import kotlin.random.Random

open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<(Map<String, Any?>) -> Boolean> = emptyList(),
    private val orders: List<Pair<String, Direction>> = emptyList(),
    private val limit: Long? = null,
    private val startAfter: List<Any?>? = null,
) {
    enum class Direction { ASCENDING, DESCENDING }

    private fun copy(
        filters: List<(Map<String, Any?>) -> Boolean> = this.filters,
        orders: List<Pair<String, Direction>> = this.orders,
        limit: Long? = this.limit,
        startAfter: List<Any?>? = this.startAfter,
    ) = Query(firestore, collectionPath, filters, orders, limit, startAfter)

    /** A document without the field matches no filter on it. */
    private fun where(field: String, test: (Any?) -> Boolean) = copy(filters = filters + { data ->
        DocumentData.has(data, field) && test(DocumentData.get(data, field))
    })

    fun whereEqualTo(field: String, value: Any?): Query =
        where(field) { DocumentData.compare(it, DocumentData.serialize(value)) == 0 }

    fun whereNotEqualTo(field: String, value: Any?): Query =
        where(field) { it != null && DocumentData.compare(it, DocumentData.serialize(value)) != 0 }

    fun whereLessThan(field: String, value: Any): Query = whereComparable(field, value) { it < 0 }

    fun whereLessThanOrEqualTo(field: String, value: Any): Query = whereComparable(field, value) { it <= 0 }

    fun whereGreaterThan(field: String, value: Any): Query = whereComparable(field, value) { it > 0 }

    fun whereGreaterThanOrEqualTo(field: String, value: Any): Query = whereComparable(field, value) { it >= 0 }

    /** Range filters only match values of the same type as the bound. */
    private fun whereComparable(field: String, value: Any, test: (Int) -> Boolean): Query {
        val bound = DocumentData.serialize(value)
        return where(field) { DocumentData.sameType(it, bound) && test(DocumentData.compare(it, bound)) }
    }

    fun orderBy(field: String): Query = orderBy(field, Direction.ASCENDING)

    fun orderBy(field: String, direction: Direction): Query = copy(orders = orders + (field to direction))

    /**
     * There is no check on the limit here: Firestore throws at once for a limit below 1, while
     * this stub gives no results for 0 and fails only in get for a negative one.
     */
    fun limit(limit: Long): Query = copy(limit = limit)

    /** Starts after the documents whose values of the orderBy fields, in their order, are fieldValues. */
    fun startAfter(vararg fieldValues: Any?): Query = copy(startAfter = fieldValues.map { DocumentData.serialize(it) })

    /**
     * Reads the in-memory documents at once and returns a completed task, where Firestore answers
     * from its cache or from the server later.
     */
    fun get(): Task<QuerySnapshot> {
        val prefix = "$collectionPath/"
        val documents = synchronized(firestore) {
            firestore.documents.subMap(prefix, "${collectionPath}0").filterKeys { '/' !in it.substring(prefix.length) }
        }
        var results = documents.entries
            .filter { (_, data) -> filters.all { it(data) } && orders.all { (field, _) -> DocumentData.has(data, field) } }
            .sortedWith { a, b -> compareOrder(a.toPair(), b.toPair()) }
            .map { (path, data) -> DocumentSnapshot(DocumentReference(firestore, path), data) }
        startAfter?.let { cursor ->
            results = results.filter { doc -> compareToCursor(doc.data!!, cursor) > 0 }
        }
        limit?.let { results = results.take(it.toInt()) }
        return Tasks.forResult(QuerySnapshot(results))
    }

    /** By the orderBy fields, then by document id, as Firestore orders results. */
    private fun compareOrder(a: Pair<String, Map<String, Any?>>, b: Pair<String, Map<String, Any?>>): Int {
        for ((field, direction) in orders) {
            val c = DocumentData.compare(DocumentData.get(a.second, field), DocumentData.get(b.second, field))
            if (c != 0) return if (direction == Direction.ASCENDING) c else -c
        }
        return a.first.compareTo(b.first)
    }

    private fun compareToCursor(data: Map<String, Any?>, cursor: List<Any?>): Int {
        for ((i, value) in cursor.withIndex()) {
            // Cursor values beyond the orderBy fields are ignored here, while Firestore throws
            // when startAfter gets more values than there are orderBy clauses.
            val (field, direction) = orders.getOrNull(i) ?: break
            val c = DocumentData.compare(DocumentData.get(data, field), value)
            if (c != 0) return if (direction == Direction.ASCENDING) c else -c
        }
        return 0
    }
}

class CollectionReference internal constructor(firestore: FirebaseFirestore, path: String) : Query(firestore, path) {
    val id: String get() = collectionPath.substringAfterLast('/')
    val path: String get() = collectionPath

    /** A new document with an automatic id. */
    fun document(): DocumentReference = document(autoId())

    /**
     * Any path is accepted here, while Firestore throws when the path would not name a document
     * (an odd number of segments).
     */
    fun document(documentPath: String) = DocumentReference(firestore, "$collectionPath/$documentPath")

    fun add(data: Any): Task<DocumentReference> {
        val document = document()
        return document.set(data).continueWith { document }
    }

    private fun autoId() = (1..20).map { AUTO_ID_CHARS[Random.nextInt(AUTO_ID_CHARS.length)] }.joinToString("")

    private companion object {
        const val AUTO_ID_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789"
    }
}

class DocumentReference internal constructor(internal val firestore: FirebaseFirestore, val path: String) {
    val id: String get() = path.substringAfterLast('/')

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(this, firestore.read(path)))

    fun set(data: Any): Task<Void> = commit(setWrite(path, data))

    fun update(field: String, value: Any?, vararg moreFieldsAndValues: Any?): Task<Void> =
        commit(updateWrite(path, listOf(field, value, *moreFieldsAndValues)))

    fun update(data: Map<String, Any?>): Task<Void> = commit(updateWrite(path, data.flatMap { listOf(it.key, it.value) }))

    fun delete(): Task<Void> = commit(deleteWrite(path))

    /**
     * The write is applied before this returns, and a failure comes back as an already failed task
     * rather than later from the server.
     */
    private fun commit(write: Write): Task<Void> = try {
        firestore.apply(listOf(write))
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }

    override fun equals(other: Any?) = other is DocumentReference && other.path == path && other.firestore === firestore
    override fun hashCode() = path.hashCode()
}
