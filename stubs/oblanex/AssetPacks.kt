// Stand-ins for the asset pack store, extractor and state types that the oblanex/ files name but
// the first commit doesn't hold (Play asset delivery isn't rebuilt): each with only the members
// those files call.
package oblanex

import com.google.android.play.core.oblanex.c_2
import inject.LazyValue

/** Where the packs' files are kept. */
open class FileStore

/** Whether pack updates are wanted, and the handler that serves them while they are. */
class PackStateManager {
    @JvmField
    var handler: Any? = null

    @JvmField
    var isActive = false

    /** The stand-in serves no updates, so there is nothing to start or stop. */
    fun updateState() {}

    /** A pack's new state; the stand-in has no listeners to tell. */
    fun updateState(state: com.google.android.play.core.assetpacks.AssetPackState) {}
}

/** Runs the pack actions. */
class AssetPackStore(
    @JvmField val service: c_2,
    @JvmField val fileStore: LazyValue<FileStore>,
    @JvmField val tracker: PackSizeTracker,
    @JvmField val sizes: LazyValue<PackSizeTracker>,
) {
    fun execute(task: PackActionTask) = task.run()
}

/** A pack action of a session: kind 0 or 1; the stand-in has no packs to act on. */
class PackActionTask(@JvmField val store: AssetPackStore, @JvmField val sessionId: Int, @JvmField val kind: Int) : Runnable {
    override fun run() {}
}

class AssetPackExtractor(
    @JvmField val service: c_2,
    @JvmField val fileStore: LazyValue<FileStore>,
    @JvmField val states: LazyValue<PackStateManager>,
    @JvmField val tracker: PackSizeTracker,
)

open class AssetPackFactory

open class AssetPackCleaner

open class DirectoryCleaner

open class PackValidator

open class PackVerifier

open class PackListener
