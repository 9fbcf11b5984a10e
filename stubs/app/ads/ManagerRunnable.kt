// Stand-in for the task that oblanex/AssetPackManager starts when packs become active and the first
// commit doesn't hold: the stand-in has no packs to sync.
package app.ads

import oblanex.AssetPackManager

class ManagerRunnable(private val manager: AssetPackManager) : Runnable {
    override fun run() {}
}
