/*
 * Static helpers reached through one Kotlin object that also implements z1_2 and h9.n_2:
 * attribute-id arrays, Parcel field writers, callback-driven walks over d6.d_2 arrays, a
 * permission and app-op check, hashing, byte-range checks, ad size conversion and a waiter over
 * started jobs. The Parcel writers work as a chain: w writes a header and an empty length slot and
 * returns where the payload starts, the payload is written, and C goes back and fills in the
 * length; G and the list writers also give each element its own length. B and D take a q70 scope
 * and a callback and visit only indices for which array.t is true. The object declares no var
 * fields; z reads l90.c while holding the l90.b lock.
 */
package androidx.lifecycle

import ads.model.NativeData
import android.app.AppOpsManager
import android.content.Context
import android.content.SharedPreferences
import android.os.Binder
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import d6.fa_2
import d6.v4_2
import d6.w5_2
import d6.x5_2
import d6.y5_2
import app.measurement.b2_2
import app.measurement.z1_2
import json.JsonValues
import lb.e1_2
import lb.w1_2
import lists.ListFactory
import prefs.AppPrefs
import text.TextChecks
import java.io.Serializable
import java.util.Arrays
import java.util.LinkedHashMap
import java.util.Locale
import java.util.concurrent.Executor
import x4.d4_2
import y5.i02
import y5.k02
import y5.kl1
import y5.l90
import y5.m90
import y5.q70
import y5.uz1
import y5.wz1
import y5.xr

object p : z1_2, h9.n_2 {

    /**
     * Points back at the object itself, so Java callers can read the single instance through a
     * plain static field.
     */
    @JvmField
    val v: p = this

