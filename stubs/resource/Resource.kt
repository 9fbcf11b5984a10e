// Stand-in for the loaded resource type that app/paging/snapshot/SnapshotHolder transcodes and the
// first commit doesn't hold.
package resource

fun interface Resource {
    fun get(): Any?
}
