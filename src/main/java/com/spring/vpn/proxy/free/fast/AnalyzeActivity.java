/*
 * Runs a timed analysis screen. onResume spins an icon, animates a counter from 0 to 95 and starts
 * a progress timer; onPause stops them, so each resume starts over. A handler on the main looper
 * ends the screen. Message 1 goes straight to CompleteActivity. Message 2 first shows the
 * interstitial cached under Inters_Analyze and moves on only when it is dismissed, or at once if
 * none is cached. A native ad for Native_Setting is requested during setup, and the back button is
 * ignored.
 */
package com.spring.vpn.proxy.free.fast;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import ads.InterstitialCache;
import ads.InterstitialManager;
import ads.model.IntersData;

import app.animation.AnalyzeProgressListener;
import app.animation.AnalyzeProgressTimer;
import app.animation.AnalyzeNativeClickListener;
import app.animation.AnalyzeNativeBinder;

import app.measurement.InterstitialInfoLoader;

import base.BaseActivity;

import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.result.CompleteActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import ui.binding.ItemHeaderBinding;

public final class AnalyzeActivity extends BaseActivity {
    public static final int DEFAULT_STATE = 0;

    /**
     * The handler is bound to the main looper so it runs on the UI thread, where it may touch
     * views and start activities.
     */
    public AnalyzeActivity() {
        Looper mainLooper = Looper.getMainLooper();
        handler = new Handler(mainLooper) {
            @Override
            public final void handleMessage(Message msg) {
                Intent intent;
                Intrinsics.checkNotNullParameter(msg, "msg");
                super.handleMessage(msg);
                // Any other message value is ignored.
                switch (msg.what) {
                    case 1:
                        // Stops the timer and counter and shows 100 percent, then leaves for
                        // CompleteActivity with the same extra that the other exit paths pass.
                        cancelAnimations();
                        binding.title.setText(getString(R.string.percentage_100));
                        Intent intent2 = new Intent(AnalyzeActivity.this, CompleteActivity.class);
                        intent2.putExtra("ExtraConnectType", 300);
                        AnalyzeActivity.this.startActivity(intent2);
                        AnalyzeActivity.this.finish();
                        break;
                    case 2:
                        cancelAnimations();
                        binding.title.setText(getString(R.string.percentage_100));
                        // Reads the ad stored under the same key that onResume used to build the
                        // timer's config.
                        final IntersData intersData = InterstitialCache.getInterstitial("Inters_Analyze");
                        if (intersData != null) {
                            // The callback is set before the ad is shown, so closing the ad opens
                            // CompleteActivity and finishes this screen.
                            intersData.dismissCallBack = new AnalyzeActivityDismissCallback(AnalyzeActivity.this);
                            // launchWhenResumed holds the show until the activity is resumed, so
                            // the ad is not shown while the screen is paused.
                            LifecycleOwnerKt.getLifecycleScope(AnalyzeActivity.this)
                                    .launchWhenResumed(new AnalyzeActivityShowAdCoroutine(AnalyzeActivity.this, intersData, null));
                        } else {
                            // With no cached ad the screen moves on at once, just as for message
                            // 1.
                            intent = new Intent(AnalyzeActivity.this, CompleteActivity.class);
                            intent.putExtra("ExtraConnectType", 300);
                            startActivity(intent);
                            AnalyzeActivity.this.finish();
                        }
                        break;
                }
            }
        };
    }

    public ItemHeaderBinding binding;
    public ObjectAnimator rotateAnimator;
    public ValueAnimator progressAnimator;
    public AnalyzeProgressTimer progressTimer;
    public final Handler handler;
    /**
     * True from onPause until the next onResume.
     */
    public boolean paused;
    /**
     * One-shot flag: when it is set, the next onResume reloads the native ad and then clears it.
     */
    public boolean needsNativeReload;

