/*
 * Draws the loading header or footer of a paged list. LoadStateAdapter hands each load state to
 * onBindViewHolder, which shows a spinner while loading and a retry button with the error text on
 * failure, and hides all three otherwise. A tap on retry calls onRetry.
 */
package app.ui.list

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.paging.LoadState
import androidx.paging.LoadStateAdapter
import androidx.recyclerview.widget.RecyclerView
import logging.Logger
import app.viewbinding.LayoutPagingStateLoaderBinding
import com.meldavo.likes.sub4sub.R

class PagingLoadStateAdapter(val onRetry: () -> Unit) :
    LoadStateAdapter<PagingLoadStateAdapter.LoadStateViewHolder>() {

    override fun onBindViewHolder(holder: LoadStateViewHolder, loadState: LoadState) {

        holder.binding.progressBar.visibility =
            if (loadState is LoadState.Loading) View.VISIBLE else View.GONE

        holder.binding.btnRetry.visibility = if (loadState is LoadState.Error) {
            View.VISIBLE
        } else {
            View.GONE
        }
        holder.binding.tvErrorMessage.visibility =
            if (loadState is LoadState.Error) View.VISIBLE else View.GONE
        // The message is written only on error; in other states the old text stays, but its view
        // is hidden.
        if (loadState is LoadState.Error)
            holder.binding.tvErrorMessage.text = loadState.error.localizedMessage
        Logger.log("Loadstata: $loadState")
    }

    override fun onCreateViewHolder(parent: ViewGroup, loadState: LoadState): LoadStateViewHolder {
        return LoadStateViewHolder(
            LayoutPagingStateLoaderBinding.bind(
                LayoutInflater.from(parent.context).inflate(R.layout.layout_paging_state_loader, parent, false)
            )
        )
    }

    inner class LoadStateViewHolder(val binding: LayoutPagingStateLoaderBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /**
         * The listener is set once per holder, since onRetry does not depend on the bound state.
         */
        init {
            binding.btnRetry.setOnClickListener { onRetry() }
        }
    }
}
