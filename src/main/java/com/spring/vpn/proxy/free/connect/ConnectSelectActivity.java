/*
 * Shows a list of connection entries read from shared preferences and saves the one the user taps
 * as the current connection, then finishes with RESULT_OK. initLayout builds binding, which
 * initData, loadNativeAd and the ad coroutines then read; running them before initLayout throws
 * UninitializedPropertyAccessException. Native ads go into one of two frames chosen by the
 * UseIsRefer160 preference. They reach the screen through NativeBindingCallback,
 * NativeClickCallback and the reload, add and remove coroutines, which share the resumed, useRefer
 * and pendingReload fields. Back presses are throttled and may show an interstitial before the
 * activity finishes.
 */
package com.spring.vpn.proxy.free.connect;

import android.content.SharedPreferences;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapter.ConnectAdapter;

import ads.InterstitialManager;
import ads.NativeAdManager;
import ads.model.ConnectData;

import base.BaseActivity;

import kotlin.jvm.functions.Function2;

import databinding.ActivitySelectBinding;

import com.google.gson.JsonParser;
import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonArray;

import androidx.lifecycle.LifecycleOwnerKt;

import common.ItemClickAdapterListener;

import java.util.ArrayList;

import prefs.AppPrefs;

import androidx.viewbinding.ViewBindings;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ConnectSelectActivity extends BaseActivity {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Set only by initLayout; each reader throws UninitializedPropertyAccessException while it is
     * still null.
     */
    public ActivitySelectBinding binding;
    /**
     * Copy of UseIsRefer160 from the last loadNativeAd call; true means nativeFrameBig holds the
     * ad, false means nativeFrame.
     */
    public boolean useRefer;
    /**
     * Set by RemoveNativeCoroutine after an ad click; onResume then calls loadNativeAd once and
     * clears it.
     */
    public boolean pendingReload;
    /**
     * True between onResume and onPause; AddNativeViewCoroutine and ReloadNativeCoroutine do
     * nothing while it is false.
     */
    public boolean resumed;
    public ConnectAdapter connectAdapter;
    /**
     * Entries parsed by initData, indexed by adapter position in the row click listener.
     */
    public ArrayList<ConnectData> connectItemList;

    /**
     * Back action run once the lifecycle is resumed: tries the Inters_Out160 interstitial with a
     * BackDismissListener, and finishes at once when showInterstitial returns false.
     */
    @DebugMetadata(c = "com.spring.vpn.proxy.free.connect.ConnectSelectActivity$onBackPressed$1", f = "ConnectSelectActivity.kt", l = {}, m = "invokeSuspend")
    private static final class BackPressCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
        final BackDismissListener dismissListener;
        final ConnectSelectActivity activity;

        BackPressCoroutine(ConnectSelectActivity connectSelectActivity, BackDismissListener backDismissListener, Continuation<? super BackPressCoroutine> continuation) {
            super(2, (Continuation) continuation);
            this.activity = connectSelectActivity;
            this.dismissListener = backDismissListener;
        }

        @Override
        public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
            return (Continuation<Unit>) (Continuation) new BackPressCoroutine(this.activity, this.dismissListener, (Continuation) continuation);
        }

        @Override
        public final Object invoke(Object obj, Object continuation) {
            return ((BackPressCoroutine) (Object) create(obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
        }

        @Override
        public final Object invokeSuspend(Object obj) {
            ResultKt.throwOnFailure(obj);
            // When showInterstitial returns true, finishing is left to dismissListener, whose
            // dismiss calls finish.
            if (!InterstitialManager.showInterstitial(this.activity, "Inters_Out160", this.dismissListener)) {
                this.activity.finish();
            }
            return Unit.INSTANCE;
        }
    }

    /**
     * Parses the Connects_Lists preference into connectItemList and attaches the list adapter only
     * when there is at least one entry, then sets up the back icon, the native ad and the
     * interstitial preload.
     */
    @Override
    public final void initData() {
        ArrayList<ConnectData> list = new ArrayList<>();
        SharedPreferences preferences = AppPrefs.preferences;
        // Throws NullPointerException if AppPrefs.preferences has not been set yet.
        Intrinsics.checkNotNull(preferences);
        String connectString = preferences.getString("Connects_Lists", "");
        // A missing or empty preference leaves the list empty, so no adapter is attached and the
        // recycler shows nothing.
        if (!TextUtils.isEmpty(connectString)) {
            // Expects a JSON object holding a connect_list array: malformed JSON makes Gson throw,
            // a non-array value fails the cast, and a missing key gives null and fails at size().
            JsonArray jsonArray = (JsonArray) JsonParser.parseString(connectString).getAsJsonObject().get("connect_list");
            int length = jsonArray.size();
            int i = 0;
            while (i < length) {
                // Each entry needs country, type, ip_host, pass, method, port_s and port_e; a
                // missing key makes get return null, and the next call throws and aborts initData.
                ConnectData connectData = new ConnectData();
                String country = jsonArray.get(i).getAsJsonObject().get("country").getAsString();
                Intrinsics.checkNotNullExpressionValue(country, "connectArray[i].asJsonObject[\"country\"].asString");
                connectData.county = country;
                connectData.type = jsonArray.get(i).getAsJsonObject().get("type").getAsInt();
                String host = jsonArray.get(i).getAsJsonObject().get("ip_host").getAsString();
                Intrinsics.checkNotNullExpressionValue(host, "connectArray[i].asJsonObject[\"ip_host\"].asString");
                connectData.host = host;
                String pass = jsonArray.get(i).getAsJsonObject().get("pass").getAsString();
                Intrinsics.checkNotNullExpressionValue(pass, "connectArray[i].asJsonObject[\"pass\"].asString");
                connectData.pass = pass;
                String method = jsonArray.get(i).getAsJsonObject().get("method").getAsString();
                Intrinsics.checkNotNullExpressionValue(method, "connectArray[i].asJsonObject[\"method\"].asString");
                connectData.method = method;
                connectData.portStart = jsonArray.get(i).getAsJsonObject().get("port_s").getAsInt();
                connectData.portEnd = jsonArray.get(i).getAsJsonObject().get("port_e").getAsInt();
                list.add(connectData);
                i++;
            }
        }
        // Assigned even when empty, so later reads of this field on this path never see null.
        this.connectItemList = list;
        if (!list.isEmpty()) {
            ArrayList<ConnectData> connectItems = this.connectItemList;
            if (connectItems != null) {
                this.connectAdapter = new ConnectAdapter(connectItems);
                // Tapping a row stores each parsed field of that entry under the
                // Connects_Current_* keys, returns RESULT_OK and closes the screen.
                this.connectAdapter.clickListener = new ConnectAdapter.ItemClickListener() {
                    @Override
                    public final void onItemClick(int position) {
                        ArrayList<ConnectData> connectItems = ConnectSelectActivity.this.connectItemList;
                        if (connectItems != null) {
                            // position indexes the same list the adapter was built from; a value
                            // outside it throws IndexOutOfBoundsException.
                            ConnectData chosen = connectItems.get(position);
                            Intrinsics.checkNotNullParameter(chosen, "connectData");
                            AppPrefs.AppState.putString("Connects_Current_Name", chosen.county);
                            AppPrefs.AppState.putInt("Connects_Current_Type", chosen.type);
                            AppPrefs.AppState.putString("Connects_Current_Host", chosen.host);
                            AppPrefs.AppState.putString("Connects_Current_Pass", chosen.pass);
                            AppPrefs.AppState.putString("Connects_Current_Method", chosen.method);
                            AppPrefs.AppState.putInt("Connects_Current_port_start", chosen.portStart);
                            AppPrefs.AppState.putInt("Connects_Current_port_end", chosen.portEnd);
                            // setResult has to come before finish, or the result may not reach the
                            // caller.
                            ConnectSelectActivity.this.setResult(RESULT_OK);
                            ConnectSelectActivity.this.finish();
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("connectItemList");
                        throw null;
                    }
                };
                ActivitySelectBinding activitySelectBinding = this.binding;
                if (activitySelectBinding != null) {
                    RecyclerView recyclerView = activitySelectBinding.selectRecycler;
                    // Vertical list, not reversed.
                    recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
                    ActivitySelectBinding activitySelectBinding2 = this.binding;
                    if (activitySelectBinding2 != null) {
                        RecyclerView recyclerView2 = activitySelectBinding2.selectRecycler;
                        ConnectAdapter connectAdapter2 = this.connectAdapter;
                        if (connectAdapter2 != null) {
                            recyclerView2.setAdapter(connectAdapter2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("connectAdapter");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("connectItemList");
                throw null;
            }
        }
        // Runs whether or not the list was empty, so the back icon and ads are set up in both
        // cases.
        ActivitySelectBinding activitySelectBinding3 = this.binding;
        if (activitySelectBinding3 != null) {
            activitySelectBinding3.selectBack.setOnClickListener(new ItemClickAdapterListener(this, 0));
            loadNativeAd();
            // Loads Inters_Out160 ahead of time; it is the same placement the back-press coroutine
            // tries to show.
            InterstitialManager.preloadInterstitial(this, "Inters_Out160");
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * The "UseIsRefer160" flag decides which frame is visible; AddNativeViewCoroutine fills that
     * same frame. The other frame is hidden.
     */
    public final void loadNativeAd() {
        SharedPreferences preferences = AppPrefs.preferences;
        Intrinsics.checkNotNull(preferences);
        // With no stored value the default false selects the smaller nativeFrame.
        boolean useRefer = preferences.getBoolean("UseIsRefer160", false);
        // Kept so AddNativeViewCoroutine and RemoveNativeCoroutine act on the frame made visible
        // here.
        this.useRefer = useRefer;
        if (useRefer) {
            ActivitySelectBinding activitySelectBinding = this.binding;
            if (activitySelectBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySelectBinding.nativeFrame.setVisibility(View.GONE);
            ActivitySelectBinding activitySelectBinding2 = this.binding;
            if (activitySelectBinding2 != null) {
                activitySelectBinding2.nativeFrameBig.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            ActivitySelectBinding activitySelectBinding3 = this.binding;
            if (activitySelectBinding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            activitySelectBinding3.nativeFrame.setVisibility(View.VISIBLE);
            ActivitySelectBinding activitySelectBinding4 = this.binding;
            if (activitySelectBinding4 != null) {
                activitySelectBinding4.nativeFrameBig.setVisibility(View.GONE);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        // One binding and click callback pair per call; the first load and each reload that the
        // cache triggers both use this pair.
        NativeBindingCallback nativeBindingCallback = new NativeBindingCallback(this);
        NativeClickCallback nativeClickCallback = new NativeClickCallback(this);
        // Requests the Native_Connect_Sel ad; when called, the binding callback starts
        // AddNativeViewCoroutine and the click callback starts RemoveNativeCoroutine.
        InterstitialManager.loadNative(this, "Native_Connect_Sel", nativeBindingCallback, nativeClickCallback);
        NativeAdManager nativeCache = InterstitialManager.nativeCache;
        // Shows the native ad once the cache reports it as loaded
        NativeAdManager.ActionCallback actionCallback = new NativeAdManager.ActionCallback() {
            @Override
            public final void onAction() {
                // launchWhenResumed holds the reload until the activity is resumed, and
                // ReloadNativeCoroutine checks resumed again before showing.
                LifecycleOwnerKt.getLifecycleScope(ConnectSelectActivity.this).launchWhenResumed(new ReloadNativeCoroutine(ConnectSelectActivity.this, nativeBindingCallback, nativeClickCallback, null));
            }
        };
        // Assignment replaces any listener from an earlier loadNativeAd call, so only the newest
        // callback pair is reloaded.
        nativeCache.listener = actionCallback;
    }

    /**
     * Does not call super: leaving the screen is done by BackPressCoroutine, either directly or
     * through the interstitial's dismiss callback.
     */
    @Override
    public final void onBackPressed() {
        long currentTimeMillis = System.currentTimeMillis();
        // Ignores back presses that come too quickly after the previous one
        if (currentTimeMillis - lastClickTime > clickInterval) {
            // Stamped only for accepted presses; for example, with clickInterval c, a press
            // exactly c ms after the last accepted one is ignored and one at c+1 ms is accepted.
            lastClickTime = currentTimeMillis;
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new BackPressCoroutine(this, new BackDismissListener(this), null));
        }
    }

    /**
     * Builds binding by hand from activity_select and sets it as the content view; this has to run
     * before initData and loadNativeAd, which read binding.
     */
    @Override
    public final void initLayout() {
        // Inflated with no parent and without attaching; setContentView below attaches the root.
        View root = getLayoutInflater().inflate(com.spring.vpn.proxy.free.R.layout.activity_select, null, false);
        // missingId tracks the ID currently being checked, so the exception below names the first
        // missing view.
        int missingId = com.spring.vpn.proxy.free.R.id.native_frame;
        FrameLayout nativeFrame = ViewBindings.findChildViewById(root, com.spring.vpn.proxy.free.R.id.native_frame);
        if (nativeFrame != null) {
            missingId = com.spring.vpn.proxy.free.R.id.native_frame_big;
            FrameLayout nativeFrameBig = ViewBindings.findChildViewById(root, com.spring.vpn.proxy.free.R.id.native_frame_big);
            if (nativeFrameBig != null) {
                missingId = com.spring.vpn.proxy.free.R.id.select_back;
                AppCompatImageView selectBack = ViewBindings.findChildViewById(root, com.spring.vpn.proxy.free.R.id.select_back);
                if (selectBack != null) {
                    missingId = com.spring.vpn.proxy.free.R.id.select_recycler;
                    RecyclerView selectRecycler = ViewBindings.findChildViewById(root, com.spring.vpn.proxy.free.R.id.select_recycler);
                    if (selectRecycler != null) {
                        // The layout root has to be a ConstraintLayout; any other type throws
                        // ClassCastException.
                        ConstraintLayout constraintLayout = (ConstraintLayout) root;
                        this.binding = new ActivitySelectBinding(constraintLayout, nativeFrame, nativeFrameBig, selectBack, selectRecycler);
                        setContentView(constraintLayout);
                        return;
                    }
                }
            }
        }
        // Reached when any of the four lookups returns null; for example, if native_frame_big is
        // absent, missingId holds its ID and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    /**
     * Clears resumed so that ad coroutines running later skip attaching or showing.
     */
    @Override
    public final void onPause() {
        super.onPause();
        this.resumed = false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Set after super.onResume and before the reload, so coroutines started by loadNativeAd
        // see true.
        this.resumed = true;
        // Reload after an ad click: RemoveNativeCoroutine emptied the frame and set pendingReload,
        // so coming back here requests a new ad once.
        if (this.pendingReload) {
            loadNativeAd();
            this.pendingReload = false;
        }
    }
}
