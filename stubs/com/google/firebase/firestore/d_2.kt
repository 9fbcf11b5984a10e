// Stand-in for Firestore's multi-database component (the SDK is a stand-in here) that
// app/util/ServiceUtils reads: the instances by database name, and what makes one.
package com.google.firebase.firestore

class d_2 {
    @JvmField val a = mutableMapOf<String, FirebaseFirestore>()
    @JvmField val b: Any? = null
    @JvmField val c: Any? = null
    @JvmField val d: Any? = null
    @JvmField val e: Any? = null
    @JvmField val f: Any? = null
}
