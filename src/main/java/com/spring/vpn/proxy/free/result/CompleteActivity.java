/*
 * Shows the result screen after a connection action and drives its ads. initLayout builds binding
 * from the inflated layout, and initData depends on that binding. initData reads the connect type
 * from the intent. For types 100 and 200 it adds pulsing fast buttons when isPremium is true; for
 * type 300 it shows the sure button and starts a countdown. loadNativeAd picks one of two native
 * frames from a preference, requests the "Native_Complete" ad and registers a cache listener. The
 * callbacks and coroutines it creates share isResumed, useRefer160 and pendingNativeRefresh with
 * this class. The lifecycle methods keep isResumed current and stop or restart the countdown.
 */
package com.spring.vpn.proxy.free.result;

import android.content.SharedPreferences;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import ads.InterstitialManager;
import ads.NativeAdManager;

import base.BaseActivity;

import ads.model.Dismissable;

import com.spring.vpn.proxy.free.R;
import com.spring.vpn.proxy.free.main.SpringApplication;

import common.ItemClickAdapterListener;

import ui.binding.ActivityCompleteBinding;

import kotlin.jvm.internal.Ref;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineScope;

import app.result.listeners.AdClickListener;
import app.result.listeners.ConditionalAdClickListener;
import app.result.listeners.FinishClickListener;
import app.result.listeners.GoSelectCountDownTimer;
import app.result.listeners.LoadAdClickListener;
import app.result.listeners.ShowAdClickListener;

import prefs.AppPrefs;

public final class CompleteActivity extends BaseActivity {
    /**
     * Used when the intent has no "ExtraConnectType" extra. The value 0 matches none of the 100,
     * 200 and 300 branches in initData.
     */
    public static final int DEFAULT_CONNECT_TYPE = 0;
    public ActivityCompleteBinding binding;
    /**
     * Read from "UseIsRefer160" in loadNativeAd. True routes the ad to nativeFrameBig and false to
     * nativeFrame, in every method that touches the frames.
     */
    public boolean useRefer160;
    /**
     * Set true at the end of onResume and false in onPause. The ad coroutines check it before
     * touching the layout, and onResume reads its old value to detect a fresh resume.
     */
    public boolean isResumed;
    /**
     * Set by NativeFailCallback after it empties the frame. The next onResume reloads the ad and
     * clears this flag.
     */
    public boolean pendingNativeRefresh;
    /**
     * Created only for type 300 when isPremium is true, so onResume and onPause must check it for
     * null.
     */
    public GoSelectCountDownTimer countDownTimer;
    /**
     * Overwritten in initData with the intent extra or 0.
     */
    public int connectType = 100;

