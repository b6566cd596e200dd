package app.fenvator;

import android.view.View;

/**
 * The click is consumed and nothing happens.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
