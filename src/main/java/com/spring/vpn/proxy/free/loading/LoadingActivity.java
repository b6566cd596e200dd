/*
 * Shows a loading screen with a 0 to 100 progress bar while ads and Remote Config start, then
 * leaves for MainActivity, sometimes through the cached Inters_Loading interstitial. initAds
 * initializes Mobile Ads, fetches the public IP into SpringApplication.publicIp, and fetches and
 * activates Remote Config with a one-hour minimum interval. It also records the launch intent's
 * notify type. Each onResume picks a progress duration from two preference limits and from whether
 * the ad is cached, then starts the animator and a one-second LoadingTimerTask; onPause stops
 * both. The main-thread handler ends loading: message 1 shows the cached interstitial if there is
 * one, and message 2 goes straight on.
 */
package com.spring.vpn.proxy.free.loading;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import ads.InterstitialCache;
import ads.model.IntersData;

import app.animation.LoadingProgressListener;
import app.database.netjobs.NetManager;
import app.splash.AdsInitCallback;
import app.splash.LoadingTimerTask;

import base.BaseActivity;

import com.google.android.gms.ads.MobileAds;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import prefs.AppPrefs;

import remoteconfig.RemoteConfigCompleteListener;

import ui.binding.ActivityLoadingBinding;

import java.util.Timer;

