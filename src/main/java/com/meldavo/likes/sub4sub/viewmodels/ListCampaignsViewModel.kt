/*
 * Declares a view model over the campaign pool manager and user repository that takes
 * ListCampaignsEvent values; handleEvent casts each event, which throws ClassCastException for any
 * other UiEvent.
 */
package com.meldavo.likes.sub4sub.viewmodels

import app.repository.CampaignPoolManager
import app.repository.UserRepository
import app.viewmodel.BaseViewModel
import format.AsyncResult
import format.UiEvent
import app.campaigns.ListCampaignsEvent
import com.meldavo.likes.sub4sub.db.Sub4SubDatabase

class ListCampaignsViewModel(
    db: Sub4SubDatabase, 
    val pager: CampaignPoolManager,
    val user: UserRepository,
) : BaseViewModel<Any?, UiEvent>(AsyncResult.Initial) {
    override fun handleEvent(event: UiEvent) {
        val listEvent = event as ListCampaignsEvent
    }
}
