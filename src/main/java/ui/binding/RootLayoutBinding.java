/*
 * Keeps the root ConstraintLayout together with a frame, an icon and a title view, all supplied by
 * the caller and fixed in final fields; only references are stored and no views are created.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class RootLayoutBinding {
    public final FrameLayout nativeFrame;
    public final ConstraintLayout root;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;

    public RootLayoutBinding(ConstraintLayout root, FrameLayout nativeFrame, AppCompatImageView icon, AppCompatTextView title) {
        this.root = root;
        this.nativeFrame = nativeFrame;
        this.icon = icon;
        this.title = title;
    }
}
