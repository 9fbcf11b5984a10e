/*
 * Shows a paged list of either running or completed campaigns, chosen by the boolean "isRunning"
 * intent extra. onCreate reads that flag, sets the toolbar title, and builds a Pager that pairs a
 * remote mediator with a paging source factory, both given the same Result value and the view
 * model's pager. The flow is cached in the view model's scope, and each PagingData is submitted to
 * an adapter joined with a load-state footer. The activity also finishes when the user flow
 * reports the id "logout".
 */
package com.meldavo.likes.sub4sub.ui.features.list_campaign

import android.os.Bundle
import android.view.LayoutInflater

import androidx.activity.viewModels
import androidx.lifecycle.viewModelScope
import androidx.paging.ExperimentalPagingApi
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.meldavo.likes.sub4sub.R
import com.meldavo.likes.sub4sub.databinding.ActivityListCampaignsBinding
import com.meldavo.likes.sub4sub.viewmodels.ListCampaignsViewModel

import app.repository.CampaignPoolManager

import app.ui.list.CampaignAdapter
import app.ui.list.PagingLoadStateAdapter

import app.ui.listeners.ClickHandler

import paging.CampaignRemoteMediator
import paging.Result

import base.BaseActivity

import extensions.collectInActivity

import format.AsyncResult

class ListCampaignActivity : BaseActivity() {
    private val viewModel by viewModels<ListCampaignsViewModel>()

    /**
     * Read once in onCreate; it sets the title and picks the Result passed to both the mediator
     * and the paging source.
     */
    private var running = false
    private lateinit var binding: ActivityListCampaignsBinding
    private lateinit var campaignsAdapter: CampaignAdapter
    private lateinit var pagingLoaderStateAdapter: PagingLoadStateAdapter

    @OptIn(ExperimentalPagingApi::class)
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListCampaignsBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        // An absent extra gives false, so the completed list is shown by default.
        running = intent.getBooleanExtra("isRunning", false)

        if (running) binding.toolbar3.setTitle(R.string.running_campaigns)
        else binding.toolbar3.setTitle(R.string.completed_campaigns)
        binding.toolbar3.setNavigationOnClickListener(ClickHandler(this))

        campaignsAdapter = CampaignAdapter { }
        // The footer's retry calls the main adapter's retry, which re-attempts the failed load.
        pagingLoaderStateAdapter = PagingLoadStateAdapter { campaignsAdapter.retry() }

        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.setHasFixedSize(true)

        // Forward append load states to the footer adapter
        campaignsAdapter.addLoadStateListener { pagingLoaderStateAdapter.loadState = it.append }
        // Items come first and the footer after them, so the footer's load state shows at the end
        // of the list.
        binding.recyclerView.adapter = ConcatAdapter(campaignsAdapter, pagingLoaderStateAdapter)
        binding.recyclerView.addItemDecoration(
            DividerItemDecoration(
                this, DividerItemDecoration.VERTICAL
            )
        )

        // Pager calls this lambda each time it needs a new source, for example after invalidation.
        // It must use the same Result as the mediator so that both read and fill the same list.
        val pagingSourceFactory =
            { CampaignPoolManager(if (running) Result.Success else Result.Failure,
                viewModel.pager) }

        // initialLoadSize equals pageSize, so the first load fetches 20 items, like later pages.
        // The null is the initial key.
        val campaignsFlow = Pager(
            PagingConfig(pageSize = 20, enablePlaceholders = false, initialLoadSize = 20), null,
            CampaignRemoteMediator(if (running) Result.Success else Result.Failure, viewModel.pager, viewModel.pager.databaseManager),
            pagingSourceFactory,
        ).flow.cachedIn(viewModel.viewModelScope)

        campaignsFlow.collectInActivity(this) {
            campaignsAdapter.submitData(it)
        }

        viewModel.user.userFlow.collectInActivity(this) {
            // Leaves this screen once the user flow emits the logout id.
            if (it.id == "logout") finish()
        }

        viewModel.uiState.collectInActivity(this) {
            if (it is AsyncResult.Initial) return@collectInActivity
            val isLoading = it is AsyncResult.Failure
        }
    }
}
