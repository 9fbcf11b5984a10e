// Stand-in for the load options that app/paging/snapshot/SnapshotHolder hands on and the first
// commit doesn't hold: options by name.
package loadoptions

class Options(@JvmField val values: Map<String, Any?> = emptyMap())
