// Replacement for Firestore's WriteBatch, Transaction, FieldValue and FirebaseFirestoreException
// (firebase-firestore isn't served).
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** Writes that are committed together, all or none. */
class WriteBatch internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = mutableListOf<Write>()

    fun interface Function {
        fun apply(batch: WriteBatch)
    }

    fun set(documentRef: DocumentReference, data: Any) = apply { writes += setWrite(documentRef.path, data) }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?) =
        apply { writes += updateWrite(documentRef.path, listOf(field, value, *moreFieldsAndValues)) }

    fun delete(documentRef: DocumentReference) = apply { writes += deleteWrite(documentRef.path) }

    /**
     * The batch can be committed again here, applying its writes once more, while Firestore throws
     * on any use of a batch after commit.
     */
    fun commit(): Task<Void> = try {
        firestore.apply(writes)
        Tasks.forResult(null)
    } catch (e: Exception) {
        Tasks.forException(e)
    }
}

/** Reads of the current documents and writes that are applied, all or none, when the function returns. */
class Transaction internal constructor(private val firestore: FirebaseFirestore) {
    private val writes = mutableListOf<Write>()

    fun interface Function<TResult> {
        @Throws(FirebaseFirestoreException::class)
        fun apply(transaction: Transaction): TResult?
    }

    /**
     * There is no check of order here, while Firestore's transaction throws on a get that comes
     * after a write.
     */
    @Throws(FirebaseFirestoreException::class)
    fun get(documentRef: DocumentReference) = DocumentSnapshot(documentRef, firestore.read(documentRef.path))

    fun set(documentRef: DocumentReference, data: Any) = apply { writes += setWrite(documentRef.path, data) }

    fun update(documentRef: DocumentReference, field: String, value: Any?, vararg moreFieldsAndValues: Any?) =
        apply { writes += updateWrite(documentRef.path, listOf(field, value, *moreFieldsAndValues)) }

    fun delete(documentRef: DocumentReference) = apply { writes += deleteWrite(documentRef.path) }

    internal fun commit() = firestore.apply(writes)
}

/** Values that stand for an operation on the stored value when written. */
abstract class FieldValue internal constructor() {
    internal object Delete : FieldValue()
    internal object ServerTimestamp : FieldValue()
    internal class Increment(val operand: Number) : FieldValue()
    internal class ArrayUnion(val elements: List<Any?>) : FieldValue()
    internal class ArrayRemove(val elements: List<Any?>) : FieldValue()

    companion object {
        @JvmStatic fun delete(): FieldValue = Delete
        @JvmStatic fun serverTimestamp(): FieldValue = ServerTimestamp
        @JvmStatic fun increment(l: Long): FieldValue = Increment(l)
        @JvmStatic fun increment(d: Double): FieldValue = Increment(d)
        @JvmStatic fun arrayUnion(vararg elements: Any?): FieldValue = ArrayUnion(elements.toList())
        @JvmStatic fun arrayRemove(vararg elements: Any?): FieldValue = ArrayRemove(elements.toList())
    }
}

class FirebaseFirestoreException(message: String, val code: Code) : Exception(message) {
    /**
     * Only some of Firestore's codes exist here, and others, such as PERMISSION_DENIED, are
     * missing.
     */
    enum class Code { OK, CANCELLED, UNKNOWN, INVALID_ARGUMENT, NOT_FOUND, ALREADY_EXISTS, ABORTED }
}
