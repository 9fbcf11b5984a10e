/*
 * Sends one device a high-priority data message saying its campaign finished; the app resolves the
 * localization keys, and FcmClient.send posts it.
 */
package notification

import okhttp3.RequestBody.Companion.toRequestBody

class CampaignCompletedPushSender(private val recipientToken: String) {

    suspend operator fun invoke() {
        // Only the token varies, so only it needs escaping to keep the JSON valid.
        val message = "{" +
            "    \"to\" : \"${FcmClient.jsonEscape(recipientToken)}\"," +
            "    \"data\": {" +
            "        \"title_loc_key\": \"notification_campaign_completed_title\"," +
            "        \"body_loc_key\": \"notification_campaign_completed_body\"," +
            "        \"click_action\": \"open_completed_campaigns_screen\"" +
            "    }," +
            "    \"priority\": \"high\"" +
            "}"
        FcmClient.send(message.toRequestBody(FcmClient.JSON_MEDIA_TYPE))
    }
}
