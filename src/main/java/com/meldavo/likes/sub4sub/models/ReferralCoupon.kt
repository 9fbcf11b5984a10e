package com.meldavo.likes.sub4sub.models

import com.google.firebase.firestore.DocumentId

/**
 * Only id is public. The inviter, invitee and used fields are private to this class.
 */
data class ReferralCoupon(
    @field:DocumentId var id: String = "",
    private var inviterId: String = "",
    private var inviteeId: String = "",
    private var used: Boolean = false
)
