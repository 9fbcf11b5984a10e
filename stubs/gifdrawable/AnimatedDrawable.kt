// Stand-in for the animated drawable type that app/paging/snapshot/SnapshotHolder checks for and the
// first commit doesn't hold.
package gifdrawable

abstract class AnimatedDrawable : android.graphics.drawable.Drawable()
