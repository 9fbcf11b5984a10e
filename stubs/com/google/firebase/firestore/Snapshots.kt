// Replacement for Firestore's DocumentSnapshot and QuerySnapshot (firebase-firestore isn't served).
package com.google.firebase.firestore

class DocumentSnapshot internal constructor(val reference: DocumentReference, private val values: Map<String, Any?>?) {
    val id: String get() = reference.id

    val data: Map<String, Any?>? get() = values?.let { DocumentData.deepCopy(it) }

    fun exists() = values != null

    fun contains(field: String) = values != null && DocumentData.has(values, field)

    fun get(field: String): Any? = values?.let { DocumentData.get(it, field) }

    /**
     * A value of another type throws a ClassCastException here, instead of Firestore's exception
     * that names the field.
     */
    fun getString(field: String) = get(field) as String?

    fun getLong(field: String) = (get(field) as Number?)?.toLong()

    fun getBoolean(field: String) = get(field) as Boolean?

    /** Null when the document doesn't exist. */
    fun <T> toObject(valueType: Class<T>): T? = values?.let { DocumentData.toObject(it, valueType, id) }
}

class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>) : Iterable<DocumentSnapshot> {
    val isEmpty: Boolean get() = documents.isEmpty()

    fun size() = documents.size

    fun <T> toObjects(clazz: Class<T>): List<T> = documents.map { it.toObject(clazz)!! }

    override fun iterator() = documents.iterator()
}