public final class LoadingActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public boolean adsInitialized;
    public ValueAnimator progressAnimator;
    public LoadingTimerTask timerTask;
    /**
     * A Timer and its task are made again on each onResume, because a cancelled java.util.Timer
     * cannot schedule new tasks.
     */
    public Timer timer;

    public ActivityLoadingBinding binding;
    public final Handler handler;
    {
        Looper mainLooper = Looper.getMainLooper();
        Looper looper = mainLooper;
        // Bound to the main looper, so its branches run on the UI thread; messages other than 1
        // and 2 are ignored.
        handler = new Handler(looper) {
            @Override
            public final void handleMessage(Message msg) {
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                int what = msg.what;
                if (what != 1) {
                    if (what != 2) {
                        return;
                    }
                    // Message 2 fills the bar and opens the next screen at once, with no
                    // interstitial.
                    LoadingActivity.this.cancelProgress();
                    ActivityLoadingBinding loadingBinding = LoadingActivity.this.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loadingBinding.progressBar.setProgress(100);
                } else {
                    // Message 1 fills the bar, then shows the Inters_Loading interstitial when one
                    // is cached; when none is cached, it falls through to openMainActivity.
                    LoadingActivity.this.cancelProgress();

                    ActivityLoadingBinding loadingBinding = LoadingActivity.this.binding;
                    if (loadingBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    loadingBinding.progressBar.setProgress(100);

                    IntersData intersData = InterstitialCache.getInterstitial("Inters_Loading");
                    if (intersData != null) {
                        // the main screen opens once the interstitial is dismissed
                        LoadingActivity activity = LoadingActivity.this;
                        intersData.dismissCallBack = new LoadingDismissListener(activity);
                        // launchWhenResumed starts the coroutine only while the activity is
                        // resumed, so if the activity is paused the ad waits for the next resume.
                        LifecycleOwnerKt.getLifecycleScope(activity).launchWhenResumed(new LoadingInterstitialCoroutine(LoadingActivity.this, intersData, null));
                        return;
                    }
                }
                LoadingActivity.openMainActivity(LoadingActivity.this);
            }
        };
    }


    /**
     * MainActivity is started only when SpringApplication.reloadOnConnect is true; the loading
     * screen is finished either way, so when the flag is false the screen just closes.
     */
    public static final void openMainActivity(LoadingActivity loadingActivity) {
        if (SpringApplication.reloadOnConnect) {
            loadingActivity.startActivity(new Intent(loadingActivity, MainActivity.class));
        }
        loadingActivity.finish();
    }


    @Override
    public final void initLayout() {
        View root = getLayoutInflater().inflate(R.layout.activity_loading, null, false);
        // missingId tracks the view being looked up, so the exception names the first required id that
        // is missing.
        int missingId = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(root, R.id.progress_bar);
        if (progressBar != null) {
            AppCompatTextView textProgress = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.text_progress);
            if (textProgress != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) root;
                ActivityLoadingBinding loadingBinding = new ActivityLoadingBinding(constraintLayout, progressBar, textProgress);
                this.binding = loadingBinding;
                setContentView(constraintLayout);
                return;
            }
            missingId = R.id.text_progress;
        }
        // If progress_bar is missing, missingId keeps its first value, so the message names
        // progress_bar.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initAds() {
        AdsInitCallback callback = new AdsInitCallback();

        // AdsInitCallback is passed as the completion listener, and showLoadingOnStart is cleared
        // right after the call.
        MobileAds.initialize(this, callback);
        SpringApplication.showLoadingOnStart = false;

        // The fetched public IP string ends up in SpringApplication.publicIp through the shared
        // SetStringLambda.
        NetManager.fetchPublicIp(SetStringLambda.INSTANCE);

        FirebaseRemoteConfig remoteConfigService = FirebaseRemoteConfig.getInstance();
        Intrinsics.checkNotNullExpressionValue(remoteConfigService, "getInstance()");
        // With a 3600-second minimum interval, fetchAndActivate goes to the server at most once an
        // hour. The listener is registered with this activity, so the Tasks API drops it when the
        // activity stops.
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder().setMinimumFetchIntervalInSeconds(3600L).build();
        remoteConfigService.setConfigSettingsAsync(configSettings);
        remoteConfigService.fetchAndActivate().addOnCompleteListener(this, new RemoteConfigCompleteListener(remoteConfigService, this));
        // The launch intent goes through the same path as later intents, so its notify type is
        // recorded.
        onNewIntent(getIntent());
    }


    @Override
    public final void onResume() {
        super.onResume();
        SharedPreferences preferences = AppPrefs.preferences;
        // AppPrefs.preferences must already be set up when this screen resumes; otherwise
        // checkNotNull throws.
        Intrinsics.checkNotNull(preferences);
        boolean showAd = false;
        if (!preferences.getBoolean("Total_Max_Limit", false)) {
            SharedPreferences limitPreferences = AppPrefs.preferences;
            Intrinsics.checkNotNull(limitPreferences);
            if (!limitPreferences.getBoolean("Loading_Inters_Limit", false)) {
                showAd = true;
            }
        }
        // Example: with neither limit set and the ad already cached, the duration is 6000 ms; with
        // neither limit set and no cached ad, it is 15000 ms; with either limit set, it is 5000
        // ms.
        long countTime = 5000L;
        if (showAd) {
            if (InterstitialCache.isCached("Inters_Loading")) {
                countTime = 6000L;
            } else {
                countTime = 15000L;
            }
        }
        // The bar animates from 0 to 100 over the chosen time and LoadingProgressListener gets
        // each frame; the null branch below cannot run because the field was just set.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(countTime);
        Intrinsics.checkNotNullExpressionValue(animator, "ofInt(0, 100)\n          \u2026etDuration(realCountTime)");
        this.progressAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator progressAnimator = this.progressAnimator;
        if (progressAnimator != null) {
            progressAnimator.addUpdateListener(new LoadingProgressListener(this));
            progressAnimator.start();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("animator");
            throw null;
        }
        // A new mutable long, starting at zero, is shared across runs of the new LoadingTimerTask
        // and restarts on each resume.
        Ref.LongRef elapsed = new Ref.LongRef();
        timer = new Timer();
        LoadingTimerTask loadingTimerTask = new LoadingTimerTask(elapsed, this);
        this.timerTask = loadingTimerTask;
        Timer timer = this.timer;
        if (timer != null) {
            // The task runs at once and then every 1000 ms on the Timer's own background thread.
            timer.schedule(loadingTimerTask, 0L, 1000L);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("timer");
            throw null;
        }
    }

    /**
     * end() moves the animator to its final value rather than stopping it where it is; the timer
     * and its task are then cancelled. All three fields must have been set by an earlier onResume;
     * a null one throws UninitializedPropertyAccessException naming animator, timer or timerTask.
     * A second call does nothing more, since end and cancel can be repeated.
     */
    public final void cancelProgress() {
        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.end();
            Timer timer = this.timer;
            if (timer != null) {
                timer.cancel();
                LoadingTimerTask task = this.timerTask;
                if (task != null) {
                    task.cancel();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("timerTask");
                    throw null;
                }
            }
            Intrinsics.throwUninitializedPropertyAccessException("timer");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("animator");
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        cancelProgress();
        // Clears SpringApplication.isLoadingShown; the next onResume rebuilds the animator and
        // timer, so progress restarts from 0.
        SpringApplication.isLoadingShown = false;
    }

    /**
     * Back presses are swallowed: super is not called, so the back key cannot close the loading
     * screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // A missing extra reads as 0; only a null intent leaves notifyType null, and then
        // checkNotNull throws.
        Integer notifyType;
        if (intent != null) {
            notifyType = intent.getIntExtra("ExtraNotifyType", 0);
        } else {
            notifyType = null;
        }
        Intrinsics.checkNotNull(notifyType);
        SpringApplication.notifyType = notifyType;
        // Any notify type above 0 logs a Firebase Home event with SP set to net_click; 0 logs
        // nothing.
        if (notifyType > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("SP", "net_click");
            FirebaseAnalytics.getInstance(this).logEvent("Home", bundle);
        }
    }
}
