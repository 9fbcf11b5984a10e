// Stand-in for the app set id result that app/ads/DispatchRunnable makes and the first commit
// doesn't hold: the id and its scope.
package appsetinfo

class AppSetIdInfo(@JvmField val id: String, @JvmField val scope: Int)
