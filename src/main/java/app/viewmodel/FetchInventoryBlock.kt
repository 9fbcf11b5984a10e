/*
 * Reads the "inventory" remote config string and parses it with a lenient Gson into a list of
 * InventoryItem. An empty string returns null; malformed JSON throws from fromJson to the caller.
 */
package app.viewmodel

import app.util.AndroidUtils
import com.google.firebase.ktx.Firebase
import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.meldavo.likes.sub4sub.models.InventoryItem
import kotlinx.coroutines.CoroutineScope

class FetchInventoryBlock : suspend (CoroutineScope) -> List<InventoryItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<InventoryItem>? {
        val json = AndroidUtils.getRemoteConfig(Firebase).getString("inventory")
        if (json.isEmpty()) return null
        // The anonymous TypeToken subclass keeps the generic List element type that Gson needs.
        val type = object : TypeToken<List<InventoryItem>>() {}.type
        return GsonBuilder().setLenient().create().fromJson(json, type)
    }
}
