package ads;

import ads.model.IntersData;

import adsdk.AdResult;
import adsdk.StatsListener;

import app.database.netjobs.NetManager;

public final class ImpressionReporter implements StatsListener {
    public final IntersData data;

    public ImpressionReporter(IntersData data) {
        this.data = data;
    }

    // 上报广告数据
    @Override
    public final void reportImpression(AdResult adResult) {
        // idIndex still points at the id that loaded, because onAdLoaded leaves it unchanged.
        NetManager.reportAdValue(adResult, data.idList.get(data.idIndex), data.name, "intersitial", data.loadIp);
    }
}
