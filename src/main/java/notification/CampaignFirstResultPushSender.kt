/*
 * Notifies one device of a campaign's first result, passing the campaign type as a title argument
 * so the app can format its localized title, then posts it through FcmClient.send.
 */
package notification

import okhttp3.RequestBody.Companion.toRequestBody

class CampaignFirstResultPushSender(private val recipientToken: String, private val campaignType: String) {

    suspend operator fun invoke() {
        // The campaign type is escaped like the token to keep the JSON string intact.
        val message = "{" +
            "    \"to\" : \"${FcmClient.jsonEscape(recipientToken)}\"," +
            "    \"data\": {" +
            "        \"title_loc_key\": \"notification_campaign_first_accquired_title\"," +
            "        \"title_loc_args\": [\"${FcmClient.jsonEscape(campaignType)}\"]," +
            "        \"body_loc_key\": \"notification_campaign_completed_body\"," +
            "        \"click_action\": \"open_running_campaigns_screen\"" +
            "    }," +
            "    \"priority\": \"high\"" +
            "}"
        // send blocks on the HTTP call and only logs a non-2xx status, so invoke returns normally
        // even when the server rejects the message.
        FcmClient.send(message.toRequestBody(FcmClient.JSON_MEDIA_TYPE))
    }
}
