// Stand-in for an animation frame's values that app/paging/snapshot/SnapshotHolder sets and the
// first commit doesn't hold.
package anim

class FrameInfo<T> {
    @JvmField
    var startValue: T? = null

    @JvmField
    var endValue: T? = null
}
