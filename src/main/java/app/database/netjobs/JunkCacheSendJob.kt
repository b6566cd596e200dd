package app.database.netjobs

import com.spring.vpn.proxy.free.data.JunkCache
import f9.h_2
import f9.j_2
import f9.l_2
import f9.n_2
import sb.z_2

class JunkCacheSendJob(private val junkCaches: List<JunkCache>) {
    suspend fun send() {
        val sendResult = runCatching {
            val jsonArray = j_2()
            junkCaches.forEach {
                // A null parse result is replaced by n_2.v, so every cache still adds one array
                // entry; a non-null result of another type throws here.
                val jsonElement = h_2().b(it.info) as l_2? ?: n_2.v
                jsonArray.v.add(jsonElement)
            }
            // Removal sits inside runCatching, so a failed post puts them back below.
            BoxProvider.entityBox().h(junkCaches)
            val postImpressionRequest = NetManager.apiService.a()
            postImpressionRequest.post(
                url = "/row/viaduct/snowy",
                body = z_2.a_2.a(jsonArray.toString()),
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
                    val tx = box.d()
                    try {
                        junkCaches.forEach {
                            tx.put(it)
                        }
                        box.a(tx)
                    } finally {
                        // Runs in finally, so it is reached even if a put or a(tx) throws.
                        box.g(tx)
                    }
                }
            }
        }
    }
}
