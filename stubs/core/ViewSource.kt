// Stand-in for the view source that app/paging/snapshot/SnapshotHolder is handed and the first
// commit doesn't hold: a plain type, since nothing calls into it.
package core

open class ViewSource
