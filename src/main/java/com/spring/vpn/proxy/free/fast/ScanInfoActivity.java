/*
 * Shows a timed scan screen with a spinning icon and a percent text, then moves on to
 * AnalyzeActivity. Each onResume starts three things: a ScanCountDownTimer, an endless two-second
 * rotation and a five-second progress animation from 0 to 95. onPause cancels all three, so
 * returning to the screen restarts the scan from 0. The main-thread handler ends the scan on
 * message 1 or 2: both stop the timer and progress, show 100 percent and open AnalyzeActivity.
 * Message 2 first shows the cached Inters_Info_Scan interstitial when one exists, and then opens
 * AnalyzeActivity from that ad's dismiss callback. The Native_Connect_Sel native ad is requested
 * from initAds, and again from onResume when pendingNativeConnect is set.
 */
package com.spring.vpn.proxy.free.fast;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.CountDownTimer;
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

import app.animation.ScanNativeClickListener;
import app.animation.ScanNativeBinder;
import app.animation.ScanCountDownTimer;
import app.animation.ScanFenvatorContinuationKt;
import app.animation.ScanProgressListener;

import base.BaseActivity;

import com.spring.vpn.proxy.free.R;

import app.measurement.InterstitialInfoLoader;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewbinding.ViewBindings;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import ui.binding.RootLayoutBinding;

public final class ScanInfoActivity extends BaseActivity {
    public static final int DEFAULT_CODE = 0;

