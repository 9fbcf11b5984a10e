package app.campaigns

import format.UiEvent

/**
 * What the campaign list sends to its view model; it sends nothing yet, as the list pages itself.
 */
sealed class ListCampaignsEvent : UiEvent
