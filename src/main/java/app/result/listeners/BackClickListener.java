package app.result.listeners;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Handles the back button of ResultFastDialog.
 */
public final class BackClickListener implements View.OnClickListener {
    public final ResultFastDialog dialog;

    public BackClickListener(ResultFastDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        ResultFastDialog dialog = this.dialog;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        ResultFastDialog.DismissListener dismissListener = dialog.dismissListener;
        // dismissListener may be unset; when present it is told before the dialog is dismissed.
        if (dismissListener != null) {
            dismissListener.dismiss();
        }
        dialog.dismiss();
    }
}
