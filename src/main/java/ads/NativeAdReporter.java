package ads;

import db.l_2;

import q4.g_2;
import q4.m_2;

import app.database.netjobs.NetManager;

import ads.model.NativeData;

/**
 * Reports revenue for the slot it was created with.
 */
public final class NativeAdReporter implements m_2 {
  private final NativeData nativeData;

  public NativeAdReporter(NativeData nativeData) {
    this.nativeData = nativeData;
  }

  @Override
  public final void a(g_2 adValue) {
    NativeData nativeData = this.nativeData;
    l_2.f(nativeData, "$nativeData");
    // Reports against the id at the current idIndex, together with the loadIp stored when the
    // request was sent.
    NetManager.reportAdRevenue(adValue, nativeData.idList.get(nativeData.idIndex), nativeData.name, "native", nativeData.loadIp);
  }
}
