// Stand-in for the load request that app/paging/snapshot/SnapshotHolder makes and the first commit
// doesn't hold.
package loader

class LoadRequest(@JvmField val source: Any, @JvmField val version: model.VersionMark, @JvmField val fromCache: Boolean, @JvmField val extra: Any?)
