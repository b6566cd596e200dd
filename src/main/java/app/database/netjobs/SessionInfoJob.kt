package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import f9.o_2
import sb.z_2

class SessionInfoJob(private val jsonParent: o_2) {
    suspend fun send() {
        // runCatching also catches CancellationException, so a cancelled send is cached for retry
        // too.
        val sendResult = kotlin.runCatching {
            val postSessionRequest = NetManager.apiService.a()
            postSessionRequest.post(
                url = "/row/viaduct/snowy",
                body = z_2.a_2.a(jsonParent.toString()),
                params = NetManager.buildVersionParams()
            )
        }
        // Keep the payload so it can be sent again later.
        if (sendResult.exceptionOrNull() != null) {
            // Tagged "session" with a retry count of zero; the stored info is the same text that
            // was posted.
            BoxProvider.entityBox().e(
                JunkCache(
                    emit = "session",
                    info = jsonParent.toString(),
                    addedTime = System.currentTimeMillis(),
                    retryNum = 0
                )
            )
        }
    }
}
