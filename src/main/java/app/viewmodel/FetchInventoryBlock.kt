package app.viewmodel

import account.AccountHolder
import app.util.AppUtils2
import app.typetoken.a_2
import com.google.gson.GsonBuilder
import com.meldavo.likes.sub4sub.models.InventoryItem
import kotlinx.coroutines.CoroutineScope

class FetchInventoryBlock : suspend (CoroutineScope) -> List<InventoryItem>? {
    override suspend fun invoke(scope: CoroutineScope): List<InventoryItem>? {
        val json = AppUtils2.getRemoteConfig(AccountHolder.instance).d("inventory")
        if (json.isEmpty()) return null
        val type = object : a_2<List<InventoryItem>>() {}.b
        return GsonBuilder().setLenient().create().fromJson(json, type)
    }
}
