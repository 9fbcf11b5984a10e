// Stand-in for the bitmap pool that app/paging/snapshot/SnapshotHolder hands on and the first
// commit doesn't hold: a plain type, since nothing calls into it.
package bitmappool

open class BitmapStore
