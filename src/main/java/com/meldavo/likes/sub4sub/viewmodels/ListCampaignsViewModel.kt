package com.meldavo.likes.sub4sub.viewmodels

import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import format.AsyncResult
import app.format.UiEvent
import app.campaigns.ListCampaignsEvent
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase

/**
 * The database is a plain constructor parameter, not a property, so it is not kept after
 * construction.
 */
class ListCampaignsViewModel(
    db: Sub4SubDatabase, 
    private val campaignRepository: CampaignPoolManager,
    private val userRepository: UserRepository,
) : BaseViewModel(AsyncResult.Initial) {
    override fun handleEvent(event: UiEvent) {
        // Any other UiEvent type throws ClassCastException here.
        val listEvent = event as ListCampaignsEvent
    }
}
