/*
 * Stand-in for the VPN core library's start contract (not served here): asks for the VPN
 * permission through VpnService.prepare and answers true when the user refused it.
 */
package vpncontract;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.VpnService;

import androidx.activity.result.contract.ActivityResultContract;

public final class StartVpnContract extends ActivityResultContract<Void, Boolean> {
    /** Permission already granted: no screen is shown and the answer is "not refused". */
    @Override
    public SynchronousResult<Boolean> getSynchronousResult(Context context, Void input) {
        return VpnService.prepare(context) == null ? new SynchronousResult<>(false) : null;
    }

    @Override
    public Intent createIntent(Context context, Void input) {
        return VpnService.prepare(context);
    }

    @Override
    public Boolean parseResult(int resultCode, Intent intent) {
        return resultCode != Activity.RESULT_OK;
    }
}
