/*
 * Holds the completion screen's views in final fields that the constructor sets once, so callers
 * reach them without repeated lookups.
 */
package ui.binding;

import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_complete, in the order CompleteActivity finds them.
 */
public final class ActivityCompleteBinding {
    public final ConstraintLayout root;
    public final AppCompatImageView backButton;
    public final AppCompatImageView completeIcon;
    public final AppCompatTextView sureButton;
    public final AppCompatImageView completeText;
    public final AppCompatImageView completeText2;
    /**
     * Both native frames are kept; the binding itself fills neither.
     */
    public final FrameLayout nativeFrame;
    public final FrameLayout nativeFrameBig;
    public final ConstraintLayout fastBackButton;
    public final ConstraintLayout fastButton;

    /**
     * Arguments are assigned by position: completeBack becomes backButton, sureBtn becomes
     * sureButton, and resultFastBackBtn and resultFastBtn become fastBackButton and fastButton.
     * None is checked for null.
     */
    public ActivityCompleteBinding(ConstraintLayout root, AppCompatImageView completeBack, AppCompatImageView completeIcon, AppCompatTextView sureBtn, AppCompatImageView completeText, AppCompatImageView completeText2, FrameLayout nativeFrame, FrameLayout nativeFrameBig, ConstraintLayout resultFastBackBtn, ConstraintLayout resultFastBtn) {
        this.root = root;
        this.backButton = completeBack;
        this.completeIcon = completeIcon;
        this.sureButton = sureBtn;
        this.completeText = completeText;
        this.completeText2 = completeText2;
        this.nativeFrame = nativeFrame;
        this.nativeFrameBig = nativeFrameBig;
        this.fastBackButton = resultFastBackBtn;
        this.fastButton = resultFastBtn;
    }
}
