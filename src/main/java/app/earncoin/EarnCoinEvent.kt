package app.earncoin

import format.UiEvent

/**
 * What the earn-coins screen sends to its view model.
 */
sealed class EarnCoinEvent : UiEvent {
    /** The action on the current campaign is done: store it and credit its reward. */
    object NextCampaign : EarnCoinEvent()

    /** Leave the current campaign for the next one of the queue. */
    object SkipCampaign : EarnCoinEvent()

    /** Push to the owner of the current campaign where its progress calls for it. */
    object CompleteAction : EarnCoinEvent()

    /** Download the campaign ids pool and queue its campaigns for the current action. */
    object RefreshPool : EarnCoinEvent()

    /** Read today's action limit for the user. */
    object LoadLimit : EarnCoinEvent()
}
