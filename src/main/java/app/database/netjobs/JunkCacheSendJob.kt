package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonParser
import okhttp3.RequestBody.Companion.toRequestBody

class JunkCacheSendJob(private val junkCaches: List<JunkCache>) {
    suspend fun send() {
        val sendResult = runCatching {
            val jsonArray = JsonArray()
            junkCaches.forEach {
                // A null parse result is replaced by JsonNull.INSTANCE, so every cache still adds
                // one array entry.
                val jsonElement = JsonParser.parseString(it.info) as JsonElement? ?: JsonNull.INSTANCE
                jsonArray.add(jsonElement)
            }
            // Removal sits inside runCatching, so a failed post puts them back below.
            BoxProvider.entityBox().remove(junkCaches)
            val postImpressionRequest = NetManager.apiService
            postImpressionRequest.post(
                url = "/row/viaduct/snowy",
                body = jsonArray.toString().toRequestBody(),
                params = NetManager.buildVersionParams()
            )
        }
        // The caches were removed before sending; on failure store them again with a higher retry count.
        if (sendResult.exceptionOrNull() != null) {
            junkCaches.forEach {
                // The count rises on the in-memory objects before they are stored again.
                it.retryNum += 1
            }
            BoxProvider.entityBox().let { box ->
                if (junkCaches.isNotEmpty()) {
                    box.put(junkCaches)
                }
            }
        }
    }
}