    @Override
    public void onBackPressed() {
        // Presses within clickInterval milliseconds of the last accepted one are ignored. For
        // example, if a press was accepted at time t, a press at t plus 200 passes only when
        // clickInterval is below 200.
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime > clickInterval) {
            lastClickTime = currentTime;
            // Only premium users get these flags. Type 300 sets serverSelectPending and every other type
            // sets fastDialogPending, before the interstitial is requested.
            if (AppPrefs.AppState.isPremium()) {
                if (connectType == 300) {
                    SpringApplication.serverSelectPending = true;
                } else {
                    SpringApplication.fastDialogPending = true;
                }
            }
            // Finishes the activity once the interstitial requested below is dismissed.
            final Dismissable dismissListener = new Dismissable() {
                @Override
                public void dismiss() {
                    CompleteActivity.this.finish();
                }
            };
            // Launched through launchWhenResumed, so the interstitial is requested only while the
            // activity is resumed. If showInterstitial returns false, the activity finishes at
            // once instead of waiting on dismissListener.
            @DebugMetadata(c = "com.spring.vpn.proxy.free.result.CompleteActivity$onBackPressed$1", f = "CompleteActivity.kt", l = {}, m = "invokeSuspend")
            final class BackPressedCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

                BackPressedCoroutine(Continuation<? super BackPressedCoroutine> completion) {
                    super(2, (Continuation) completion);
                }

                @Override
                public Object invokeSuspend(Object result) {
                    ResultKt.throwOnFailure(result);
                    if (!InterstitialManager.showInterstitial(CompleteActivity.this, "Inters_Out160", dismissListener)) {
                        CompleteActivity.this.finish();
                    }
                    return Unit.INSTANCE;
                }

                @Override
                public Continuation<Unit> create(Object object, Continuation<?> continuation) {
                    return (Continuation<Unit>) (Continuation) new BackPressedCoroutine((Continuation) continuation);
                }

                @Override
                public Object invoke(Object scope, Object continuation) {
                    return ((BackPressedCoroutine) (Object) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
                }
            }
            // The null completion is fine here because the lifecycle scope supplies the
            // continuation through create when it starts the block.
            LifecycleOwnerKt.getLifecycleScope(this).launchWhenResumed(new BackPressedCoroutine(null));
        }
    }

    @Override
    public void initData() {
        // Example: an intent carrying 300 takes the last branch below, while one without the extra
        // yields 0 and skips all three.
        connectType = getIntent().getIntExtra("ExtraConnectType", DEFAULT_CONNECT_TYPE);
        // Wired before the type check, so the back button gets a listener for every type,
        // including 0.
        binding.backButton.setOnClickListener(new ShowAdClickListener(this));
        // Loads the native ad for every type, before any branch runs.
        loadNativeAd();
        if (connectType == 100) {
            if (AppPrefs.AppState.isPremium()) {
                binding.fastButton.setVisibility(View.VISIBLE);
                binding.fastBackButton.setVisibility(View.VISIBLE);
                // Pulses between 80 and 100 percent size about the button's center, 1000 ms in
                // each direction, reversing forever.
                ScaleAnimation scaleAnimation = new ScaleAnimation(0.8f, 1.0f, 0.8f, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
                scaleAnimation.setDuration(1000);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                binding.fastButton.startAnimation(scaleAnimation);
                // These two placements are requested in advance only in the type 100 branch; the
                // type 200 branch does not preload them.
                InterstitialManager.preloadInterstitial(CompleteActivity.this, "Inters_Info_Scan");
                InterstitialManager.preloadNative(CompleteActivity.this, "Native_Connect_Sel");
                binding.fastButton.setOnClickListener(new ConditionalAdClickListener(this));
                binding.fastBackButton.setOnClickListener(new AdClickListener(this));
            }
        } else if (connectType == 200) {
            // Type 200 replaces the three default images with the disconnect set. Types 100 and 0
            // keep the layout's own images.
            binding.completeIcon.setImageResource(R.mipmap.complete_disconnect_icon);
            binding.completeText.setImageResource(R.mipmap.complete_disconnect_text);
            binding.completeText2.setImageResource(R.mipmap.complete_disconnect_text2);

            if (AppPrefs.AppState.isPremium()) {
                binding.fastButton.setVisibility(View.VISIBLE);
                binding.fastBackButton.setVisibility(View.VISIBLE);
                ScaleAnimation scaleAnimation = new ScaleAnimation(
                        0.8f, 1.0f, 0.8f, 1.0f, // initial and final scale
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f, // pivotX = center
                        ScaleAnimation.RELATIVE_TO_SELF, 0.5f); // pivotY = center
                scaleAnimation.setDuration(1000);
                scaleAnimation.setRepeatMode(Animation.REVERSE);
                scaleAnimation.setRepeatCount(Animation.INFINITE);
                binding.fastButton.startAnimation(scaleAnimation);
                // Type 200 attaches different listener classes to the same two buttons than type
                // 100 does.
                binding.fastButton.setOnClickListener(new FinishClickListener(this));
                binding.fastBackButton.setOnClickListener(new LoadAdClickListener(this));
            }
        } else if (connectType == 300) {
            binding.completeIcon.setImageResource(R.mipmap.complete_fast_connect_icon);
            binding.completeText.setImageResource(R.mipmap.complete_fast_connect_text);
            binding.completeText2.setImageResource(R.mipmap.complete_fast_connect_text2);

            // The sure button is shown for type 300 whatever isPremium returns, but it gets a
            // click listener only when isPremium is true.
            binding.sureButton.setVisibility(View.VISIBLE);
            if (AppPrefs.AppState.isPremium()) {
                // Uses a fresh LongRef each time; onResume builds another one when it restarts the
                // timer.
                countDownTimer = new GoSelectCountDownTimer(new Ref.LongRef(), this);
                countDownTimer.start();
                binding.sureButton.setOnClickListener(new ItemClickAdapterListener(this, 1));
            }
        }
    }

    public void loadNativeAd() {
        SharedPreferences prefs = AppPrefs.preferences;
        // Throws if AppPrefs.preferences has not been set yet.
        Intrinsics.checkNotNull(prefs);
        // A missing key reads as false, so the small frame is the default.
        useRefer160 = prefs.getBoolean("UseIsRefer160", false);
        // Exactly one frame is visible after this, and it is the frame where the bind and click
        // callbacks place or clear the view.
        if (useRefer160) {
            binding.nativeFrame.setVisibility(View.GONE);
            binding.nativeFrameBig.setVisibility(View.VISIBLE);
        } else {
            binding.nativeFrame.setVisibility(View.VISIBLE);
            binding.nativeFrameBig.setVisibility(View.GONE);
        }

        final CompleteActivity owner = this;
        // One pair of callbacks serves both the direct load and the cache listener below, so both
        // paths bind into and clear the same frame.
        final NativeBindingCallback bindCallback = new NativeBindingCallback(owner);
        final NativeFailCallback failCallback = new NativeFailCallback(owner);

        // Requests the ad now. The cache listener set below calls showNative with the same
        // callbacks when it fires.
        InterstitialManager.loadNative(owner, "Native_Complete", bindCallback, failCallback);

        NativeAdManager nativeCache = InterstitialManager.nativeCache;
        final CompleteActivity parentContext = owner;

        // Shows the native ad once the cache reports that it has loaded
        NativeAdManager.ActionCallback adListener = new NativeAdManager.ActionCallback() {

            // Launched on the lifecycle scope, so showNative waits until the activity is resumed.
            // LoadNativeAdCoroutine then checks isResumed as well.
            @Override
            public void onAction() {
                LifecycleOwnerKt.getLifecycleScope(parentContext).launchWhenResumed(
                        new LoadNativeAdCoroutine(parentContext, bindCallback, failCallback, null));
            }
        };

        // This is a single listener field, so each loadNativeAd call replaces the listener set
        // before. That includes the reload from onResume.
        nativeCache.listener = adListener;
    }

    @Override
    public void initLayout() {
        // A null parent with attachToRoot false returns the layout's own root, which is cast to
        // ConstraintLayout below.
        View root = getLayoutInflater().inflate(R.layout.activity_complete, null, false);

        // Each required child is looked up by its ID. The first missing one throws a
        // NullPointerException naming its resource, before binding is assigned.
        String missingMessage = "Missing required view with ID: ";
        int id = R.id.complete_back;
        AppCompatImageView completeBack = ViewBindings.findChildViewById(root, id);

        if (completeBack == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.complete_icon;
        AppCompatImageView completeIcon = ViewBindings.findChildViewById(root, id);

        if (completeIcon == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        // Throws ClassCastException if the layout root is not a ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) root;
        id = R.id.complete_sure_btn;
        AppCompatTextView sureBtn = ViewBindings.findChildViewById(root, id);

        if (sureBtn == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.complete_text;
        AppCompatImageView completeText = ViewBindings.findChildViewById(root, id);

        if (completeText == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.complete_text2;
        AppCompatImageView completeText2 = ViewBindings.findChildViewById(root, id);

        if (completeText2 == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.native_frame;
        FrameLayout nativeFrame = ViewBindings.findChildViewById(root, id);

        if (nativeFrame == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.native_frame_big;
        FrameLayout nativeFrameBig = ViewBindings.findChildViewById(root, id);

        if (nativeFrameBig == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.result_fast_back_btn;
        ConstraintLayout resultFastBackBtn = ViewBindings.findChildViewById(root, id);

        if (resultFastBackBtn == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        id = R.id.result_fast_btn;
        ConstraintLayout resultFastBtn = ViewBindings.findChildViewById(root, id);

        if (resultFastBtn == null) {
            throw new NullPointerException(missingMessage.concat(root.getResources().getResourceName(id)));
        }

        // Reached only when all nine children were found, so no view in binding is null.
        binding = new ActivityCompleteBinding(
                constraintLayout, completeBack, completeIcon, sureBtn,
                completeText, completeText2, nativeFrame, nativeFrameBig,
                resultFastBackBtn, resultFastBtn
        );

        // Content is set only after binding exists, because initData and the ad callbacks read it.
        setContentView(constraintLayout);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Example: on the first resume isResumed is still false, so the timer initData started is
        // replaced. After onPause clears the flag, the next resume starts a new timer again.
        if (connectType == 300 && !this.isResumed && AppPrefs.AppState.isPremium()) {
            // The timer initData started is cancelled first, so onPause can always stop the one
            // that runs.
            if (countDownTimer != null) countDownTimer.cancel();
            countDownTimer = new GoSelectCountDownTimer(new Ref.LongRef(), this);
            countDownTimer.start();
        }
        // Set before the reload below, so the coroutines that loadNativeAd launches pass their
        // isResumed check.
        this.isResumed = true;
        if (pendingNativeRefresh) {
            // Runs once per NativeFailCallback call, because the flag is cleared right after.
            loadNativeAd();
            pendingNativeRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Detaches the ad view held in nativeFrame once the base teardown has run.
        binding.nativeFrame.removeAllViews();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Cleared first, so any ad coroutine that runs after this skips binding or showing.
        this.isResumed = false;
        // Null for every type except 300 with isPremium true.
        if (countDownTimer != null) countDownTimer.cancel();
    }
}