    /**
     * Each array here lists attribute resource ids. If one is passed to obtainStyledAttributes, an
     * id's position in the array is the index used to read its value from the TypedArray, so
     * inserting or reordering an entry shifts the index of every entry after it.
     */
    @JvmField
    val w = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.layout_scrollEffect,
        com.spring.vpn.proxy.free.R.attr.layout_scrollFlags,
        com.spring.vpn.proxy.free.R.attr.layout_scrollInterpolator
    )

    @JvmField
    val x = intArrayOf(
        android.R.attr.maxWidth,
        android.R.attr.maxHeight,
        android.R.attr.elevation,
        com.spring.vpn.proxy.free.R.attr.backgroundTint,
        com.spring.vpn.proxy.free.R.attr.behavior_draggable,
        com.spring.vpn.proxy.free.R.attr.behavior_expandedOffset,
        com.spring.vpn.proxy.free.R.attr.behavior_fitToContents,
        com.spring.vpn.proxy.free.R.attr.behavior_halfExpandedRatio,
        com.spring.vpn.proxy.free.R.attr.behavior_hideable,
        com.spring.vpn.proxy.free.R.attr.behavior_peekHeight,
        com.spring.vpn.proxy.free.R.attr.behavior_saveFlags,
        com.spring.vpn.proxy.free.R.attr.behavior_significantVelocityThreshold,
        com.spring.vpn.proxy.free.R.attr.behavior_skipCollapsed,
        com.spring.vpn.proxy.free.R.attr.gestureInsetBottomIgnored,
        com.spring.vpn.proxy.free.R.attr.marginLeftSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.marginRightSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.marginTopSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.paddingBottomSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.paddingLeftSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.paddingRightSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.paddingTopSystemWindowInsets,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay,
        com.spring.vpn.proxy.free.R.attr.shouldRemoveExpandedCorners
    )

    @JvmField
    val y = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.textSize,
        android.R.attr.textColor,
        android.R.attr.ellipsize,
        android.R.attr.maxWidth,
        android.R.attr.text,
        android.R.attr.checkable,
        com.spring.vpn.proxy.free.R.attr.checkedIcon,
        com.spring.vpn.proxy.free.R.attr.checkedIconEnabled,
        com.spring.vpn.proxy.free.R.attr.checkedIconTint,
        com.spring.vpn.proxy.free.R.attr.checkedIconVisible,
        com.spring.vpn.proxy.free.R.attr.chipBackgroundColor,
        com.spring.vpn.proxy.free.R.attr.chipCornerRadius,
        com.spring.vpn.proxy.free.R.attr.chipEndPadding,
        com.spring.vpn.proxy.free.R.attr.chipIcon,
        com.spring.vpn.proxy.free.R.attr.chipIconEnabled,
        com.spring.vpn.proxy.free.R.attr.chipIconSize,
        com.spring.vpn.proxy.free.R.attr.chipIconTint,
        com.spring.vpn.proxy.free.R.attr.chipIconVisible,
        com.spring.vpn.proxy.free.R.attr.chipMinHeight,
        com.spring.vpn.proxy.free.R.attr.chipMinTouchTargetSize,
        com.spring.vpn.proxy.free.R.attr.chipStartPadding,
        com.spring.vpn.proxy.free.R.attr.chipStrokeColor,
        com.spring.vpn.proxy.free.R.attr.chipStrokeWidth,
        com.spring.vpn.proxy.free.R.attr.chipSurfaceColor,
        com.spring.vpn.proxy.free.R.attr.closeIcon,
        com.spring.vpn.proxy.free.R.attr.closeIconEnabled,
        com.spring.vpn.proxy.free.R.attr.closeIconEndPadding,
        com.spring.vpn.proxy.free.R.attr.closeIconSize,
        com.spring.vpn.proxy.free.R.attr.closeIconStartPadding,
        com.spring.vpn.proxy.free.R.attr.closeIconTint,
        com.spring.vpn.proxy.free.R.attr.closeIconVisible,
        com.spring.vpn.proxy.free.R.attr.ensureMinTouchTargetSize,
        com.spring.vpn.proxy.free.R.attr.hideMotionSpec,
        com.spring.vpn.proxy.free.R.attr.iconEndPadding,
        com.spring.vpn.proxy.free.R.attr.iconStartPadding,
        com.spring.vpn.proxy.free.R.attr.rippleColor,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay,
        com.spring.vpn.proxy.free.R.attr.showMotionSpec,
        com.spring.vpn.proxy.free.R.attr.textEndPadding,
        com.spring.vpn.proxy.free.R.attr.textStartPadding
    )

    @JvmField
    val z = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.clockFaceBackgroundColor,
        com.spring.vpn.proxy.free.R.attr.clockNumberTextColor
    )

    @JvmField
    val A = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.clockHandColor,
        com.spring.vpn.proxy.free.R.attr.materialCircleRadius,
        com.spring.vpn.proxy.free.R.attr.selectorSize
    )

    /**
     * C holds only the first entry of B, so index 0 means behavior_autoHide in both arrays.
     */
    @JvmField
    val B = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.behavior_autoHide,
        com.spring.vpn.proxy.free.R.attr.behavior_autoShrink
    )

    @JvmField
    val C = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.behavior_autoHide
    )

    @JvmField
    val D = intArrayOf(
        android.R.attr.foreground,
        android.R.attr.foregroundGravity,
        com.spring.vpn.proxy.free.R.attr.foregroundInsidePadding
    )

    @JvmField
    val E = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.backgroundInsetBottom,
        com.spring.vpn.proxy.free.R.attr.backgroundInsetEnd,
        com.spring.vpn.proxy.free.R.attr.backgroundInsetStart,
        com.spring.vpn.proxy.free.R.attr.backgroundInsetTop
    )

    @JvmField
    val F = intArrayOf(
        android.R.attr.inputType,
        android.R.attr.popupElevation,
        com.spring.vpn.proxy.free.R.attr.simpleItemLayout,
        com.spring.vpn.proxy.free.R.attr.simpleItemSelectedColor,
        com.spring.vpn.proxy.free.R.attr.simpleItemSelectedRippleColor,
        com.spring.vpn.proxy.free.R.attr.simpleItems
    )

    @JvmField
    val G = intArrayOf(
        android.R.attr.background,
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        android.R.attr.checkable,
        com.spring.vpn.proxy.free.R.attr.backgroundTint,
        com.spring.vpn.proxy.free.R.attr.backgroundTintMode,
        com.spring.vpn.proxy.free.R.attr.cornerRadius,
        com.spring.vpn.proxy.free.R.attr.elevation,
        com.spring.vpn.proxy.free.R.attr.icon,
        com.spring.vpn.proxy.free.R.attr.iconGravity,
        com.spring.vpn.proxy.free.R.attr.iconPadding,
        com.spring.vpn.proxy.free.R.attr.iconSize,
        com.spring.vpn.proxy.free.R.attr.iconTint,
        com.spring.vpn.proxy.free.R.attr.iconTintMode,
        com.spring.vpn.proxy.free.R.attr.rippleColor,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay,
        com.spring.vpn.proxy.free.R.attr.strokeColor,
        com.spring.vpn.proxy.free.R.attr.strokeWidth,
        com.spring.vpn.proxy.free.R.attr.toggleCheckedStateOnClick
    )

    @JvmField
    val H = intArrayOf(
        android.R.attr.enabled,
        com.spring.vpn.proxy.free.R.attr.checkedButton,
        com.spring.vpn.proxy.free.R.attr.selectionRequired,
        com.spring.vpn.proxy.free.R.attr.singleSelection
    )

    @JvmField
    val I = intArrayOf(
        android.R.attr.windowFullscreen,
        com.spring.vpn.proxy.free.R.attr.dayInvalidStyle,
        com.spring.vpn.proxy.free.R.attr.daySelectedStyle,
        com.spring.vpn.proxy.free.R.attr.dayStyle,
        com.spring.vpn.proxy.free.R.attr.dayTodayStyle,
        com.spring.vpn.proxy.free.R.attr.nestedScrollable,
        com.spring.vpn.proxy.free.R.attr.rangeFillColor,
        com.spring.vpn.proxy.free.R.attr.yearSelectedStyle,
        com.spring.vpn.proxy.free.R.attr.yearStyle,
        com.spring.vpn.proxy.free.R.attr.yearTodayStyle
    )

    @JvmField
    val J = intArrayOf(
        android.R.attr.insetLeft,
        android.R.attr.insetRight,
        android.R.attr.insetTop,
        android.R.attr.insetBottom,
        com.spring.vpn.proxy.free.R.attr.itemFillColor,
        com.spring.vpn.proxy.free.R.attr.itemShapeAppearance,
        com.spring.vpn.proxy.free.R.attr.itemShapeAppearanceOverlay,
        com.spring.vpn.proxy.free.R.attr.itemStrokeColor,
        com.spring.vpn.proxy.free.R.attr.itemStrokeWidth,
        com.spring.vpn.proxy.free.R.attr.itemTextColor
    )

    @JvmField
    val K = intArrayOf(
        android.R.attr.button,
        com.spring.vpn.proxy.free.R.attr.buttonCompat,
        com.spring.vpn.proxy.free.R.attr.buttonIcon,
        com.spring.vpn.proxy.free.R.attr.buttonIconTint,
        com.spring.vpn.proxy.free.R.attr.buttonIconTintMode,
        com.spring.vpn.proxy.free.R.attr.buttonTint,
        com.spring.vpn.proxy.free.R.attr.centerIfNoTextEnabled,
        com.spring.vpn.proxy.free.R.attr.checkedState,
        com.spring.vpn.proxy.free.R.attr.errorAccessibilityLabel,
        com.spring.vpn.proxy.free.R.attr.errorShown,
        com.spring.vpn.proxy.free.R.attr.useMaterialThemeColors
    )

    @JvmField
    val L = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.buttonTint,
        com.spring.vpn.proxy.free.R.attr.useMaterialThemeColors
    )

    @JvmField
    val M = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay
    )

    /**
     * N and O each list the platform lineHeight and the app's own lineHeight as two separate ids,
     * at indices 1 and 2.
     */
    @JvmField
    val N = intArrayOf(
        android.R.attr.letterSpacing,
        android.R.attr.lineHeight,
        com.spring.vpn.proxy.free.R.attr.lineHeight
    )

    @JvmField
    val O = intArrayOf(
        android.R.attr.textAppearance,
        android.R.attr.lineHeight,
        com.spring.vpn.proxy.free.R.attr.lineHeight
    )

    @JvmField
    val P = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.logoAdjustViewBounds,
        com.spring.vpn.proxy.free.R.attr.logoScaleType,
        com.spring.vpn.proxy.free.R.attr.navigationIconTint,
        com.spring.vpn.proxy.free.R.attr.subtitleCentered,
        com.spring.vpn.proxy.free.R.attr.titleCentered
    )

    @JvmField
    val Q = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.materialCircleRadius
    )

    @JvmField
    val R = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.behavior_overlapTop
    )

    @JvmField
    val S = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.cornerFamily,
        com.spring.vpn.proxy.free.R.attr.cornerFamilyBottomLeft,
        com.spring.vpn.proxy.free.R.attr.cornerFamilyBottomRight,
        com.spring.vpn.proxy.free.R.attr.cornerFamilyTopLeft,
        com.spring.vpn.proxy.free.R.attr.cornerFamilyTopRight,
        com.spring.vpn.proxy.free.R.attr.cornerSize,
        com.spring.vpn.proxy.free.R.attr.cornerSizeBottomLeft,
        com.spring.vpn.proxy.free.R.attr.cornerSizeBottomRight,
        com.spring.vpn.proxy.free.R.attr.cornerSizeTopLeft,
        com.spring.vpn.proxy.free.R.attr.cornerSizeTopRight
    )

    /**
     * T repeats the first five entries of x in the same order, so indices 0 to 4 mean the same
     * attribute in both arrays.
     */
    @JvmField
    val T = intArrayOf(
        android.R.attr.maxWidth,
        android.R.attr.maxHeight,
        android.R.attr.elevation,
        com.spring.vpn.proxy.free.R.attr.backgroundTint,
        com.spring.vpn.proxy.free.R.attr.behavior_draggable,
        com.spring.vpn.proxy.free.R.attr.coplanarSiblingViewId,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay
    )

    @JvmField
    val U = intArrayOf(
        android.R.attr.maxWidth,
        com.spring.vpn.proxy.free.R.attr.actionTextColorAlpha,
        com.spring.vpn.proxy.free.R.attr.animationMode,
        com.spring.vpn.proxy.free.R.attr.backgroundOverlayColorAlpha,
        com.spring.vpn.proxy.free.R.attr.backgroundTint,
        com.spring.vpn.proxy.free.R.attr.backgroundTintMode,
        com.spring.vpn.proxy.free.R.attr.elevation,
        com.spring.vpn.proxy.free.R.attr.maxActionInlineWidth,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay
    )

    @JvmField
    val V = intArrayOf(
        android.R.attr.textSize,
        android.R.attr.typeface,
        android.R.attr.textStyle,
        android.R.attr.textColor,
        android.R.attr.textColorHint,
        android.R.attr.textColorLink,
        android.R.attr.shadowColor,
        android.R.attr.shadowDx,
        android.R.attr.shadowDy,
        android.R.attr.shadowRadius,
        android.R.attr.fontFamily,
        android.R.attr.textFontWeight,
        com.spring.vpn.proxy.free.R.attr.fontFamily,
        com.spring.vpn.proxy.free.R.attr.fontVariationSettings,
        com.spring.vpn.proxy.free.R.attr.textAllCaps,
        com.spring.vpn.proxy.free.R.attr.textLocale
    )

    @JvmField
    val W = intArrayOf(
        com.spring.vpn.proxy.free.R.attr.textInputLayoutFocusedRectEnabled
    )

    /**
     * Indices into X follow this exact order; for example boxBackgroundColor sits at index 7,
     * after the seven platform ids.
     */
    @JvmField
    val X = intArrayOf(
        android.R.attr.enabled,
        android.R.attr.textColorHint,
        android.R.attr.maxWidth,
        android.R.attr.minWidth,
        android.R.attr.hint,
        android.R.attr.maxEms,
        android.R.attr.minEms,
        com.spring.vpn.proxy.free.R.attr.boxBackgroundColor,
        com.spring.vpn.proxy.free.R.attr.boxBackgroundMode,
        com.spring.vpn.proxy.free.R.attr.boxCollapsedPaddingTop,
        com.spring.vpn.proxy.free.R.attr.boxCornerRadiusBottomEnd,
        com.spring.vpn.proxy.free.R.attr.boxCornerRadiusBottomStart,
        com.spring.vpn.proxy.free.R.attr.boxCornerRadiusTopEnd,
        com.spring.vpn.proxy.free.R.attr.boxCornerRadiusTopStart,
        com.spring.vpn.proxy.free.R.attr.boxStrokeColor,
        com.spring.vpn.proxy.free.R.attr.boxStrokeErrorColor,
        com.spring.vpn.proxy.free.R.attr.boxStrokeWidth,
        com.spring.vpn.proxy.free.R.attr.boxStrokeWidthFocused,
        com.spring.vpn.proxy.free.R.attr.counterEnabled,
        com.spring.vpn.proxy.free.R.attr.counterMaxLength,
        com.spring.vpn.proxy.free.R.attr.counterOverflowTextAppearance,
        com.spring.vpn.proxy.free.R.attr.counterOverflowTextColor,
        com.spring.vpn.proxy.free.R.attr.counterTextAppearance,
        com.spring.vpn.proxy.free.R.attr.counterTextColor,
        com.spring.vpn.proxy.free.R.attr.endIconCheckable,
        com.spring.vpn.proxy.free.R.attr.endIconContentDescription,
        com.spring.vpn.proxy.free.R.attr.endIconDrawable,
        com.spring.vpn.proxy.free.R.attr.endIconMinSize,
        com.spring.vpn.proxy.free.R.attr.endIconMode,
        com.spring.vpn.proxy.free.R.attr.endIconScaleType,
        com.spring.vpn.proxy.free.R.attr.endIconTint,
        com.spring.vpn.proxy.free.R.attr.endIconTintMode,
        com.spring.vpn.proxy.free.R.attr.errorAccessibilityLiveRegion,
        com.spring.vpn.proxy.free.R.attr.errorContentDescription,
        com.spring.vpn.proxy.free.R.attr.errorEnabled,
        com.spring.vpn.proxy.free.R.attr.errorIconDrawable,
        com.spring.vpn.proxy.free.R.attr.errorIconTint,
        com.spring.vpn.proxy.free.R.attr.errorIconTintMode,
        com.spring.vpn.proxy.free.R.attr.errorTextAppearance,
        com.spring.vpn.proxy.free.R.attr.errorTextColor,
        com.spring.vpn.proxy.free.R.attr.expandedHintEnabled,
        com.spring.vpn.proxy.free.R.attr.helperText,
        com.spring.vpn.proxy.free.R.attr.helperTextEnabled,
        com.spring.vpn.proxy.free.R.attr.helperTextTextAppearance,
        com.spring.vpn.proxy.free.R.attr.helperTextTextColor,
        com.spring.vpn.proxy.free.R.attr.hintAnimationEnabled,
        com.spring.vpn.proxy.free.R.attr.hintEnabled,
        com.spring.vpn.proxy.free.R.attr.hintTextAppearance,
        com.spring.vpn.proxy.free.R.attr.hintTextColor,
        com.spring.vpn.proxy.free.R.attr.passwordToggleContentDescription,
        com.spring.vpn.proxy.free.R.attr.passwordToggleDrawable,
        com.spring.vpn.proxy.free.R.attr.passwordToggleEnabled,
        com.spring.vpn.proxy.free.R.attr.passwordToggleTint,
        com.spring.vpn.proxy.free.R.attr.passwordToggleTintMode,
        com.spring.vpn.proxy.free.R.attr.placeholderText,
        com.spring.vpn.proxy.free.R.attr.placeholderTextAppearance,
        com.spring.vpn.proxy.free.R.attr.placeholderTextColor,
        com.spring.vpn.proxy.free.R.attr.prefixText,
        com.spring.vpn.proxy.free.R.attr.prefixTextAppearance,
        com.spring.vpn.proxy.free.R.attr.prefixTextColor,
        com.spring.vpn.proxy.free.R.attr.shapeAppearance,
        com.spring.vpn.proxy.free.R.attr.shapeAppearanceOverlay,
        com.spring.vpn.proxy.free.R.attr.startIconCheckable,
        com.spring.vpn.proxy.free.R.attr.startIconContentDescription,
        com.spring.vpn.proxy.free.R.attr.startIconDrawable,
        com.spring.vpn.proxy.free.R.attr.startIconMinSize,
        com.spring.vpn.proxy.free.R.attr.startIconScaleType,
        com.spring.vpn.proxy.free.R.attr.startIconTint,
        com.spring.vpn.proxy.free.R.attr.startIconTintMode,
        com.spring.vpn.proxy.free.R.attr.suffixText,
        com.spring.vpn.proxy.free.R.attr.suffixTextAppearance,
        com.spring.vpn.proxy.free.R.attr.suffixTextColor
    )

    @JvmField
    val Y = intArrayOf(
        android.R.attr.textAppearance,
        com.spring.vpn.proxy.free.R.attr.enforceMaterialTheme,
        com.spring.vpn.proxy.free.R.attr.enforceTextAppearance
    )

    /**
     * Waits for all the given deferred values and resumes with their results.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun f(list: ArrayList<*>, continuation: va.d_2<Any?>): Any? {
        // An empty list returns sa.n_2.v at once, without creating cont or starting anything.
        if (list.isEmpty()) {
            return sa.n_2.v
        }
        var index = 0
        // toArray into a typed lb.h0_2 array: an element of another type throws
        // ArrayStoreException before any element is started.
        val deferreds = list.toArray(arrayOfNulls<lb.h0_2<Any?>>(0)) as Array<lb.h0_2<Any?>>
        val awaitAll = lb.c_2(deferreds)
        val intercepted = v5.a_2.o(continuation)
        // cont wraps the intercepted continuation with the argument 1, and cont.t() is called on
        // it before any element gets a node.
        val cont = lb.k_2(1, intercepted)
        cont.t()
        val length = deferreds.size
        val nodes = arrayOfNulls<lb.c_2<Any?>.a_2>(length)
        // Each element is started, then given a node built from awaitAll and tied to cont; the
        // handle that j returns for that node is kept in node.A.
        for (position in 0 until length) {
            val job: e1_2 = awaitAll.a[position]
            job.start()
            val node = awaitAll.a_2(cont)
            node.A = job.j(node)
            nodes[position] = node
        }
        // The disposer takes the whole node array, so it can only be built after the first loop,
        // and it is then handed to every node through y.
        val disposer = lb.c_2.b_2(nodes as Array<lb.c_2<Any?>.a_2>)
        while (index < length) {
            nodes[index].y(disposer)
            index++
        }
        // If cont.w() is true at this point, the disposer's b() runs right away; otherwise the
        // disposer is passed to cont.v.
        if (cont.w()) {
            disposer.b()
        } else {
            cont.v(disposer)
        }
        // The caller gets whatever cont.s() yields in place of a direct result.
        return cont.s()
    }

    /**
     * Checks a permission and its app-op; returns 0 when granted, -1 when denied and -2 when the op is not allowed.
     */
    @JvmStatic
    fun i(context: Context, permission: String): Int {
        // checkPermission is asked about this process's own pid and uid, so the first test is
        // about this app's grant.
        val myPid = android.os.Process.myPid()
        val myUid = android.os.Process.myUid()
        var packageName: String? = context.packageName
        val checkPermission = context.checkPermission(permission, myPid, myUid)
        // result starts at -1, the value checkPermission returns for a denied permission
        // (PackageManager.PERMISSION_DENIED), so a denial falls through to the final return
        // unchanged.
        var result = -1
        if (checkPermission != -1) {
            // A null op from d0.f_2.d skips the app-op check entirely, and the permission counts
            // as granted with 0.
            val op = d0.f_2.d(permission)
            if (op != null) {
                // With no package name on the context, the first package registered for this uid
                // is used; if the uid has none, the method returns -1 even though the permission
                // check passed.
                if (packageName == null) {
                    val packagesForUid = context.packageManager.getPackagesForUid(myUid)
                    if (packagesForUid == null || packagesForUid.size <= 0) {
                        return result
                    }
                    packageName = packagesForUid[0]
                }
                // myUid is read again here, so within one process currentUid equals myUid and the
                // branch choice rests on p0.b_2.a applied to the two package names.
                val currentUid = android.os.Process.myUid()
                val currentPackageName = context.packageName
                val mode: Int
                if (currentUid == myUid && p0.b_2.a(currentPackageName, packageName)) {
                    // From API 29 the mode is first requested for Binder.getCallingUid() with
                    // packageName. Only when that gives 0 is it requested again for myUid with the
                    // name from d0.g_2.b, and that second answer is the one kept.
                    if (Build.VERSION.SDK_INT >= 29) {
                        val manager = d0.g_2.c(context)
                        var opMode = d0.g_2.a(manager, op, Binder.getCallingUid(), packageName)
                        if (opMode == 0) {
                            opMode = d0.g_2.a(manager, op, myUid, d0.g_2.b(context))
                        }
                        mode = opMode
                    } else {
                        mode = d0.f_2.c(d0.f_2.a(context, AppOpsManager::class.java), op, packageName)
                    }
                } else {
                    mode = d0.f_2.c(d0.f_2.a(context, AppOpsManager::class.java), op, packageName)
                }
                // Any mode other than 0 (AppOpsManager.MODE_ALLOWED is 0) gives -2. Example:
                // permission granted with op mode 1 returns -2, permission granted with no op
                // returns 0, permission denied returns -1.
                if (mode != 0) {
                    return -2
                }
            }
            result = 0
        }
        return result
    }

    /**
     * Writes a fixed-size field. The header puts the payload size in the top 16 bits and the id in
     * the low bits, so 0x40000 marks 4 bytes. For id 3 the header is 0x40003, followed by 1 for
     * true or 0 for false. The id must fit in 16 bits, or its high bits merge with the size.
     */
    @JvmStatic
    fun j(parcel: Parcel, id: Int, value: Boolean) {
        parcel.writeInt(id or 0x40000)
        parcel.writeInt(if (value) 1 else 0)
    }

    /**
     * Uses the same 4-byte header as j, with the int itself as the payload.
     */
    @JvmStatic
    fun n(parcel: Parcel, id: Int, value: Int) {
        parcel.writeInt(id or 0x40000)
        parcel.writeInt(value)
    }

    /**
     * 0x80000 sets the size to 8 for the long payload; for id 5 the header is 0x80005.
     */
    @JvmStatic
    fun o(parcel: Parcel, id: Int, value: Long) {
        parcel.writeInt(id or 0x80000)
        parcel.writeLong(value)
    }

    /**
     * Refreshes ad debug logging when developer settings are enabled on the device.
     */
    @JvmStatic
    fun z(context: Context) {
        // l90.b is touched first; the same object is the lock that guards l90.c below.
        l90.b
        // xr.a.d() is cast to Boolean, so a value of another type throws ClassCastException. When
        // it is false, the settings lookup is skipped and the method returns.
        val enabled = xr.a.d() as Boolean
        var developmentSettings = false
        if (enabled) {
            // The global setting defaults to 0 when absent; any lookup failure is logged and
            // treated as off, which also ends the method.
            try {
                if (Settings.Global.getInt(context.contentResolver, "development_settings_enabled", 0) != 0) {
                    developmentSettings = true
                }
            } catch (e: Exception) {
                m90.h("Fail to determine debug setting.", e)
            }
        }
        if (!developmentSettings) {
            return
        }
        val updating: Boolean
        // The lock is held only while reading l90.c; building and handing off the future happens
        // outside it.
        synchronized(l90.b) {
            updating = l90.c
        }
        if (!updating) {
            // Only when l90.c is false is a future built from z4.t0_2(context).b() and passed to
            // db.v_2.j, along with a label that names the updater.
            val future: i02 = z4.t0_2(context).b()
            m90.f("Updating ad debug logging enablement.")
            db.v_2.j(future, "AdDebugLogUpdater.updateEnablement")
        }
    }

    /**
     * Touches b2_2.a, then returns fa_2.w.a_6().o(); nothing is cached here, so each call goes
     * back to fa_2.w.
     */
    override fun a_8(): Any {
        b2_2.a
        return fa_2.w.a_6().o()
    }

    /**
     * A null value hashes as 0, and v(0) is 0, so null and any object whose hashCode is 0 both
     * yield 0.
     */
    @JvmStatic
    fun A(value: Any?): Int {
        return v(value?.hashCode() ?: 0)
    }

    /**
     * Applies the callback to every present element and collects the results, stopping early when a result equals [stopValue].
     */
    @JvmStatic
    fun B(array: d6.d_2, scope: q70, callback: d6.m_2, stopValue: Boolean?, keepValue: Boolean?): d6.d_2 {
        // Each kept value goes into result under its source index through result.r.
        val result = d6.d_2()
        val iterator = array.m()
        while (iterator.hasNext()) {
            val index = iterator.next() as Int
            // Indices for which array.t is false are skipped without calling the callback.
            if (array.t(index)) {
                // The callback receives the element, the index as a d6.g_2 built from a double,
                // and the array itself, in that order.
                val value = callback.a(scope, Arrays.asList<d6.n_2>(array.k(index), d6.g_2(index.toDouble()), array))
                // A match with stopValue ends the walk and returns what was collected so far; the
                // matching value itself is not stored. When stopValue is null, this test matches
                // only if h() yields null.
                if (value.h() == stopValue) {
                    return result
                }
                // With keepValue set, only results whose h() equals it are kept; a null keepValue
                // keeps every result. Example: stopValue null and keepValue true keep only results
                // whose h() is true, each under its source index.
                if (keepValue != null && value.h() != keepValue) {
                    continue
                }
                // What gets stored is the callback's result, not the original element.
                result.r(index, value)
            }
        }
        return result
    }

    /**
     * Writes the length of the field whose payload started at [start].
     */
    @JvmStatic
    fun C(parcel: Parcel, start: Int) {
        // start - 4 is the length slot that w wrote just before the payload, and the length is the
        // number of bytes written since start. Example: w returned 108 and the payload ended at
        // 140, so 32 is written at 104 and the position goes back to 140. start must be exactly
        // what w returned.
        val dataPosition = parcel.dataPosition()
        parcel.setDataPosition(start - 4)
        parcel.writeInt(dataPosition - start)
        parcel.setDataPosition(dataPosition)
    }

    /**
     * Reduces the array with the callback, from the left when [fromLeft] is true and from the right otherwise.
     */
    @JvmStatic
    fun D(array: d6.d_2, scope: q70, list: ArrayList<*>, fromLeft: Boolean): d6.n_2? {
        // list holds the callback first and an optional initial value second; v4_2.i and v4_2.j
        // receive the name with 1 and 2 before anything is read from it.
        v4_2.i("reduce", 1, list)
        v4_2.j("reduce", 2, list)
        val callback = scope.c(list[0] as d6.n_2)
        // The resolved callback must be a d6.h_2; anything else throws before the array is
        // touched.
        if (callback !is d6.h_2) {
            throw IllegalArgumentException("Callback should be a method")
        }
        var accumulator: d6.n_2?
        if (list.size == 2) {
            accumulator = scope.c(list[1] as d6.n_2)
            if (accumulator is d6.f_2) {
                throw IllegalArgumentException("Failed to parse initial value")
            }
        } else {
            if (array.e() == 0) {
                throw IllegalStateException("Empty array with no initial value error")
            }
            accumulator = null
        }
        val method = callback as d6.h_2
        val length = array.e()
        var index: Int
        // A forward walk goes from 0 to length - 1 with step 1; a backward walk goes from length -
        // 1 to 0 with step -1.
        if (fromLeft) {
            index = 0
        } else {
            index = length - 1
        }
        var step = -1
        val end = if (fromLeft) length - 1 else 0
        if (true == fromLeft) {
            step = 1
        }
        // Without an initial value, the first element in walk order becomes the accumulator and
        // the walk starts one step further. Example: with length 3, from the left it starts with
        // k(0) and visits 1 and 2; from the right it starts with k(2) and visits 1 and 0. A single
        // element with no initial value is returned without calling the callback.
        if (accumulator == null) {
            accumulator = array.k(index)
            index += step
        }
        // (end - index) * step stays non-negative until index passes end in the walk direction, so
        // one test serves both directions. From the left with end 2, index 3 gives -1 and stops;
        // from the right with end 0, index -1 gives (0 + 1) * -1 = -1.
        while ((end - index) * step >= 0) {
            // Indices where array.t is false are stepped over and leave the accumulator unchanged.
            if (array.t(index)) {
                // The callback gets the accumulator, the element, the index as a double-based
                // d6.g_2 and the array; a d6.f_2 result aborts the whole reduction.
                accumulator = method.a(scope, Arrays.asList<d6.n_2?>(accumulator, array.k(index), d6.g_2(index.toDouble()), array))
                if (accumulator is d6.f_2) {
                    throw IllegalStateException("Reduce operation failed")
                }
            }
            index += step
        }
        // An empty array with an initial value returns that initial value exactly as it was
        // resolved.
        return accumulator
    }

    @JvmStatic
    fun E(executor: Executor, wz: wz1): Executor {
        // uz1.INSTANCE is compared by identity and passed through unwrapped; any other executor is
        // wrapped with wz in a new k02 on every call.
        if (executor === uz1.INSTANCE) {
            return executor
        }
        return k02(executor, wz)
    }

    @JvmStatic
    fun F(adSize: d4_2): kl1 {
        // When adSize.D is set, z and w are ignored and kl1 gets -3, 0 and true; otherwise z goes
        // first, then w, with false.
        if (adSize.D) {
            return kl1(-3, 0, true)
        }
        return kl1(adSize.z, adSize.w, false)
    }

    /**
     * Writes a present marker, then the parcelable preceded by its length.
     */
    @JvmStatic
    fun G(parcel: Parcel, parcelable: Parcelable, flags: Int) {
        // Once the payload is written, the int at dataPosition is overwritten with the payload
        // length, so the element ends up as a length int followed by its bytes. Example: if
        // writeToParcel adds 24 bytes, that slot holds 24 and the position is left just after the
        // payload.
        val dataPosition = parcel.dataPosition()
        parcel.writeInt(1)
        val start = parcel.dataPosition()
        parcelable.writeToParcel(parcel, flags)
        val end = parcel.dataPosition()
        parcel.setDataPosition(dataPosition)
        parcel.writeInt(end - start)
        parcel.setDataPosition(end)
    }

    @JvmStatic
    fun c(e: Throwable, exception: Throwable) {
        // ya.b_2.a.a is called only when the two throwables are different objects, so passing the
        // same one twice does nothing.
        if (e !== exception) {
            ya.b_2.a.a(e, exception)
        }
    }

    /**
     * Compares [byteCount] bytes of [a] starting at [aOffset] with [b] starting at [bOffset].
     */
    @JvmStatic
    fun e(aOffset: Int, bOffset: Int, byteCount: Int, a: ByteArray, b: ByteArray): Boolean {
        // A byteCount of zero or less returns true without reading either array. No bounds are
        // checked here, so a range past either array throws ArrayIndexOutOfBoundsException.
        if (byteCount > 0) {
            var index = 0
            while (true) {
                val next = index + 1
                // Example: a = [1, 2, 3] from aOffset 1 against b = [2, 3] from bOffset 0 with
                // byteCount 2 compares 2 with 2 and 3 with 3, then returns true; the first
                // mismatch returns false at once.
                if (a[index + aOffset] != b[index + bOffset]) {
                    return false
                }
                if (next >= byteCount) {
                    return true
                }
                index = next
            }
        }
        return true
    }

    @JvmStatic
    fun h(size: Long, offset: Long, byteCount: Long) {
        // OR-ing offset and byteCount is negative when either one is, so one test catches both.
        // Comparing size - offset with byteCount avoids the overflow that offset + byteCount could
        // hit. Example: size 10, offset 4, byteCount 7 leaves 6 bytes, fewer than 7, so it throws;
        // byteCount 6 passes.
        if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
            throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
        }
    }

    @JvmStatic
    fun k(parcel: Parcel, id: Int, bundle: Bundle?) {
        // A null bundle writes nothing, not even a header, so the field is simply absent; each
        // nullable writer below follows the same rule.
        if (bundle == null) {
            return
        }
        // w reserves the header and length slot, the payload follows, and C fills in the length;
        // every variable-length writer here uses this three-step order.
        val start = w(parcel, id)
        parcel.writeBundle(bundle)
        C(parcel, start)
    }

    @JvmStatic
    fun l(parcel: Parcel, id: Int, bytes: ByteArray?) {
        if (bytes == null) {
            return
        }
        val start = w(parcel, id)
        parcel.writeByteArray(bytes)
        C(parcel, start)
    }

    @JvmStatic
    fun m(parcel: Parcel, id: Int, binder: IBinder?) {
        if (binder == null) {
            return
        }
        val start = w(parcel, id)
        parcel.writeStrongBinder(binder)
        C(parcel, start)
    }

    @JvmStatic
    fun p(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
        if (parcelable == null) {
            return
        }
        val start = w(parcel, id)
        parcelable.writeToParcel(parcel, flags)
        C(parcel, start)
    }

    @JvmStatic
    fun q(parcel: Parcel, id: Int, value: String?) {
        if (value == null) {
            return
        }
        val start = w(parcel, id)
        parcel.writeString(value)
        C(parcel, start)
    }

    @JvmStatic
    fun r(parcel: Parcel, id: Int, values: Array<String>?) {
        if (values == null) {
            return
        }
        val start = w(parcel, id)
        parcel.writeStringArray(values)
        C(parcel, start)
    }

    @JvmStatic
    fun s(parcel: Parcel, id: Int, list: List<String>?) {
        if (list == null) {
            return
        }
        val start = w(parcel, id)
        parcel.writeStringList(list)
        C(parcel, start)
    }

    @JvmStatic
    fun t(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
        if (parcelables == null) {
            return
        }
        val start = w(parcel, id)
        val length = parcelables.size
        // The element count comes first. Each null element is written as a single 0, and each
        // other element goes through G as a length followed by its bytes.
        parcel.writeInt(length)
        for (index in 0 until length) {
            val parcelable = parcelables[index]
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                G(parcel, parcelable, flags)
            }
        }
        C(parcel, start)
    }

    @JvmStatic
    fun u(parcel: Parcel, id: Int, list: List<*>?) {
        if (list == null) {
            return
        }
        val start = w(parcel, id)
        val size = list.size
        parcel.writeInt(size)
        for (index in 0 until size) {
            // Each element is cast to Parcelable?, so a non-Parcelable entry throws
            // ClassCastException partway through writing; elements are always written with flags
            // 0.
            val parcelable = list[index] as Parcelable?
            if (parcelable == null) {
                parcel.writeInt(0)
            } else {
                G(parcel, parcelable, 0)
            }
        }
        C(parcel, start)
    }

    /**
     * Murmur3-style mixing of a hash value.
     */
    @JvmStatic
    fun v(value: Int): Int {
        // Both multiplications run on Long and are cut back to Int with toInt, which keeps the low
        // 32 bits, the same bits that plain Int overflow would give; v(0) is 0.
        return (Integer.rotateLeft((value * -862048943L).toInt(), 15) * 461845907L).toInt()
    }

    /**
     * Writes a field header with a placeholder length and returns the position where the payload starts.
     */
    @JvmStatic
    fun w(parcel: Parcel, id: Int): Int {
        // OR-ing with 0xffff0000 fills the top 16 bits, marking that the length is kept in the
        // next int rather than packed into the header; the id must fit in the low 16 bits. The 0
        // written next is the slot that C later overwrites.
        parcel.writeInt(id or 0xffff0000.toInt())
        parcel.writeInt(0)
        return parcel.dataPosition()
    }

    @JvmStatic
    fun <T> x(supplier: w5_2<T>): w5_2<T> {
        // A supplier that is already a y5_2 or x5_2 is returned as is, so wrappers never nest.
        // Otherwise a Serializable supplier is wrapped in x5_2 and any other in y5_2.
        if (supplier !is y5_2<*> && supplier !is x5_2<*>) {
            return if (supplier is Serializable) x5_2(supplier) else y5_2(supplier)
        }
        return supplier
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun y(context: Context, list: List<*>): d4_2 {
        val sizes = ArrayList<q4.f_2>()
        // The list is cast to List<kl1> without a check, so a wrong element type surfaces as
        // ClassCastException inside the loop. Entries with c set become q4.f_2.i; the rest are
        // built from a and b in that order.
        for (size in list as List<kl1>) {
            if (size.c) {
                sizes.add(q4.f_2.i)
                continue
            }
            sizes.add(q4.f_2(size.a, size.b))
        }
        // The array passed to d4_2 keeps the sizes in the list's order.
        val sizeArray = sizes.toArray(arrayOfNulls<q4.f_2>(sizes.size))
        return d4_2(context, sizeArray)
    }

    /**
     * Each call returns a new, empty LinkedHashMap, which keeps its entries in insertion order.
     */
    override fun g(): Any {
        return LinkedHashMap<Any, Any>()
    }
}
