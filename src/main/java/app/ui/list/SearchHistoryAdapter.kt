/*
 * Lists paged SearchHistory entries, each row showing a video id in tertiary and its YouTube
 * thumbnail in secondary. PagingDataAdapter feeds the items, and searchHistoryDiffCallback tells
 * it which rows changed. onCreateViewHolder inflates a row, and onBindViewHolder fills it and
 * sends taps to onItemClicked.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.models.SearchHistory
import databinding.LayoutSearchHistoryItemBinding

class SearchHistoryAdapter(val onItemClicked: (SearchHistory) -> Unit) :
    PagingDataAdapter<SearchHistory, SearchHistoryAdapter.SearchHistoryViewHolder>(
        searchHistoryDiffCallback
    ) {

    override fun onBindViewHolder(holder: SearchHistoryViewHolder, position: Int) {
        // A null item is a placeholder that is not loaded yet, and the row is left as it was.
        getItem(position)?.let { searchHistory ->
            with(holder.binding) {
                tertiary.text = searchHistory.videoId
                val thumbnailUrl = "https://img.youtube.com/vi/${searchHistory.videoId}/0.jpg"
                Glide.with(holder.itemView).load(thumbnailUrl).into(secondary)
                // The listener is set again on each bind, since a recycled holder may now show
                // another entry.
                holder.itemView.setOnClickListener { onItemClicked(searchHistory) }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchHistoryViewHolder {
        // attachToRoot is false because RecyclerView adds the row to its parent itself.
        return SearchHistoryViewHolder(
            LayoutSearchHistoryItemBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_search_history_item, parent, false)
            )
        )
    }

    inner class SearchHistoryViewHolder(val binding: LayoutSearchHistoryItemBinding) :
        RecyclerView.ViewHolder(binding.root)

    companion object {
        val searchHistoryDiffCallback =
            object : DiffUtil.ItemCallback<SearchHistory>() {
                // Two entries for the same videoId count as one item; equality in
                // areContentsTheSame then decides whether that row is redrawn.
                override fun areItemsTheSame(oldItem: SearchHistory, newItem: SearchHistory): Boolean {
                    return oldItem.videoId == newItem.videoId
                }

                override fun areContentsTheSame(
                    oldItem: SearchHistory,
                    newItem: SearchHistory
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
