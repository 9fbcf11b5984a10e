package com.meldavo.likes.sub4sub.models

import n9.c_2

/**
 * Only id is public. The inviter, invitee and used fields are private to this class.
 */
data class ReferralCoupon(
    @field:c_2 var id: String = "",
    private var inviterId: String = "",
    private var inviteeId: String = "",
    private var used: Boolean = false
)
