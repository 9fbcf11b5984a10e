// Stand-in for the banner events type that app/paging/snapshot/SnapshotHolder implements and the
// first commit doesn't hold: a marker.
package customevents

interface BannerEvents
