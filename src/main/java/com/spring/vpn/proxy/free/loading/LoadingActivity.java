package com.spring.vpn.proxy.free.loading;

import android.animation.ValueAnimator;
import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.RemoteException;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.InterstitialCache;
import ads.InterstitialManager;
import ads.model.IntersData;

import app.base.BaseActivity;
import app.database.netjobs.NetManager;
import app.prefs.AppPrefs;
import app.splash.AdsInitCallback;
import app.splash.LoadingTimerTask;

import c9.i_2;
import c9.m_2;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.MainActivity;
import com.spring.vpn.proxy.free.main.SpringApplication;

import d6.j2_2;
import d6.y1_2;

import db.l_2;

import app.measurement.y_2;

import x4.q2_2;
import x4.r;
import x4.r2_2;
import x4.s2_2;
import x4.t2_2;

import y5.fh0;
import y5.g90;
import y5.l00;
import y5.m90;
import y5.rq;
import y5.zr;

import java.util.Timer;

/**
 * Launch screen: fills a progress bar while a timer runs, starts Mobile Ads and remote config,
 * then closes. It may open MainActivity, showing a cached "Inters_Loading" interstitial first.
 */
public final class LoadingActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;
    public boolean adsInitialized;
    public ValueAnimator progressAnimator;
    public LoadingTimerTask timerTask;
    public Timer timer;

    public fh0 binding;
    public final Handler handler;
    {
        Looper mainLooper = Looper.getMainLooper();
        Looper looper = mainLooper;
        // Bound to the main looper. what 1 tries the interstitial before moving on, what 2 moves
        // on at once, and other values are ignored. Both first set the bar to 100.
        handler = new Handler(looper) {
            @Override
            public final void handleMessage(Message msg) {
                l_2.f(msg, "msg");
                super.handleMessage(msg);
                int w = msg.what;
                if (w != 1) {
                    if (w != 2) {
                        return;
                    }
                    LoadingActivity.this.cancelProgress();
                    fh0 loadingBinding = LoadingActivity.this.binding;
                    if (loadingBinding == null) {
                        l_2.l("binding");
                        throw null;
                    }
                    ((ProgressBar) loadingBinding.x).setProgress(100);
                } else {
                    LoadingActivity.this.cancelProgress();

                    fh0 loadingBinding = LoadingActivity.this.binding;
                    if (loadingBinding == null) {
                        l_2.l("binding");
                        throw null;
                    }
                    ((ProgressBar) loadingBinding.x).setProgress(100);

                    InterstitialCache interstitialCache = InterstitialManager.interstitialCache;
                    interstitialCache.getClass();
                    IntersData intersData = InterstitialCache.getInterstitial("Inters_Loading");
                    if (intersData != null) {
                        // the main screen opens once the interstitial is dismissed
                        LoadingActivity activity = LoadingActivity.this;
                        intersData.dismissCallBack = new LoadingDismissListener(activity);
                        y_2.k(activity).g(new LoadingInterstitialCoroutine(LoadingActivity.this, intersData, null));
                        return;
                    }
                }
                LoadingActivity.openMainActivity(LoadingActivity.this);
            }
        };
    }


    /**
     * MainActivity starts only when SpringApplication.reloadOnConnect is set; otherwise this
     * screen just closes. finish() is reached either way.
     */
    public static final void openMainActivity(LoadingActivity loadingActivity) {
        loadingActivity.getClass();
        if (SpringApplication.reloadOnConnect) {
            loadingActivity.startActivity(new Intent(loadingActivity, MainActivity.class));
        }
        loadingActivity.finish();
    }


    @Override
    public final void initLayout() {
        View inflate = getLayoutInflater().inflate(R.layout.activity_loading, null, false);
        // index tracks the view being looked up, so the exception names the first required id that
        // is missing.
        int index = R.id.progress_bar;
        ProgressBar progressBar = (ProgressBar) v5.a_2.l(inflate, R.id.progress_bar);
        if (progressBar != null) {
            AppCompatTextView textView = (AppCompatTextView) v5.a_2.l(inflate, R.id.text_progress);
            if (textView != null) {
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                fh0 loadingBinding = new fh0(constraintLayout, progressBar, textView, 3);
                this.binding = loadingBinding;
                setContentView(constraintLayout);
                return;
            }
            index = R.id.text_progress;
        }
        String resourceName = inflate.getResources().getResourceName(index);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }


    @Override
    public final void initAds() {
        AdsInitCallback callback = new AdsInitCallback();

        // Mobile Ads initialization: only a call made before it has started begins it
        t2_2 mobileAds = t2_2.c();
        boolean startInitialization = false;
        // Under the lock, at most one caller sets c and goes on to the initialization block below.
        // A caller that finds c already set only queues its callback.
        synchronized (mobileAds.a) {
            if (mobileAds.c) {
                mobileAds.b.add(callback);
            } else if (!mobileAds.d) {
                mobileAds.c = true;
                mobileAds.b.add(callback);
                startInitialization = true;
            } else {
                mobileAds.b();
            }
        }
        if (startInitialization) {
            synchronized (mobileAds.e) {
                try {
                    mobileAds.a(this);
                    mobileAds.f.U1(new s2_2(mobileAds));
                    mobileAds.f.e2(new l00());
                    mobileAds.g.getClass();
                    mobileAds.g.getClass();
                } catch (RemoteException e) {
                    m90.h("MobileAdsSettingManager initialization failed", e);
                }
                rq.b(this);
                // Each background branch needs both of its conditions to be true. When neither
                // pair holds, initialization runs on the calling thread.
                if ((Boolean) zr.a.d() && (Boolean) r.d.c.a(rq.A8)) {
                    m90.b("Initializing on bg thread");
                    g90.a.execute(new q2_2(mobileAds, this));
                } else if ((Boolean) zr.b.d() && (Boolean) r.d.c.a(rq.A8)) {
                    g90.b.execute(new r2_2(mobileAds, this));
                } else {
                    m90.b("Initializing on calling thread");
                    mobileAds.e(this);
                }
            }
        }
        SpringApplication.showLoadingOnStart = false;

        // The result goes to SetStringLambda.
        NetManager.fetchPublicIp(SetStringLambda.INSTANCE);

        s7.d_2 appHost = s7.d_2.b();
        appHost.a();
        c9.d_2 remoteConfigService = ((m_2) appHost.d.a(m_2.class)).c();
        l_2.e(remoteConfigService, "getInstance()");
        i_2.a_2 builder = new i_2.a_2();
        builder.a = 3600L;
        i_2 configSettings = new i_2(builder);
        k6.l_2.c(new c9.b_2(remoteConfigService, configSettings), remoteConfigService.c);
        remoteConfigService.c();
        remoteConfigService.a().b(this, new i1.d_2(remoteConfigService, this));
        // Sends the launch intent through the same path as later intents, so a launch from a
        // notification is also logged.
        onNewIntent(getIntent());
    }


    @Override
    public final void onResume() {
        super.onResume();
        InterstitialManager.interstitialCache.getClass();
        SharedPreferences sharedPreferences2 = AppPrefs.preferences;
        l_2.c(sharedPreferences2);
        int showAd = 0;
        if (!sharedPreferences2.getBoolean("Total_Max_Limit", false)) {
            SharedPreferences sharedPreferences3 = AppPrefs.preferences;
            l_2.c(sharedPreferences3);
            if (!sharedPreferences3.getBoolean("Loading_Inters_Limit", false)) {
                showAd = 1;
            }
        }
        // Progress duration is 5 s when either limit pref is set. Otherwise it is 6 s when
        // "Inters_Loading" is already cached and 15 s when it is not.
        long countTime = 5000L;
        if (showAd != 0) {
            InterstitialCache interstitialCache = InterstitialManager.interstitialCache;
            interstitialCache.getClass();
            if (InterstitialCache.isCached("Inters_Loading")) {
                countTime = 6000L;
            } else {
                countTime = 15000L;
            }
        }
        // Fills to 100, unlike the scan screen, which stops at 95.
        ValueAnimator animator = ValueAnimator.ofInt(0, 100).setDuration(countTime);
        l_2.e(animator, "ofInt(0, 100)\n          \u2026etDuration(realCountTime)");
        this.progressAnimator = animator;
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        ValueAnimator valueAnimator2 = this.progressAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.addUpdateListener(new n7.a_2(1, this));
            valueAnimator2.start();
        } else {
            l_2.l("animator");
            throw null;
        }
        // A cancelled java.util.Timer cannot be rescheduled, so each resume creates a new Timer
        // and a new task.
        db.r countDown = new db.r();
        timer = new Timer();
        LoadingTimerTask loadingTimerTask = new LoadingTimerTask(countDown, this);
        this.timerTask = loadingTimerTask;
        Timer timer = this.timer;
        if (timer != null) {
            // The first run happens at once, then every 1000 ms.
            timer.schedule(loadingTimerTask, 0L, 1000L);
        } else {
            l_2.l("timer");
            throw null;
        }
    }

    /**
     * Must follow onResume: with the animator, timer or task still null, this path ends in a
     * throw. end() jumps the animator to its final value rather than leaving it part-way. A second
     * call only repeats the cancels.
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
                    l_2.l("timerTask");
                    throw null;
                }
            }
            l_2.l("timer");
            throw null;
        }
        l_2.l("animator");
        throw null;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Stops the bar and the timer so nothing advances while the screen is hidden.
        cancelProgress();
        Application creator = SpringApplication.instance;
        SpringApplication.isLoadingShown = false;
    }

    /**
     * Without a call to super, back presses are ignored during loading.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Integer notifyType;
        if (intent != null) {
            // A missing extra reads as 0. A null intent leaves notifyType null, and unboxing it
            // for the comparison below throws.
            notifyType = intent.getIntExtra("ExtraNotifyType", 0);
        } else {
            notifyType = null;
        }
        l_2.c(notifyType);
        SpringApplication.launchCount = notifyType;
        // A positive type logs a "Home" analytics event with SP=net_click.
        if (notifyType > 0) {
            Bundle bundle = new Bundle();
            bundle.putString("SP", "net_click");
            j2_2 client = FirebaseAnalytics.getInstance(this).a;
            client.getClass();
            y1_2 event = new y1_2(client, null, "Home", bundle, false);
            client.b(event);
        }
    }
}
