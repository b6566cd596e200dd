/*
 * Follows the same send-or-store flow as the impression job, but for a session payload. The object
 * is posted once, and any exception caught by runCatching stores a "session" JunkCache holding the
 * JSON text, the creation time in milliseconds and a retry count of zero.
 */
package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import com.google.gson.JsonObject
import okhttp3.RequestBody.Companion.toRequestBody

class SessionInfoJob(private val jsonParent: JsonObject) {
    suspend fun send() {
        val sendResult = kotlin.runCatching {
            val postSessionRequest = NetManager.apiService
            postSessionRequest.post(
                url = "/row/viaduct/snowy",
                body = jsonParent.toString().toRequestBody(),
                params = NetManager.buildVersionParams()
            )
        }
        // Keep the payload so it can be sent again later.
        if (sendResult.exceptionOrNull() != null) {
            BoxProvider.entityBox().put(
                JunkCache(
                    /* name = */ "session",
                    /* info = */ jsonParent.toString(),
                    /* createTime = */ System.currentTimeMillis(),
                    /* retryNum = */ 0,
                    /* id = */ 0L
                )
            )
        }
    }
}