    @Override
    public final void onResume() {
        super.onResume();

        // A new holder starting at 0 is made on every resume and handed to the timer together with
        // this activity.
        Ref.LongRef ref = new Ref.LongRef();
        IntersData intersData = InterstitialInfoLoader.buildInterstitialConfig("Inters_Analyze");
        progressTimer = new AnalyzeProgressTimer(ref, this, intersData);
        progressTimer.start();

        binding.title.setText(getString(R.string.percentage_0));
        // Rotating from 0 to 7200 degrees is 20 turns in 15000 ms, restarted without end. The null
        // checks below guard each setup step.
        rotateAnimator = ObjectAnimator.ofFloat(binding.icon, "rotation", 0f, 7200f);
        if (rotateAnimator != null) {
            rotateAnimator.setDuration(15000);
        }
        if (rotateAnimator != null) {
            rotateAnimator.setInterpolator(new AccelerateInterpolator());
        }
        if (rotateAnimator != null) {
            rotateAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }
        if (rotateAnimator != null) {
            rotateAnimator.setRepeatMode(ValueAnimator.RESTART);
        }
        if (rotateAnimator != null) {
            rotateAnimator.start();
        }

        // The counter stops at 95 after 5000 ms; only the handler sets the title to 100 percent.
        progressAnimator = ValueAnimator.ofInt(0, 95).setDuration(5000);
        if (progressAnimator != null) {
            progressAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        }
        if (progressAnimator != null) {
            progressAnimator.addUpdateListener(new AnalyzeProgressListener(this));
        }
        if (progressAnimator != null) {
            progressAnimator.start();
        }
        paused = false;

        if (needsNativeReload) {
            InterstitialManager.loadNative(this, "Native_Setting", new AnalyzeNativeBinder(this), new AnalyzeNativeClickListener(this));
            needsNativeReload = false;
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        cancelAnimations();
        // The spin stops too, as each onResume starts a new one.
        if (rotateAnimator != null) {
            rotateAnimator.cancel();
        }
        paused = true;
    }

    /**
     * The method is empty and does not call super, so the back button does nothing on this screen.
     */
    @Override
    public final void onBackPressed() {
    }

    /**
     * Stops the timer and the counter but not the spin. The null checks cover calls made before
     * onResume has created them.
     */
    public final void cancelAnimations() {
        if (progressTimer != null) {
            progressTimer.cancel();
        }
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
    }

    @Override
    public final void initLayout() {
        // Inflated without a parent; the root becomes the content view only after every required
        // child is found.
        View view = getLayoutInflater().inflate(R.layout.activity_analyze_info, null, false);
        // Each required view is looked up in turn; the id of the first missing one is reported.
        int id = R.id.analyze_icon;
        if ((AppCompatImageView) ViewBindings.findChildViewById(view, R.id.analyze_icon) != null) {
            id = R.id.analyze_layout;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, R.id.analyze_layout) != null) {
                id = R.id.analyze_rotate;
                AppCompatImageView rotateView = (AppCompatImageView) ViewBindings.findChildViewById(view,
                        R.id.analyze_rotate);
                if (rotateView != null) {
                    id = R.id.analyze_text;
                    if ((ImageView) ViewBindings.findChildViewById(view, R.id.analyze_text) != null) {
                        id = R.id.analyze_text_progress;
                        AppCompatTextView progressText = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                R.id.analyze_text_progress);
                        if (progressText != null) {
                            id = R.id.analyze_title;
                            if ((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.analyze_title) != null) {
                                id = R.id.native_frame;
                                FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(view,
                                        R.id.native_frame);
                                if (nativeFrame != null) {
                                    // Only the root and the analyze_rotate, analyze_text_progress
                                    // and native_frame views are kept in the binding; the other
                                    // views are only checked for presence.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    binding = new ItemHeaderBinding(root, rotateView, progressText, nativeFrame);
                                    setContentView(root);
                                    return;
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup fails, with id naming the first missing view; for example, it is
        // analyze_layout when the icon exists but the layout does not.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void initAds() {

        // Loads the Native_Setting ad once during setup; onResume reloads it only when
        // needsNativeReload is set.
        InterstitialManager.loadNative(this, "Native_Setting", new AnalyzeNativeBinder(this), new AnalyzeNativeClickListener(this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Empties the native frame held by the binding so no child view stays attached to it after
        // the screen is gone.
        binding.frame.removeAllViews();
    }
}