    public RootLayoutBinding binding;
    public ScanCountDownTimer countDownTimer;
    public ObjectAnimator rotateAnimator;
    public ValueAnimator progressAnimator;
    /**
     * Set to false by each onResume and to true by onPause, so it tells whether the screen is
     * between a pause and the next resume.
     */
    public boolean paused = false;
    /**
     * When true, the next onResume requests the Native_Connect_Sel native ad again and then clears
     * the flag.
     */
    public boolean pendingNativeConnect = false;
    public final Handler handler;
    {
        Looper mainLooper = Looper.getMainLooper();
        Looper looper = mainLooper;
        // Bound to the main looper, so handleMessage runs on the UI thread and may touch views;
        // messages other than 1 and 2 are ignored.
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
                    // Message 2 stops the countdown and the progress animation and shows 100
                    // percent; the rotation is not cancelled here and keeps running until onPause.
                    ScanInfoActivity.this.cancelAnimations();
                    ScanInfoActivity.this.getBinding().title.setText(ScanInfoActivity.this.getString(R.string.percentage_100));
                    // If no interstitial is cached under Inters_Info_Scan, control falls through
                    // to openAnalyzeActivity below, so the scan does not wait for an ad.
                    IntersData intersData = InterstitialCache.getInterstitial("Inters_Info_Scan");
                    if (intersData != null) {
                        // the analyze screen opens once the interstitial is dismissed
                        ScanInfoActivity scanInfoActivity = ScanInfoActivity.this;
                        intersData.dismissCallBack = new ScanInfoDismissListener(scanInfoActivity);
                        // launchWhenResumed starts the coroutine only while the activity is
                        // resumed, so if the activity is paused the ad waits for the next resume.
                        LifecycleOwnerKt.getLifecycleScope(scanInfoActivity).launchWhenResumed(new ScanInfoInterstitialCoroutine(ScanInfoActivity.this, intersData, null));
                        return;
                    }
                } else {
                    // Message 1 ends the scan without an ad: it stops the timer and progress,
                    // shows 100 percent, then opens AnalyzeActivity.
                    ScanInfoActivity.this.cancelAnimations();
                    ScanInfoActivity.this.getBinding().title.setText(ScanInfoActivity.this.getString(R.string.percentage_100));
                }
                ScanInfoActivity.openAnalyzeActivity(ScanInfoActivity.this);
            }
        };
    }


    /**
     * Returns the binding set in initLayout; before that it throws
     * UninitializedPropertyAccessException naming binding. The throw null is never reached,
     * because the preceding call always throws.
     */
    public final RootLayoutBinding getBinding() {
        RootLayoutBinding rootLayoutBinding = binding;
        if (rootLayoutBinding != null) {
            return rootLayoutBinding;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    /**
     * Static, so the dismiss listener can call it with the activity. Finishing right after the
     * start takes the scan screen off the back stack, so pressing back in AnalyzeActivity does not
     * return here.
     */
    public static final void openAnalyzeActivity(ScanInfoActivity scanInfoActivity) {
        scanInfoActivity.startActivity(new Intent(scanInfoActivity, AnalyzeActivity.class));
        scanInfoActivity.finish();
    }

    @Override
    public final void initLayout() {
        // missingId tracks the view being looked up, so the exception names the first required id that
        // is missing. scan_text and scan_title are only checked for presence and are not kept.
        View root = getLayoutInflater().inflate(R.layout.activity_scan_info, null, false);
        int missingId = R.id.native_frame;
        FrameLayout nativeFrame = (FrameLayout) ViewBindings.findChildViewById(root, R.id.native_frame);
        if (nativeFrame != null) {
            // The root is cast to ConstraintLayout, so the layout's root view must be one.
            ConstraintLayout constraintLayout = (ConstraintLayout) root;
            AppCompatImageView scanRotate = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.scan_rotate);
            if (scanRotate != null) {
                ImageView scanText = (ImageView) ViewBindings.findChildViewById(root, R.id.scan_text);
                if (scanText != null) {
                    AppCompatTextView scanTextProgress = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.scan_text_progress);
                    if (scanTextProgress != null) {
                        missingId = R.id.scan_title;
                        AppCompatImageView scanTitle = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.scan_title);
                        if (scanTitle != null) {
                            binding = new RootLayoutBinding(constraintLayout, nativeFrame, scanRotate, scanTextProgress);
                            setContentView(getBinding().root);
                            return;
                        }
                    } else {
                        missingId = R.id.scan_text_progress;
                    }
                } else {
                    missingId = R.id.scan_text;
                }
            } else {
                missingId = R.id.scan_rotate;
            }
        }
        // If native_frame itself is missing, missingId keeps its first value, so the message names
        // native_frame.
        String resourceName = root.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // A new mutable long is made for each new ScanCountDownTimer, so no count carries over
        // from an earlier visit.
        Ref.LongRef holder = new Ref.LongRef();
        // The text is reset to 0 percent on every resume, matching the restart of the animations
        // below.
        getBinding().title.setText(getString(R.string.percentage_0));

        // The Inters_Info_Scan interstitial config is built again on each resume and handed to the
        // countdown along with the activity.
        IntersData intersData = InterstitialInfoLoader.buildInterstitialConfig("Inters_Info_Scan");
        this.countDownTimer = new ScanCountDownTimer(holder, this, intersData);
        countDownTimer.start();

        // One full turn every 2000 ms; with AccelerateInterpolator each turn starts slowly and
        // speeds up to its end, then RESTART begins the next turn from 0 degrees.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getBinding().icon, "rotation", 0f, 360f);
        this.rotateAnimator = animator;

        if (animator != null) {
            animator.setDuration(2000L);
        }

        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.setInterpolator(new AccelerateInterpolator());
        }

        ValueAnimator valueAnimator = this.rotateAnimator;
        if (valueAnimator != null) {
            // The icon spins until the screen goes away.
            valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
        }

        ValueAnimator valueAnimator2 = this.rotateAnimator;
        if (valueAnimator2 != null) {
            valueAnimator2.setRepeatMode(ValueAnimator.RESTART);
        }

        ObjectAnimator objectAnimator2 = this.rotateAnimator;
        if (objectAnimator2 != null) {
            objectAnimator2.start();
        }

        // Progress runs from 0 to 95 over 5000 ms and never reaches 100 on its own; the 100
        // percent text comes only from the handler. AccelerateDecelerateInterpolator makes the
        // middle of the run move fastest.
        ValueAnimator progress = ValueAnimator.ofInt(0, 95).setDuration(5000L);
        this.progressAnimator = progress;
        if (progress != null) {
            progress.setInterpolator(new AccelerateDecelerateInterpolator());
        }

        ValueAnimator valueAnimator3 = this.progressAnimator;
        if (valueAnimator3 != null) {
            valueAnimator3.addUpdateListener(new ScanProgressListener(this));
        }

        ValueAnimator valueAnimator4 = this.progressAnimator;
        if (valueAnimator4 != null) {
            valueAnimator4.start();
        }

        this.paused = false;
        // The request is made once for each time the flag is set, because the flag is cleared
        // right after; new binder and click listener objects are made for this activity.
        if (this.pendingNativeConnect) {
            ScanNativeBinder binder = new ScanNativeBinder(this);
            ScanNativeClickListener clickListener = new ScanNativeClickListener(this);
            InterstitialManager.loadNative(this, "Native_Connect_Sel", binder, clickListener);
            this.pendingNativeConnect = false;
        }
    }

    @Override
    public final void initAds() {
        // Starts scanFenvator in the activity's lifecycle scope with no extra context and a
        // default start; the lifecycle scope cancels it when the activity is destroyed.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> ScanFenvatorContinuationKt.scanFenvator(this, continuation));
        // The first Native_Connect_Sel request; onResume repeats it only when pendingNativeConnect
        // is set.
        ScanNativeBinder binder = new ScanNativeBinder(this);
        ScanNativeClickListener clickListener = new ScanNativeClickListener(this);
        InterstitialManager.loadNative(this, "Native_Connect_Sel", binder, clickListener);
    }

    /**
     * Stops the countdown and the progress animation but leaves the rotation running; both handler
     * branches and onPause use it. Null fields are skipped, so it can run before onResume has
     * created them.
     */
    public final void cancelAnimations() {
        CountDownTimer countDownTimer = this.countDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        ValueAnimator valueAnimator = this.progressAnimator;
        if (valueAnimator != null) {
            valueAnimator.cancel();
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        this.cancelAnimations();
        // The spin stops too, as each onResume starts a new one.
        ObjectAnimator objectAnimator = this.rotateAnimator;
        if (objectAnimator != null) {
            objectAnimator.cancel();
        }
        this.paused = true;
    }

    /**
     * Back presses are swallowed: super is not called, so the back key cannot close the scan
     * screen.
     */
    @Override
    public final void onBackPressed() {
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Removes every child view from the native ad frame; getBinding throws here if initLayout
        // never set the binding.
        this.getBinding().nativeFrame.removeAllViews();
    }
}
