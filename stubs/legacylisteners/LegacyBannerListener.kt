// Stand-in for the banner listener that app/paging/snapshot/SnapshotHolder is handed and the first
// commit doesn't hold: a marker.
package legacylisteners

interface LegacyBannerListener
