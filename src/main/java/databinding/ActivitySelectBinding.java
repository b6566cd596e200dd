/*
 * Holds the server screen's five views, assigned once from constructor arguments that the caller
 * has already found; nothing here inflates a layout or looks up a view.
 */
package databinding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of activity_select: the two native frames, the back button and the server list.
 */
public final class ActivitySelectBinding {
    public final ConstraintLayout root;
    public final FrameLayout nativeFrame;
    public final FrameLayout nativeFrameBig;
    public final AppCompatImageView selectBack;
    public final RecyclerView selectRecycler;

    /**
     * Only nativeFrame and nativeFrameBig share a class, so passing those two in swapped order
     * would still compile.
     */
    public ActivitySelectBinding(ConstraintLayout root, FrameLayout nativeFrame, FrameLayout nativeFrameBig, AppCompatImageView selectBack, RecyclerView selectRecycler) {
        this.root = root;
        this.nativeFrame = nativeFrame;
        this.nativeFrameBig = nativeFrameBig;
        this.selectBack = selectBack;
        this.selectRecycler = selectRecycler;
    }
}
