package app.fenvator;

import android.view.View;

import com.spring.vpn.proxy.free.main.MainActivity;

/**
 * The click is consumed and nothing happens; only a static field is read.
 */
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
        int initialCode =  MainActivity.initialCode;
    }
}
