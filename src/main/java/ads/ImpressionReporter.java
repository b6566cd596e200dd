/*
 * Forwards each paid-event value for an interstitial to NetManager.reportAdRevenue, tagged with
 * the ad unit id at idIndex, the placement name, a format label and the load-time IP.
 */
package ads;

import ads.model.IntersData;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import app.database.netjobs.NetManager;

public final class ImpressionReporter implements OnPaidEventListener {
    public final IntersData data;

    public ImpressionReporter(IntersData data) {
        this.data = data;
    }

    // 上报广告数据
    @Override
    public final void onPaidEvent(AdValue adValue) {
        NetManager.reportAdRevenue(adValue, data.idList.get(data.idIndex), data.name, "intersitial", data.loadIp);
    }
}
