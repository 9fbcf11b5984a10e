/*
 * Posts prebuilt FCM JSON bodies to the endpoint, authorizing each request with a server key
 * fetched from remote config on every call; senders escape their values with jsonEscape before
 * calling send.
 */
package notification

import app.util.AndroidUtils.getRemoteConfig
import com.google.firebase.ktx.Firebase
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject
import logging.Logger

object FcmClient {

    val JSON_MEDIA_TYPE = "application/json; charset=utf-8".toMediaType()

    /**
     * Where pushes are posted: FCM's send endpoint, unless set to another server.
     */
    var endpoint = "https://fcm.googleapis.com/fcm/send"

    // Escapes a value so it can be placed inside a JSON string literal.
    fun jsonEscape(value: String): String {
        // quote returns the escaped text wrapped in double quotes, and trimming the first and last
        // character keeps only the content, e.g. a"b is quoted as "a\"b" and trimmed to a\"b.
        val quoted = JSONObject.quote(value)
        return quoted.substring(1, quoted.length - 1)
    }

    fun send(body: RequestBody) {
        val okClient = OkHttpClient()
        val serverKey = "key=" + getRemoteConfig(Firebase).getString("fcm_server_key")
        val url = endpoint
        val request = Request.Builder()
            .addHeader("Authorization", serverKey)
            .url(url.toHttpUrl())
            .method("POST", body)
            .build()
        // Non-2xx codes are logged and swallowed, while network errors thrown by execute propagate
        // to the caller.
        val response = okClient.newCall(request).execute()
        if (response.code !in 200..299) {
            Logger.log( "Error: " + response.code)
            return
        }
        val result = response.body?.string()
        Logger.log("response: $result")
    }
}
