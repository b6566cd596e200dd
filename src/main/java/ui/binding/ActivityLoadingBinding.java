/*
 * Holds the loading screen's root, progress bar and percentage text in final fields set once, so
 * the screen updates the bar and its text through one object.
 */
package ui.binding;

import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of activity_loading: the bar and its percentage.
 */
public final class ActivityLoadingBinding {
    public final ConstraintLayout root;
    public final ProgressBar progressBar;
    public final AppCompatTextView textProgress;

    public ActivityLoadingBinding(ConstraintLayout root, ProgressBar progressBar, AppCompatTextView textProgress) {
        this.root = root;
        this.progressBar = progressBar;
        this.textProgress = textProgress;
    }
}
