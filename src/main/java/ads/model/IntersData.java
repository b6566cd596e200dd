/*
 * Mutable record for one interstitial ad slot: its name, creation time and list of id strings with
 * an index, the loaded InterstitialAd, show and click caps with the names of their counters, state
 * flags, and optional dismiss and retry callbacks. Nothing here acts on the data. equals, hashCode
 * and toString cover all eighteen fields, so two instances match only when their ad objects and
 * callbacks also compare equal.
 */
package ads.model;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class IntersData {
    public long createTime;
    public int failedFlag;
    public boolean referIsShow;
    public Dismissable dismissCallBack;
    public InterstitialAd interstitialAd;
    public LoadedAction failToRetry = null;
    public boolean needReRequest = false;
    public String loadIp = "";

    public List<String> idList;
    public int idIndex = 0;
    public String name;
    /**
     * Rendered through AdStateHelper.vpStateName in toString, so the default 1 prints as V_OFF.
     */
    public int vpState = 1;
    /**
     * Default caps are 15 shows and 3 clicks, and nothing in this class enforces them.
     */
    public int maxShowNum = 15;
    public int maxClickNum = 3;
    public String showNumName = "";
    public String clickNumName = "";
    public String limitName = "";
    public boolean referIsFresh = true;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof IntersData)) {
            return false;
        }
        IntersData intersData = (IntersData) obj;
        // Intrinsics.areEqual is null-safe, but interstitialAd, dismissCallBack and failToRetry
        // compare by their own equals, so instances holding different callback objects differ
        // unless those types define equality.
        return Intrinsics.areEqual(this.name, intersData.name) && this.createTime == intersData.createTime && Intrinsics.areEqual(this.idList, intersData.idList) && this.idIndex == intersData.idIndex && Intrinsics.areEqual(this.interstitialAd, intersData.interstitialAd) && this.vpState == intersData.vpState && this.maxShowNum == intersData.maxShowNum && this.maxClickNum == intersData.maxClickNum && Intrinsics.areEqual(this.showNumName, intersData.showNumName) && Intrinsics.areEqual(this.clickNumName, intersData.clickNumName) && Intrinsics.areEqual(this.limitName, intersData.limitName) && this.failedFlag == intersData.failedFlag && this.referIsShow == intersData.referIsShow && this.referIsFresh == intersData.referIsFresh && Intrinsics.areEqual(this.dismissCallBack, intersData.dismissCallBack) && Intrinsics.areEqual(this.failToRetry, intersData.failToRetry) && this.needReRequest == intersData.needReRequest && Intrinsics.areEqual(this.loadIp, intersData.loadIp);
    }

    @Override
    public final int hashCode() {
        long time = this.createTime;
        // Folds createTime by XORing its high and low 32-bit halves: 0x100000002 gives 1 ^ 2 = 3.
        // name and idList are dereferenced directly, so a null in either throws
        // NullPointerException.
        int result = ((this.idList.hashCode() + (this.name.hashCode() * 31 + (int) (time ^ (time >>> 32))) * 31) * 31 + this.idIndex) * 31;
        InterstitialAd ad = this.interstitialAd;
        // Nullable references such as interstitialAd, dismissCallBack and failToRetry add 0 when
        // null, which keeps hashCode consistent with the null-tolerant equals.
        result = (result + (ad == null ? 0 : ad.hashCode())) * 31;
        result = (((this.vpState + result) * 31 + this.maxShowNum) * 31 + this.maxClickNum) * 31;
        result = (result + this.showNumName.hashCode()) * 31;
        result = (result + this.clickNumName.hashCode()) * 31;
        result = ((result + this.limitName.hashCode()) * 31 + this.failedFlag) * 31;
        // Booleans add 1 or 0 before the next multiplication by 31.
        result = (result + (this.referIsShow ? 1 : 0)) * 31;
        result = (result + (this.referIsFresh ? 1 : 0)) * 31;
        Dismissable callBack = this.dismissCallBack;
        result = (result + (callBack == null ? 0 : callBack.hashCode())) * 31;
        LoadedAction loadedAction = this.failToRetry;
        result = (result + (loadedAction == null ? 0 : loadedAction.hashCode())) * 31;
        result = (result + (this.needReRequest ? 1 : 0)) * 31;
        return this.loadIp.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("IntersData(name=");
        sb.append(this.name);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", idList=");
        sb.append(this.idList);
        sb.append(", idIndex=");
        sb.append(this.idIndex);
        sb.append(", interstitialAd=");
        sb.append(this.interstitialAd);
        sb.append(", vpState=");
        sb.append(AdStateHelper.vpStateName(this.vpState));
        sb.append(", maxShowNum=");
        sb.append(this.maxShowNum);
        sb.append(", maxClickNum=");
        sb.append(this.maxClickNum);
        sb.append(", showNumName=");
        sb.append(this.showNumName);
        sb.append(", clickNumName=");
        sb.append(this.clickNumName);
        sb.append(", limitName=");
        sb.append(this.limitName);
        sb.append(", failedFlag=");
        sb.append(this.failedFlag);
        sb.append(", referIsShow=");
        sb.append(this.referIsShow);
        sb.append(", referIsFresh=");
        sb.append(this.referIsFresh);
        sb.append(", dismissCallBack=");
        sb.append(this.dismissCallBack);
        sb.append(", failToRetry=");
        sb.append(this.failToRetry);
        sb.append(", needReRequest=");
        sb.append(this.needReRequest);
        sb.append(", loadIp=");
        sb.append(this.loadIp);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores the raw List unchecked into List<String>. Other fields keep their initializer values,
     * so vpState is 1 and referIsFresh is true, while referIsShow and needReRequest are set false.
     */
    public IntersData(String name, long createTime, List idList) {
        this.name = name;
        this.createTime = createTime;
        this.idList = idList;
        this.referIsShow = false;
        this.needReRequest = false;
    }
}
