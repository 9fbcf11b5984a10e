// Stand-in for the pause handler that oblanex/AssetPackManager is handed and the first commit
// doesn't hold: a plain type, since nothing calls into it.
package control

open class PauseHandler
