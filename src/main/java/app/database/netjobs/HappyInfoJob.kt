package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import f9.o_2
import sb.z_2

class HappyInfoJob(private val jsonParent: o_2) {
    suspend fun send() {
        // runCatching also catches CancellationException, so a cancelled send stores the payload
        // for retry like any other failure.
        val sendResult = kotlin.runCatching {
            val postImpressionRequest = NetManager.apiService.a()
            postImpressionRequest.post(
                url = "/row/viaduct/snowy",
                body = z_2.a_2.a(jsonParent.toString()),
                params = NetManager.buildVersionParams()
            )
        }
        // Keep the payload so it can be sent again later.
        if (sendResult.exceptionOrNull() != null) {
            // Tagged "impression" with a retry count of zero; the stored info is the same text
            // that was posted.
            BoxProvider.entityBox().e(
                JunkCache(
                    emit = "impression",
                    info = jsonParent.toString(),
                    addedTime = System.currentTimeMillis(),
                    retryNum = 0
                )
            )
        }
    }
}
