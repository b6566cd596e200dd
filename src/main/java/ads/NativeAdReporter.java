/*
 * Reports the revenue of each paid event for a shown native ad to NetManager.reportAdRevenue.
 * NativeAdListener installs it at impression time.
 */
package ads;

import com.google.android.gms.ads.AdValue;
import com.google.android.gms.ads.OnPaidEventListener;

import kotlin.jvm.internal.Intrinsics;

import app.database.netjobs.NetManager;

import ads.model.NativeData;

public final class NativeAdReporter implements OnPaidEventListener {
  private final NativeData nativeData;

  public NativeAdReporter(NativeData nativeData) {
    this.nativeData = nativeData;
  }

  @Override
  public final void onPaidEvent(AdValue adValue) {
    NativeData nativeData = this.nativeData;
    Intrinsics.checkNotNullParameter(nativeData, "$nativeData");
    // Uses the unit id at idIndex and the loadIp as they stand when the event fires.
    NetManager.reportAdRevenue(adValue, nativeData.idList.get(nativeData.idIndex), nativeData.name, "native", nativeData.loadIp);
  }
}
