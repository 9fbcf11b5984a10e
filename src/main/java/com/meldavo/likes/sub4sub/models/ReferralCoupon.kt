/*
 * Firestore record that links an inviter to an invitee by id. Its id is filled from the document's
 * id.
 */
package com.meldavo.likes.sub4sub.models

import com.google.firebase.firestore.DocumentId

data class ReferralCoupon(
    @field:DocumentId var id: String = "",
    var inviterId: String = "",
    var inviteeId: String = "",
    var used: Boolean = false
)
