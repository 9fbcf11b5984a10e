package referral

import format.UiEvent

/**
 * What the referral code dialog sends to its view model.
 */
sealed class ReferralCodeEvent : UiEvent {
    /**
     * The dialog only sends a trimmed, non-empty code.
     */
    class Apply(val code: String) : ReferralCodeEvent()
}
