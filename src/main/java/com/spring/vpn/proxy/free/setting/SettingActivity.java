/*
 * Builds the settings layout into a NativeLayoutBinding, attaches click listeners to two of its
 * views, and fills the native frame when an ad loads. BaseActivity's call order matters here:
 * initData and initAds read binding, which only initLayout sets.
 */
package com.spring.vpn.proxy.free.setting;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import ads.InterstitialManager;

import app.fenvator.ActionClickListener;
import app.fenvator.SettingClickListener;

import base.BaseActivity;

import com.spring.vpn.proxy.free.R;

import ui.binding.NativeLayoutBinding;

/**
 * Settings screen: back returns to MainActivity, the rate row opens the store page, and the
 * footer shows the Native_Setting native ad.
 */
public final class SettingActivity extends BaseActivity {
    public NativeLayoutBinding binding;

    @Override
    public final void initLayout() {
        View view = getLayoutInflater().inflate(R.layout.activity_setting, null, false);
        // The views reach NativeLayoutBinding by position, and findViewById returns null for an id
        // absent from the layout, so this argument order must match that constructor.
        binding = new NativeLayoutBinding((ConstraintLayout) view, view.findViewById(R.id.native_frame),
                view.findViewById(R.id.setting_back), view.findViewById(R.id.setting_content),
                view.findViewById(R.id.setting_rate), view.findViewById(R.id.setting_footer),
                view.findViewById(R.id.setting_title));
        setContentView(view);
    }

    @Override
    public final void initData() {
        binding.icon.setOnClickListener(new SettingClickListener(this, 1));
        binding.buttonLayout.setOnClickListener(new ActionClickListener(this, 1));
    }

    @Override
    public final void initAds() {
        // The frame holds one ad at a time; a click or failure clears it.
        InterstitialManager.loadNative(this, "Native_Setting", view -> {
            // Clearing before adding means a second delivered ad replaces the first instead of
            // sitting beside it.
            binding.nativeFrame.removeAllViews();
            binding.nativeFrame.addView(view);
        }, () -> binding.nativeFrame.removeAllViews());
    }
}
