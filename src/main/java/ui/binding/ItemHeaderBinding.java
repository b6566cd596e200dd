/*
 * Holds references to an icon image, a title text view and a frame layout in final fields, so
 * callers reach those views without looking them up again.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ItemHeaderBinding {
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final FrameLayout frame;

    public ItemHeaderBinding(ConstraintLayout root, AppCompatImageView icon, AppCompatTextView title, FrameLayout frame) {
        this.icon = icon;
        this.title = title;
        this.frame = frame;
    }
}
