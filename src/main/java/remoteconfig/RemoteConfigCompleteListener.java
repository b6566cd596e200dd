/*
 * Runs when the remote-config fetch completes; the task's own result is never checked. It parses
 * the config JSON, copies each ad placement and the total_num settings into the shared
 * preferences, and broadcasts total_num. It then starts the loading interstitial and, when the
 * context is the loading screen, takes over the interstitial holder's listener and starts the home
 * native. Last, it stores the server list and, only while Connects_Reload_Random is true, a
 * randomly chosen server as the current connection. A missing key or a wrong type throws and skips
 * every step after it.
 */
package remoteconfig;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.spring.vpn.proxy.free.loading.LoadingActivity;

import java.util.Random;

import adcallbacks.LoadingAdCallback;
import ads.InterstitialManager;
import prefs.AppPrefs;

/**
 * The remote-config handler. SpringApplication hands it the application, LoadingActivity itself;
 * only the loading screen waits for the ads, so only it takes the ad callback and the native load.
 */
public final class RemoteConfigCompleteListener implements OnCompleteListener<Boolean> {
    /**
     * Source of both JSON strings read in onComplete.
     */
    public final FirebaseRemoteConfig remoteConfig;
    /**
     * Sends the broadcast and hosts the ad loads; its runtime type decides whether the
     * loading-screen steps run.
     */
    public final Context context;

    public RemoteConfigCompleteListener(FirebaseRemoteConfig remoteConfig, Context context) {
        this.remoteConfig = remoteConfig;
        this.context = context;
    }

    // Stores the fetched ad and connection settings, then starts loading ads.
    @Override
    public void onComplete(Task<Boolean> task) {
        Context context = this.context;
        // Every key read below must exist in the remote config for this method to finish. Later
        // saves and the ad loads depend on earlier ones succeeding.
        JsonObject config = JsonParser.parseString(remoteConfig.getString("spring_config_160")).getAsJsonObject();
        // Each placement is stored as re-serialized JSON text, not the fetched formatting, under
        // the key the ad loaders read; the tests pair Loading_Inters_Infos with the Inters_Loading
        // placement, for example. getAsJsonObject throws if the value is not an object.
        AppPrefs.AppState.putString("Loading_Inters_Infos", config.get("loading_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Connect_Inters_Infos", config.get("connect_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Disconnect_Inters_Infos", config.get("disconnect_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Into_Inters_Infos160", config.get("into_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Out_Inters_Infos160", config.get("out_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Info_Scan_Inters_Info", config.get("info_scan_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Analyze_Inters_Info", config.get("analyze_inters").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Home_Natives_Infos", config.get("home_native").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Complete_Natives_Infos", config.get("complete_native").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Connect_Sel_Natives_Infos", config.get("select_native").getAsJsonObject().toString());
        AppPrefs.AppState.putString("Setting_Natives_Infos", config.get("setting_native").getAsJsonObject().toString());
        // Counts are saved as ints and switches as strings; Gson's getAsInt also parses a numeric
        // string such as "3", but a non-numeric one throws NumberFormatException.
        JsonObject totals = config.get("total_num").getAsJsonObject();
        AppPrefs.AppState.putInt("Total_Max_Show", totals.get("sp_show").getAsInt());
        AppPrefs.AppState.putInt("Total_Max_Click", totals.get("sp_click").getAsInt());
        // These strings are what AppPrefs.isFastEnabled, isServiceEnabled and isInfoEnabled
        // compare against.
        AppPrefs.AppState.putString("Use_Is_Auto", totals.get("sp_auto").getAsString());
        AppPrefs.AppState.putString("Use_Is_Notify", totals.get("sp_notify").getAsString());
        AppPrefs.AppState.putInt("Use_Is_Notify_Time", totals.get("sp_notify_time").getAsInt());
        AppPrefs.AppState.putInt("Use_Connect_Bg_Time", totals.get("sp_connect_bg_time").getAsInt());
        AppPrefs.AppState.putInt("Use_Connect_Bg_Max", totals.get("sp_connect_bg_max").getAsInt());
        AppPrefs.AppState.putString("HappyGetJunkInfo", totals.get("happy_info").getAsString());
        AppPrefs.AppState.putString("HappyGetJunkInfoImp", totals.get("happy_info_imp").getAsString());
        AppPrefs.AppState.putInt("HappyGetJunkInfoNum", totals.get("happy_info_num").getAsInt());
        // Receivers get the raw total_num JSON, the same object whose fields were just saved.
        Intent intent = new Intent("broadcast.load.new.data");
        intent.putExtra("ExtraBroadcastData", config.get("total_num").getAsJsonObject().toString());
        context.sendBroadcast(intent);
        // This load starts for any context, including the application, not only for the loading
        // screen.
        InterstitialManager.preloadInterstitial(context, "Inters_Loading");
        if (context instanceof LoadingActivity) {
            // The shared holder's callback is replaced, so the loading screen receives ad events from
            // here on.
            LoadingAdCallback callback = new LoadingAdCallback((LoadingActivity) context);
            InterstitialManager.interstitialCache.listener = callback;
            // The home native is requested only here, with the loading screen as its host.
            InterstitialManager.preloadNative((LoadingActivity) context, "Native_Home");
        }
        // Parsed only after the ad loads have started, so a bad server list still leaves the ad
        // settings saved and the ads loading.
        JsonObject connectConfig = JsonParser.parseString(remoteConfig.getString("connect_list_config")).getAsJsonObject();
        // The whole list is stored as text; the chosen entry is also copied field by field below.
        AppPrefs.AppState.putString("Connects_Lists", connectConfig.toString());
        // A missing key gives null, so size() throws NullPointerException; a value that is not an
        // array fails the cast with ClassCastException.
        JsonArray connectList = (JsonArray) connectConfig.get("connect_list");
        int size = connectList.size();
        // Random.nextInt throws IllegalArgumentException when connect_list is empty. This happens
        // even when no new server is chosen.
        int serverIndex = new Random().nextInt(size);
        SharedPreferences prefs = AppPrefs.preferences;
        // A random server is saved only while this flag is true, which is the default. Clearing it
        // at the end keeps the saved server until the last screen closes, which sets it again.
        if (prefs.getBoolean("Connects_Reload_Random", true)) {
            // Example: with three servers, serverIndex is 0, 1 or 2 with equal chance, and that
            // entry's fields become the current connection.
            JsonObject server = connectList.get(serverIndex).getAsJsonObject();
            AppPrefs.AppState.putString("Connects_Current_Name", server.get("country").getAsString());
            AppPrefs.AppState.putInt("Connects_Current_Type", server.get("type").getAsInt());
            AppPrefs.AppState.putString("Connects_Current_Host", server.get("ip_host").getAsString());
            AppPrefs.AppState.putString("Connects_Current_Pass", server.get("pass").getAsString());
            AppPrefs.AppState.putString("Connects_Current_Method", server.get("method").getAsString());
            AppPrefs.AppState.putInt("Connects_Current_port_start", server.get("port_s").getAsInt());
            AppPrefs.AppState.putInt("Connects_Current_port_end", server.get("port_e").getAsInt());
            AppPrefs.AppState.putBoolean("Connects_Reload_Random", false);
        }
    }
}
