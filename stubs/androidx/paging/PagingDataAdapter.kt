// Replacement for Paging 3's PagingDataAdapter (androidx.paging 3 isn't served): shows the items of
// the PagingData submitted last, and asks it for more pages as rows near either end are bound.
package androidx.paging

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.yield

abstract class PagingDataAdapter<T : Any, VH : RecyclerView.ViewHolder>(
    private val diffCallback: DiffUtil.ItemCallback<T>,
) : RecyclerView.Adapter<VH>() {
    private var fetcher: PageFetcher<*, T>? = null
    private var scope: CoroutineScope? = null
    private var items: List<T> = emptyList()
    private var loadStates = CombinedLoadStates(LoadState.NotLoading(false), LoadState.NotLoading(false), LoadState.NotLoading(false))
    private val loadStateListeners = CopyOnWriteArrayList<(CombinedLoadStates) -> Unit>()
    private var lastAccessed: T? = null

    /**
     * Shows pagingData until its generation is invalidated. A new generation is asked for the
     * pages around the item shown last, wherever it now stands.
     */
    suspend fun submitData(pagingData: PagingData<T>) = coroutineScope {
        val fetcher = pagingData.fetcher
        this@PagingDataAdapter.fetcher = fetcher
        scope = this
        val shown = launch { fetcher.snapshots.collect { show(it) } }
        fetcher.start()
        lastAccessed?.let { item ->
            val index = fetcher.snapshots.value.items.indexOfFirst { diffCallback.areItemsTheSame(it, item) }
            if (index >= 0) fetcher.loadAround(index)
        }
        fetcher.awaitInvalidation()
        shown.cancel()
    }

    private fun show(snapshot: PageFetcher.Snapshot<T>) {
        val old = items
        val new = snapshot.items
        items = new
        // The diff runs on the collecting coroutine's thread in this stub; Paging 3 computes it on
        // a worker dispatcher.
        DiffUtil.calculateDiff(object : DiffUtil.Callback() {
            override fun getOldListSize() = old.size
            override fun getNewListSize() = new.size
            override fun areItemsTheSame(o: Int, n: Int) = diffCallback.areItemsTheSame(old[o], new[n])
            override fun areContentsTheSame(o: Int, n: Int) = diffCallback.areContentsTheSame(old[o], new[n])
        }).dispatchUpdatesTo(this)
        loadStates = snapshot.loadStates
        loadStateListeners.forEach { it(loadStates) }
    }

    protected fun getItem(position: Int): T? {
        val fetcher = fetcher
        // Yields first, so a page that loads at once isn't shown while the list is laid out
        scope?.launch { yield(); fetcher?.loadAround(position) }
        return items.getOrNull(position)?.also { lastAccessed = it }
    }

    override fun getItemCount() = items.size

    fun retry() {
        val fetcher = fetcher
        scope?.launch { fetcher?.retry() }
    }

    fun addLoadStateListener(listener: (CombinedLoadStates) -> Unit) {
        loadStateListeners.add(listener)
        listener(loadStates)
    }
}
