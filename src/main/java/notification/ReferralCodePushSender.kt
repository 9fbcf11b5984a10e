/*
 * Tells one device that a referred friend signed up, sending high-priority localization keys and
 * an action that opens the coupon screen, posted through FcmClient.send.
 */
package notification

import okhttp3.RequestBody.Companion.toRequestBody

class ReferralCodePushSender(private val recipientToken: String) {

    suspend operator fun invoke() {
        val message = "{" +
            "    \"to\" : \"${FcmClient.jsonEscape(recipientToken)}\"," +
            "    \"data\": {" +
            "        \"title_loc_key\": \"notification_friend_signed_up_title\"," +
            "        \"body_loc_key\": \"notification_friend_signed_up_body\"," +
            "        \"click_action\": \"open_coupon_activity\"" +
            "    }," +
            "    \"priority\": \"high\"" +
            "}"
        // Any exception from the HTTP call reaches the caller of invoke.
        FcmClient.send(message.toRequestBody(FcmClient.JSON_MEDIA_TYPE))
    }
}
