/*
 * Holds five views that the caller has already found; the constructor only assigns them, so it
 * neither looks them up nor checks them for null.
 */
package bindings;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * The views of layout_result_fast_dialog, in the order ResultFastDialog finds them.
 */
public final class ResultFastDialogBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout backButton;
    public final ConstraintLayout fastButton;
    public final AppCompatImageView title;
    public final AppCompatTextView tryNow;

    /**
     * Arguments are matched by position, and root, backButton and fastButton share one type, so
     * passing them in the wrong order would still compile.
     */
    public ResultFastDialogBinding(ConstraintLayout root, ConstraintLayout backButton, ConstraintLayout fastButton, AppCompatImageView title, AppCompatTextView tryNow) {
        this.root = root;
        this.backButton = backButton;
        this.fastButton = fastButton;
        this.title = title;
        this.tryNow = tryNow;
    }
}
