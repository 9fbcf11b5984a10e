package app.dailyrewards

import format.UiEvent

/**
 * What the daily rewards screen sends to its view model.
 */
sealed class DailyRewardsEvent : UiEvent {
    /** Check which day of the streak today is and whether its reward is taken. */
    object ClaimEvent : DailyRewardsEvent()

    /** Pay today's reward. */
    object ReceiveEvent : DailyRewardsEvent()

    /** Read the week's rewards from Remote Config. */
    object LoadEvent : DailyRewardsEvent()
}
