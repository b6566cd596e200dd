/*
 * Assembles JSON events that start with the device's user agent and public IP, adds ad-revenue or
 * install-referrer fields, and hands each event to SessionInfoJob or HappyInfoJob. The two
 * @JvmStatic reporters return at once and send on a background scope, while report suspends its
 * caller. One OkHttpClient serves both the Retrofit ApiService and the plain IP lookup.
 */
package app.database.netjobs

import androidx.core.content.pm.PackageInfoCompat
import com.android.installreferrer.api.ReferrerDetails
import com.google.android.gms.ads.AdValue
import com.google.gson.JsonObject
import com.spring.vpn.proxy.free.main.SpringApplication
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import retrofit2.Retrofit
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.QueryMap
import retrofit2.http.Url
import java.io.IOException

// Sends the app's events to its server. The server's address is the system property
// "app.server.url", by default a server on this machine.
object NetManager {
    interface ApiService {
        @POST
        suspend fun post(@Url url: String, @Body body: RequestBody, @QueryMap params: Map<String, String>)
    }

    /**
     * This is read once, when NetManager is first touched. The value must end with a slash:
     * Retrofit rejects a base URL without one, and fetchPublicIp appends ip straight onto it.
     */
    private val baseUrl = System.getProperty("app.server.url", "http://127.0.0.1:8339/")
    private val client = OkHttpClient()

    val apiService: ApiService = Retrofit.Builder().baseUrl(baseUrl).client(client).build()
        .create(ApiService::class.java)

    /**
     * SupervisorJob keeps one failed send from cancelling the scope, so later launches still run.
     * Dispatchers.IO keeps the network work off the main thread.
     */
    private val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())

    // The device's user agent and public IP go with every event.
    fun buildCommonParams(): JsonObject {
        val params = JsonObject()
        // Gson stores a null value as JSON null, so an event built before these are known still
        // carries both fields.
        params.addProperty("user_agent", SpringApplication.userAgent)
        params.addProperty("ip", SpringApplication.publicIp)
        return params
    }

    // The app's package and version, sent as query parameters of each post.
    fun buildVersionParams(): Map<String, String> {
        val context = SpringApplication.instance
        val packageInfo = context.packageManager.getPackageInfo(context.packageName, 0)
        return mapOf("package" to context.packageName, "version" to PackageInfoCompat.getLongVersionCode(packageInfo).toString())
    }

    /**
     * Unlike the two reporters below, this runs in the caller's coroutine and adds no common
     * params itself.
     */
    suspend fun report(json: JsonObject) {
        SessionInfoJob(json).send()
    }

    // The paid value of one ad impression, with the ad unit, placement, type and the IP it loaded at.
    @JvmStatic
    fun reportAdRevenue(adValue: AdValue, id: String, name: String, type: String, loadIp: String) {
        val json = buildCommonParams()
        // valueMicros is the revenue times one million in the given currency, so 0.0025 arrives as
        // 2500.
        json.addProperty("value_micros", adValue.valueMicros)
        json.addProperty("currency", adValue.currencyCode)
        json.addProperty("precision", adValue.precisionType)
        json.addProperty("ad_unit", id)
        json.addProperty("placement", name)
        json.addProperty("ad_type", type)
        json.addProperty("load_ip", loadIp)
        scope.launch { HappyInfoJob(json).send() }
    }

    @JvmStatic
    fun reportInstallReferrer(details: ReferrerDetails) {
        val json = buildCommonParams()
        json.addProperty("referrer", details.installReferrer)
        json.addProperty("click_time", details.referrerClickTimestampSeconds)
        json.addProperty("install_time", details.installBeginTimestampSeconds)
        scope.launch { SessionInfoJob(json).send() }
    }

    // Asks the server for the address it sees this device at and hands it to callback.
    @JvmStatic
    fun fetchPublicIp(callback: (String) -> Unit) {
        // This goes through OkHttp directly, not ApiService. The callback runs on OkHttp's thread
        // and only for a 2xx reply, with the body trimmed. A network failure or an error status
        // never calls back.
        client.newCall(Request.Builder().url(baseUrl + "ip").build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {}

            override fun onResponse(call: Call, response: Response) {
                response.use { if (it.isSuccessful) callback(it.body!!.string().trim()) }
            }
        })
    }
}
