// Stand-in for the Firebase app object that app/util/ServiceUtils reads, under a name the SDK
// doesn't expose: its component registry, holding the Firestore component.
package s8

class FirebaseApp private constructor() {
    private var deleted = false

    @JvmField
    val componentRuntime = Components()

    class Components {
        private val components = mapOf<Class<*>, Any>(com.google.firebase.firestore.d_2::class.java to com.google.firebase.firestore.d_2())

        @Suppress("UNCHECKED_CAST")
        fun <T> get(type: Class<T>): T? = components[type] as T?
    }

    fun checkNotDeleted() = check(!deleted) { "FirebaseApp was deleted" }

    companion object {
        private val instance = FirebaseApp()

        @JvmStatic
        fun getInstance() = instance
    }
}
