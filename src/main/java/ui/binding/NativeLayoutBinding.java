/*
 * Groups references to the views of one layout: a frame, an icon, a title text and three
 * ConstraintLayout sections. It performs no lookups itself; the caller finds each view and passes
 * it in. Every field is final, so the references stay fixed for the object's life.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class NativeLayoutBinding {
    public final FrameLayout nativeFrame;
    public final AppCompatImageView icon;
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout buttonLayout;
    public final ConstraintLayout footerLayout;
    public final AppCompatTextView titleText;

    public NativeLayoutBinding(ConstraintLayout root, FrameLayout nativeFrame, AppCompatImageView icon, ConstraintLayout contentLayout, ConstraintLayout buttonLayout, ConstraintLayout footerLayout, AppCompatTextView titleText) {
        this.nativeFrame = nativeFrame;
        this.icon = icon;
        this.contentLayout = contentLayout;
        this.buttonLayout = buttonLayout;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
    }
}
