/*
 * A PagingDataAdapter for tests: rows are bare Views that bind nothing, items are matched by the
 * given key and compared with equals, and tests read the list through items and wait for it with
 * awaitCount.
 */
package testing

import android.view.View
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.withTimeout
import kotlinx.coroutines.delay

/** A list that shows PagingData as a screen would: binding a row asks for the pages around it. */
class ItemsAdapter<T : Any>(key: (T) -> Any) : PagingDataAdapter<T, RecyclerView.ViewHolder>(
    object : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T) = key(oldItem) == key(newItem)
        override fun areContentsTheSame(oldItem: T, newItem: T) = oldItem == newItem
    }) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(View(parent.context)) {}
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {}

    fun show(position: Int) = getItem(position)

    // Throws on a null item, so every position must already hold a loaded row.
    fun items() = (0 until itemCount).map { getItem(it)!! }

    // Polls every millisecond and gives up with a timeout exception after 5 seconds.
    suspend fun awaitCount(count: Int) = withTimeout(5000) {
        while (itemCount != count) delay(1)
    }
}
