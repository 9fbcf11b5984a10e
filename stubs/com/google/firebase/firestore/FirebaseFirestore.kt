// Replacement for Cloud Firestore (firebase-firestore isn't served): a working in-memory document
// database with the members this app calls. Documents are maps of plain values, stored by path
// ("users/abc"); objects map to them by their public properties, as Firestore maps them.
// Reads and writes complete at once; their Tasks are of the served play-services-tasks. The store
// starts with the documents of seed.json beside this file: the data the app's server holds before
// any user acts.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import java.util.TreeMap

class FirebaseFirestore private constructor() {
    internal val documents = TreeMap<String, Map<String, Any?>>()

    init {
        val seed = javaClass.getResourceAsStream("seed.json")!!.reader().use { Gson().fromJson(it, Map::class.java) }
        @Suppress("UNCHECKED_CAST")
        for ((path, data) in seed) documents[path as String] = DocumentData.serialize(data) as Map<String, Any?>
    }

    /**
     * The path is not checked here; Firestore throws IllegalArgumentException for a path with an
     * even number of segments.
     */
    fun collection(collectionPath: String) = CollectionReference(this, collectionPath)

    fun batch() = WriteBatch(this)

    fun runBatch(function: WriteBatch.Function): Task<Void> {
        val batch = batch()
        try {
            function.apply(batch)
        } catch (e: Exception) {
            return Tasks.forException(e)
        }
        return batch.commit()
    }

    /** Runs the function with the database locked, so no other write comes between its reads and writes. */
    fun <TResult> runTransaction(function: Transaction.Function<TResult>): Task<TResult> = synchronized(this) {
        // The function runs once here; Firestore may run it again when a document it read changes
        // before commit.
        try {
            val transaction = Transaction(this)
            val result = function.apply(transaction)
            transaction.commit()
            Tasks.forResult(result)
        } catch (e: Exception) {
            Tasks.forException(e)
        }
    }

    internal fun read(path: String): Map<String, Any?>? = synchronized(this) { documents[path] }

    /** Applies the writes all or none: a failing one leaves every document as it was. */
    internal fun apply(writes: List<Write>) = synchronized(this) {
        val changed = HashMap<String, Map<String, Any?>?>()
        for (write in writes) {
            val current = if (changed.containsKey(write.path)) changed[write.path] else documents[write.path]
            changed[write.path] = write.applyTo(current)
        }
        for ((path, data) in changed) {
            if (data == null) documents.remove(path) else documents[path] = data
        }
    }

    companion object {
        /** The Firestore of database name; the stand-in keeps one in-memory database. */
        @JvmStatic
        fun c(context: Any?, databaseId: Any?, auth: Any?, appCheck: Any?, name: String, component: Any?, metadata: Any?): FirebaseFirestore = instance

        private val instance = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = instance
    }
}

/** One write of a batch or transaction: set, update or delete of a document. */
internal class Write(val path: String, val applyTo: (Map<String, Any?>?) -> Map<String, Any?>?)

internal fun setWrite(path: String, data: Any): Write {
    val values = DocumentData.serialize(data) as? Map<*, *>
        ?: throw IllegalArgumentException("Invalid data. Data must be a Map<String, Object> or a custom object")
    return Write(path) { DocumentData.resolveSentinels(values) }
}

internal fun updateWrite(path: String, fieldsAndValues: List<Any?>): Write {
    require(fieldsAndValues.size % 2 == 0) { "Missing value in call to update(): fields and values must come in pairs" }
    return Write(path) { current ->
        if (current == null) {
            throw FirebaseFirestoreException("No document to update: $path", FirebaseFirestoreException.Code.NOT_FOUND)
        }
        val data = DocumentData.deepCopy(current)
        for (i in fieldsAndValues.indices step 2) {
            DocumentData.updateField(data, fieldsAndValues[i] as String, fieldsAndValues[i + 1])
        }
        data
    }
}

internal fun deleteWrite(path: String) = Write(path) { null }
