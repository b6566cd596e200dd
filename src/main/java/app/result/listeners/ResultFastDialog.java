/*
 * Dialog that inflates layout_result_fast_dialog, binds its four required child views into a
 * ResultFastDialogBinding, and then wires two of them as buttons. Only onCreateView assigns
 * binding, so it must run before onViewCreated, which the fragment lifecycle ensures. Back taps go
 * to BackClickListener, which notifies dismissListener if one is set and then dismisses.
 * Fast-button taps go to a ClickDispatcher built with 1 and this dialog. The host learns of a back
 * dismissal by assigning dismissListener before the user can tap.
 */
package app.result.listeners;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;

import bindings.ResultFastDialogBinding;
import app.fenvator.ClickDispatcher;
import com.spring.vpn.proxy.free.R;
import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

public final class ResultFastDialog extends DialogFragment {
    /**
     * Assigned only in onCreateView; onViewCreated throws if it is still null when called.
     */
    public ResultFastDialogBinding binding;
    /**
     * May stay null: BackClickListener checks for null and still dismisses the dialog.
     */
    public ResultFastDialog.DismissListener dismissListener;

    public interface DismissListener {
        void dismiss();
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Passing false for attachToRoot leaves attaching to the fragment, which adds the returned
        // view itself.
        View root = layoutInflater.inflate(R.layout.layout_result_fast_dialog, viewGroup, false);
        // missingId is moved to the next id before each lookup, so the exception names the first
        // view not found. For example, if both buttons are found but the title is not, it reports
        // dialog_fast_title.
        int missingId = R.id.dialog_fast_back_btn;
        ConstraintLayout backButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.dialog_fast_back_btn);
        if (backButton != null) {
            missingId = R.id.dialog_fast_btn;
            ConstraintLayout fastButton = (ConstraintLayout) ViewBindings.findChildViewById(root, R.id.dialog_fast_btn);
            if (fastButton != null) {
                missingId = R.id.dialog_fast_title;
                AppCompatImageView title = (AppCompatImageView) ViewBindings.findChildViewById(root, R.id.dialog_fast_title);
                if (title != null) {
                    missingId = R.id.dialog_try_now;
                    AppCompatTextView tryNow = (AppCompatTextView) ViewBindings.findChildViewById(root, R.id.dialog_try_now);
                    if (tryNow != null) {
                        // The cast requires the layout's root to be a ConstraintLayout; any other
                        // root type throws ClassCastException here.
                        ConstraintLayout rootLayout = (ConstraintLayout) root;
                        this.binding = new ResultFastDialogBinding(rootLayout, backButton, fastButton, title, tryNow);
                        return rootLayout;
                    }
                }
            }
        }
        // missingId holds the id of the first view that was not found
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ResultFastDialogBinding resultFastDialogBinding = this.binding;
        if (resultFastDialogBinding != null) {
            ((ConstraintLayout) resultFastDialogBinding.backButton).setOnClickListener(new BackClickListener(this));
            ResultFastDialogBinding resultFastDialogBinding2 = this.binding;
            if (resultFastDialogBinding2 != null) {
                ((ConstraintLayout) resultFastDialogBinding2.fastButton).setOnClickListener(new ClickDispatcher(1, this));
            } else {
                // The helper always throws, so the following throw null is never reached.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
