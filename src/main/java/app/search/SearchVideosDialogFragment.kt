/*
 * A dialog that turns typed text, or a tapped history entry, into a video id. It hands the id,
 * with the campaign type from its arguments, to the host activity if that activity implements
 * OnVideoSelectedListener, then pops itself. Typed queries are checked by videoIdOf, saved to
 * history through AddSearchHistoryJob, and then selected. History rows come paged from the
 * activity-scoped SearchVideoViewModel. The binding is held only between onCreateView and
 * onDestroyView.
 */
package app.search

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.ui.list.SearchHistoryAdapter
import app.viewmodel.AddSearchHistoryJob
import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.FragmentSearchVideosBinding
import com.meldavo.likes.sub4sub.viewmodels.SearchVideoViewModel
import extensions.collectInFragment
import extensions.showFragmentToast
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * Finds the video of a YouTube link or id, or one searched before, and hands it with the campaign
 * type it was opened for ("type") to the activity's OnVideoSelectedListener.
 */
class SearchVideosDialogFragment : DialogFragment() {
    interface OnVideoSelectedListener {
        fun onVideoSelected(videoId: String, campaignType: String)
    }

    private val viewModel: SearchVideoViewModel by activityViewModels()
    private var binding: FragmentSearchVideosBinding? = null

    /**
     * Falls back to get_likes when there are no arguments or no type.
     */
    private val type get() = arguments?.getString("type") ?: "get_likes"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentSearchVideosBinding.inflate(inflater, container, false)
        this.binding = binding
        val adapter = SearchHistoryAdapter { select(it.videoId) }
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        binding.etSearch.setOnEditorActionListener(SearchEditorActionListener(this))
        // Collected on the view's lifecycle, so collection stops with the view. collectLatest
        // cancels a page still being submitted when a newer one arrives.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.searchHistory.collectLatest { adapter.submitData(it) } }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    fun performSearch(query: String) {
        val videoId = videoIdOf(query.trim())
        if (videoId == null) {
            showFragmentToast(getString(R.string.video_not_found))
            return
        }
        viewModel.searchQuery = videoId
        // Launched on the fragment's scope rather than the view's, so the history write and the
        // selection are not tied to the view's lifecycle.
        lifecycleScope.launch {
            AddSearchHistoryJob(videoId, viewModel).invoke()
            select(videoId)
        }
    }

    private fun select(videoId: String) {
        (activity as? OnVideoSelectedListener)?.onVideoSelected(videoId, type)
        parentFragmentManager.popBackStack()
    }

    /** youtube.com/watch?v=ID, youtu.be/ID, youtube.com/shorts/ID, or the 11-character id itself. */
    private fun videoIdOf(query: String): String? {
        if (ID.matches(query)) return query
        val uri = Uri.parse(if (query.contains("://")) query else "https://$query")
        val candidate = uri.getQueryParameter("v") ?: uri.lastPathSegment
        // Regex.matches checks the whole string, so the candidate must be exactly 11 allowed
        // characters. The host must also contain youtu, so example.com/watch?v=abcdefghijk gives
        // null.
        return candidate?.takeIf { ID.matches(it) && uri.host.orEmpty().contains("youtu") }
    }

    private companion object {
        val ID = Regex("[A-Za-z0-9_-]{11}")
    }
}
