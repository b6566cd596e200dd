/*
 * Mutable record for one native ad slot, shaped like IntersData but holding a NativeAd plus the
 * extra flags vp, refer, getCache and used, a layoutType, a view binder and a click listener.
 * Field initializers run before the constructor body even though most fields are declared after
 * it, so the constructor's assignments win. equals, hashCode and toString cover twenty-three
 * fields in one shared order, plus a nativeUseNormalCallBack entry with no backing field.
 */
package ads.model;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.gms.ads.nativead.NativeAd;

import java.util.List;

public final class NativeData {
    public long createTime;
    public int failedFlag;
    public int layoutType;
    public NativeClickListener nativeClickCallBack;
    public NativeAdBinder nativeBinding;
    /**
     * getCache has no initializer; the constructor sets it to true.
     */
    public boolean getCache;

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NativeData)) {
            return false;
        }
        NativeData nativeData = (NativeData) obj;
        // The null-versus-null term is always true, so only the twenty-three real fields decide
        // equality; nativeAd and the listener types compare by their own equals.
        return Intrinsics.areEqual(this.name, nativeData.name) && this.createTime == nativeData.createTime && Intrinsics.areEqual(this.idList, nativeData.idList) && this.idIndex == nativeData.idIndex && Intrinsics.areEqual(this.nativeAd, nativeData.nativeAd) && this.vpState == nativeData.vpState && this.maxShowNum == nativeData.maxShowNum && this.maxClickNum == nativeData.maxClickNum && Intrinsics.areEqual(this.showNumName, nativeData.showNumName) && Intrinsics.areEqual(this.clickNumName, nativeData.clickNumName) && Intrinsics.areEqual(this.limitName, nativeData.limitName) && this.failedFlag == nativeData.failedFlag && this.vp == nativeData.vp && this.refer == nativeData.refer && this.referIsShow == nativeData.referIsShow && this.referIsFresh == nativeData.referIsFresh && this.getCache == nativeData.getCache && this.used == nativeData.used && this.layoutType == nativeData.layoutType && Intrinsics.areEqual(this.failToRetry, nativeData.failToRetry) && Intrinsics.areEqual(this.nativeBinding, nativeData.nativeBinding) && Intrinsics.areEqual(this.nativeClickCallBack, nativeData.nativeClickCallBack) && Intrinsics.areEqual((Object) null, null) && Intrinsics.areEqual(this.loadIp, nativeData.loadIp);
    }

    @Override
    public final int hashCode() {
        long time = this.createTime;
        // Folds createTime the same way IntersData does, so 0x100000002 contributes 3. name,
        // idList and the String fields are dereferenced directly and must be non-null or this
        // throws.
        int result = ((this.idList.hashCode() + (this.name.hashCode() * 31 + (int) (time ^ (time >>> 32))) * 31) * 31 + this.idIndex) * 31;
        NativeAd ad = this.nativeAd;
        result = (result + (ad == null ? 0 : ad.hashCode())) * 31;
        result = (((this.vpState + result) * 31 + this.maxShowNum) * 31 + this.maxClickNum) * 31;
        result = (result + this.showNumName.hashCode()) * 31;
        result = (result + this.clickNumName.hashCode()) * 31;
        // Int fields such as failedFlag, vp and layoutType are added unchanged, and booleans add 1
        // or 0.
        result = (((result + this.limitName.hashCode()) * 31 + this.failedFlag) * 31 + this.vp) * 31;
        result = (result + (this.refer ? 1 : 0)) * 31;
        result = (result + (this.referIsShow ? 1 : 0)) * 31;
        result = (result + (this.referIsFresh ? 1 : 0)) * 31;
        result = (result + (this.getCache ? 1 : 0)) * 31;
        result = ((result + (this.used ? 1 : 0)) * 31 + this.layoutType) * 31;
        LoadedAction loadedAction = this.failToRetry;
        result = (result + (loadedAction == null ? 0 : loadedAction.hashCode())) * 31;
        NativeAdBinder nativeAdBinder = this.nativeBinding;
        result = (result + (nativeAdBinder == null ? 0 : nativeAdBinder.hashCode())) * 31;
        NativeClickListener nativeClickListener = this.nativeClickCallBack;
        // the trailing 0 stands for the always-null nativeUseNormalCallBack
        result = ((result + (nativeClickListener == null ? 0 : nativeClickListener.hashCode())) * 31 + 0) * 31;
        return this.loadIp.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("NativeData(name=");
        sb.append(this.name);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", idList=");
        sb.append(this.idList);
        sb.append(", idIndex=");
        sb.append(this.idIndex);
        // nativeAd prints under the label native, and vp prints under vpStateFlag as a raw number,
        // while vpState goes through vpStateName.
        sb.append(", native=");
        sb.append(this.nativeAd);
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
        sb.append(", vpStateFlag=");
        sb.append(this.vp);
        sb.append(", refer=");
        sb.append(this.refer);
        sb.append(", referIsShow=");
        sb.append(this.referIsShow);
        sb.append(", referIsFresh=");
        sb.append(this.referIsFresh);
        sb.append(", getCache=");
        sb.append(this.getCache);
        sb.append(", used=");
        sb.append(this.used);
        sb.append(", layoutType=");
        sb.append(this.layoutType);
        sb.append(", failToRetry=");
        sb.append(this.failToRetry);
        sb.append(", nativeBinding=");
        sb.append(this.nativeBinding);
        sb.append(", nativeClickCallBack=");
        sb.append(this.nativeClickCallBack);
        sb.append(", nativeUseNormalCallBack=");
        // Appending a null Object writes the text null, so this entry never varies.
        sb.append((Object) null);
        sb.append(", loadIp=");
        sb.append(this.loadIp);
        sb.append(')');
        return sb.toString();
    }

    /**
     * Stores the raw List unchecked. Most assignments repeat the initializer values; the ones that
     * change state set referIsShow and getCache to true and layoutType to 1, instead of the false
     * and 0 a field without an initializer would hold.
     */
    public NativeData(String name, long createTime, List idList) {
        this.name = name;
        this.createTime = createTime;
        this.idList = idList;
        this.vp = 0;
        this.refer = false;
        this.referIsShow = true;
        this.getCache = true;
        this.used = false;
        this.layoutType = 1;
        this.failToRetry = null;
        this.nativeBinding = null;
        this.nativeClickCallBack = null;
        this.loadIp = "";
    }

    public List<String> idList;
    public int idIndex = 0;
    /**
     * nativeAd starts null and contributes 0 to hashCode while it stays null.
     */
    public NativeAd nativeAd = null;
    public String name;
    /**
     * The default 1 renders as V_OFF through vpStateName; vp is a separate int that toString never
     * decodes.
     */
    public int vpState = 1;
    public int maxShowNum = 15;
    public int maxClickNum = 3;
    public String showNumName = "";
    public String clickNumName = "";
    public String limitName = "";
    public int vp = 0;
    public boolean refer = false;
    /**
     * This field has no initializer, so it is false until the constructor sets it true, unlike
     * IntersData, where it stays false.
     */
    public boolean referIsShow;
    public boolean referIsFresh = true;
    public boolean used = false;
    /**
     * failToRetry, like nativeBinding and nativeClickCallBack, may be null and adds 0 to hashCode
     * when it is.
     */
    public LoadedAction failToRetry = null;
    public String loadIp = "";
}
