/*
 * Inflates activity_main and looks up every view it needs once, into final fields, so callers
 * reach views through the binding instead of searching again. The private constructor does all
 * lookups through find, which turns a missing id into an exception naming that id, and inflate is
 * the only way to get an instance.
 */
package com.spring.vpn.proxy.free.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.spring.vpn.proxy.free.R;

/**
 * The views of activity_main: the connect button and its states, the server and settings buttons,
 * the traffic rates, the home native frame, and the guide and fast overlays.
 */
public final class ActivityMainBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView mainSetting;
    public final ConstraintLayout mainSelLayout;
    public final AppCompatImageView mainFlag;
    public final AppCompatTextView mainConnectName;
    public final ConstraintLayout mainBtnLayout;
    public final AppCompatImageView mainRotate;
    public final AppCompatTextView mainBtnStateConnect;
    public final AppCompatTextView mainBtnStateDisconnect;
    public final AppCompatTextView mainBtnStateDisconnecting;
    public final AppCompatImageView mainState;
    public final AppCompatTextView mainUpText;
    public final AppCompatTextView mainDownText;
    public final AppCompatImageView mainFastBtn;
    public final FrameLayout nativeFrame;
    public final ConstraintLayout mainClickBtnLayout;
    public final AppCompatImageView guideClickShape;
    public final AppCompatImageView guideClickBtnShape;
    public final AppCompatImageView guideClose;
    public final ConstraintLayout mainClickFastLayout;
    public final AppCompatImageView guideClickFastShape;
    public final ConstraintLayout guideFastBtnLayout;
    public final AppCompatImageView guideFastClose;

    /**
     * Lookups run in field order, so when several ids are missing the exception names the first
     * one, and no partly filled binding is ever returned.
     */
    private ActivityMainBinding(ConstraintLayout root) {
        this.root = root;
        mainSetting = find(root, R.id.main_setting);
        mainSelLayout = find(root, R.id.main_sel_layout);
        mainFlag = find(root, R.id.main_flag);
        mainConnectName = find(root, R.id.main_connect_name);
        mainBtnLayout = find(root, R.id.main_btn_layout);
        mainRotate = find(root, R.id.main_rotate);
        mainBtnStateConnect = find(root, R.id.main_btn_state_connect);
        mainBtnStateDisconnect = find(root, R.id.main_btn_state_disconnect);
        mainBtnStateDisconnecting = find(root, R.id.main_btn_state_disconnecting);
        mainState = find(root, R.id.main_state);
        mainUpText = find(root, R.id.main_up_text);
        mainDownText = find(root, R.id.main_down_text);
        mainFastBtn = find(root, R.id.main_fast_btn);
        nativeFrame = find(root, R.id.native_frame);
        mainClickBtnLayout = find(root, R.id.main_click_btn_layout);
        guideClickShape = find(root, R.id.guide_click_shape);
        guideClickBtnShape = find(root, R.id.guide_click_btn_shape);
        guideClose = find(root, R.id.guide_close);
        mainClickFastLayout = find(root, R.id.main_click_fast_layout);
        guideClickFastShape = find(root, R.id.guide_click_fast_shape);
        guideFastBtnLayout = find(root, R.id.guide_fast_btn_layout);
        guideFastClose = find(root, R.id.guide_fast_close);
    }

    public static ActivityMainBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToRoot false returns the layout's own root, unattached; the
        // cast requires that root to be a ConstraintLayout and throws ClassCastException
        // otherwise.
        return new ActivityMainBinding((ConstraintLayout) inflater.inflate(R.layout.activity_main, null, false));
    }

    /**
     * T is inferred from the field being assigned, so a view of the wrong class fails with
     * ClassCastException at that assignment, not inside this method.
     */
    private static <T extends View> T find(View root, int id) {
        // findChildViewById searches the children of root and their descendants, not root itself.
        T view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            // For a missing main_flag, the message reads "Missing required view with ID: "
            // followed by the resource's package name and ":id/main_flag".
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }
}
