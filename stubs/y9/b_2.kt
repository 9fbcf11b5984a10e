// Stand-in for the supplier type that remoteconfig/NullObjectSupplier implements and the first
// commit doesn't hold.
package y9

interface b_2 {
    fun get(): Any?
}
