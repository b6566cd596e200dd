package app.data;

import android.content.Intent;
import android.content.SharedPreferences;

import com.spring.vpn.proxy.free.loading.LoadingActivity;

import java.util.Map;
import java.util.Random;
import java.util.Set;

import adcallbacks.LoadingAdCallback;
import ads.AdListenerHolder;
import ads.AdsManager;
import arch.MapFunction;
import core.JsonParser;
import deferred.DeferredValue;
import deferred.ValueProvider;
import json.JsonArrayWrapper;
import json.JsonParams;
import metrics.DroppedEvent;
import remoteconfig.RemoteConfigClient;
import sqlite.SqlDatabase;
import storage.AppPrefs;
import sync.SyncGuard;
import tasks.CompletionListener;
import tasks.PendingTask;
import upload.EventUploader;

/**
 * One class serves several callbacks. What the two captured objects must be depends on which
 * interface method is called.
 */
public final class LoadingCallback implements MapFunction, DeferredValue.Handler, SyncGuard.Section, CompletionListener {
    public final Object firstCapture;
    public final Object secondCapture;

    public LoadingCallback(Object obj, Object obj2) {
        this.firstCapture = obj;
        this.secondCapture = obj2;
    }

    /**
     * Here the first capture is the SQL text and the second is its bind arguments.
     */
    @Override
    public Object apply(Object object) {
        final String str = (String) this.firstCapture;
        final Object[] objArr = (Object[]) this.secondCapture;
        ((SqlDatabase) object).execSql(str, objArr);
        return null;
    }

    @Override
    public void handle(ValueProvider provider) {
        DeferredValue.Handler first = (DeferredValue.Handler) this.firstCapture;
        DeferredValue.Handler second = (DeferredValue.Handler) this.secondCapture;
        // Both handlers get the same provider, first before second.
        first.handle(provider);
        second.handle(provider);
    }

    /**
     * Each map entry records its Integer value as a dropped count, using its key as the event
     * name.
     */
    @Override
    public Object execute() {
        EventUploader uploader = (EventUploader) this.firstCapture;
        Map counts = (Map) this.secondCapture;
        for (Map.Entry entry : (Set<Map.Entry>) counts.entrySet()) {
            uploader.metricsStore.recordDropped(((Integer) entry.getValue()).intValue(), DroppedEvent.Reason.INVALID_PAYLOD, (String) entry.getKey());
        }
        return null;
    }

    // Stores the fetched ad and connection settings, then starts loading ads.
    @Override
    public void onComplete(PendingTask task) {
        RemoteConfigClient remoteConfig = (RemoteConfigClient) this.firstCapture;
        LoadingActivity activity = (LoadingActivity) this.secondCapture;
        // Every key read below must exist in the remote config for this method to finish. Later
        // saves and the ad loads depend on earlier ones succeeding.
        JsonParams config = JsonParser.parse(remoteConfig.getString("spring_config_160")).asParams();
        AppPrefs.Store.saveString("Loading_Inters_Infos", config.get("loading_inters").asParams().toString());
        AppPrefs.Store.saveString("Connect_Inters_Infos", config.get("connect_inters").asParams().toString());
        AppPrefs.Store.saveString("Disconnect_Inters_Infos", config.get("disconnect_inters").asParams().toString());
        AppPrefs.Store.saveString("Into_Inters_Infos160", config.get("into_inters").asParams().toString());
        AppPrefs.Store.saveString("Out_Inters_Infos160", config.get("out_inters").asParams().toString());
        AppPrefs.Store.saveString("Info_Scan_Inters_Info", config.get("info_scan_inters").asParams().toString());
        AppPrefs.Store.saveString("Analyze_Inters_Info", config.get("analyze_inters").asParams().toString());
        AppPrefs.Store.saveString("Home_Natives_Infos", config.get("home_native").asParams().toString());
        AppPrefs.Store.saveString("Complete_Natives_Infos", config.get("complete_native").asParams().toString());
        AppPrefs.Store.saveString("Connect_Sel_Natives_Infos", config.get("select_native").asParams().toString());
        AppPrefs.Store.saveString("Setting_Natives_Infos", config.get("setting_native").asParams().toString());
        JsonParams totals = config.get("total_num").asParams();
        AppPrefs.Store.saveInt("Total_Max_Show", totals.get("sp_show").asInt());
        AppPrefs.Store.saveInt("Total_Max_Click", totals.get("sp_click").asInt());
        AppPrefs.Store.saveString("Use_Is_Auto", totals.get("sp_auto").asString());
        AppPrefs.Store.saveString("Use_Is_Notify", totals.get("sp_notify").asString());
        AppPrefs.Store.saveInt("Use_Is_Notify_Time", totals.get("sp_notify_time").asInt());
        AppPrefs.Store.saveInt("Use_Connect_Bg_Time", totals.get("sp_connect_bg_time").asInt());
        AppPrefs.Store.saveInt("Use_Connect_Bg_Max", totals.get("sp_connect_bg_max").asInt());
        AppPrefs.Store.saveString("HappyGetJunkInfo", totals.get("happy_info").asString());
        AppPrefs.Store.saveString("HappyGetJunkInfoImp", totals.get("happy_info_imp").asString());
        AppPrefs.Store.saveInt("HappyGetJunkInfoNum", totals.get("happy_info_num").asInt());
        // Receivers get the raw total_num JSON, the same object whose fields were just saved.
        Intent intent = new Intent("broadcast.load.new.data");
        intent.putExtra("ExtraBroadcastData", config.get("total_num").asParams().toString());
        activity.sendBroadcast(intent);
        AdsManager.loadInterstitial(activity, "Inters_Loading");
        // The shared holder's callback is replaced, so the loading screen receives ad events from
        // here on.
        AdListenerHolder holder = AdsManager.listenerHolder;
        LoadingAdCallback callback = new LoadingAdCallback(activity);
        holder.callback = callback;
        AdsManager.loadNative(activity, "Native_Home");
        JsonParams connectConfig = JsonParser.parse(remoteConfig.getString("connect_list_config")).asParams();
        AppPrefs.Store.saveString("Connects_Lists", connectConfig.toString());
        JsonArrayWrapper connectList = (JsonArrayWrapper) connectConfig.members.get("connect_list");
        int size = connectList.size();
        // Random.nextInt throws IllegalArgumentException when connect_list is empty. This happens
        // even when no new server is chosen.
        int nextInt = new Random().nextInt(size);
        SharedPreferences prefs = AppPrefs.prefs;
        // A random server is saved only while this flag is true, which is the default. Clearing it
        // at the end keeps later launches on the saved server.
        if (prefs.getBoolean("Connects_Reload_Random", true)) {
            JsonParams server = connectList.get(nextInt).asParams();
            AppPrefs.Store.saveString("Connects_Current_Name", server.get("country").asString());
            AppPrefs.Store.saveInt("Connects_Current_Type", server.get("type").asInt());
            AppPrefs.Store.saveString("Connects_Current_Host", server.get("ip_host").asString());
            AppPrefs.Store.saveString("Connects_Current_Pass", server.get("pass").asString());
            AppPrefs.Store.saveString("Connects_Current_Method", server.get("method").asString());
            AppPrefs.Store.saveInt("Connects_Current_port_start", server.get("port_s").asInt());
            AppPrefs.Store.saveInt("Connects_Current_port_end", server.get("port_e").asInt());
            AppPrefs.Store.saveBoolean("Connects_Reload_Random", false);
        }
    }
}
