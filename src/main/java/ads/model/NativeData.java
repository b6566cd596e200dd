package ads.model;

import android.support.v4.media.b_2;
import db.k_2;
import db.l_2;
import e5.c_2;
import k1.e;
import u.g_2;

import java.util.List;

public final class NativeData {
    public long createTime;
    public int failedFlag;
    public int layoutType;
    public NativeClickListener nativeClickCallBack;
    public NativeAdBinder nativeBinding;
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
        return l_2.a(this.name, nativeData.name) && this.createTime == nativeData.createTime && l_2.a(this.idList, nativeData.idList) && this.idIndex == nativeData.idIndex && l_2.a(this.nativeAd, nativeData.nativeAd) && this.vp_state == nativeData.vp_state && this.maxShowNum == nativeData.maxShowNum && this.maxClickNum == nativeData.maxClickNum && l_2.a(this.showNumName, nativeData.showNumName) && l_2.a(this.clickNumName, nativeData.clickNumName) && l_2.a(this.limitName, nativeData.limitName) && this.failedFlag == nativeData.failedFlag && this.vp == nativeData.vp && this.refer == nativeData.refer && this.referIsShow == nativeData.referIsShow && this.referIsFresh == nativeData.referIsFresh && this.getCache == nativeData.getCache && this.used == nativeData.used && this.layoutType == nativeData.layoutType && l_2.a(this.failToRetry, nativeData.failToRetry) && l_2.a(this.nativeBinding, nativeData.nativeBinding) && l_2.a(this.nativeClickCallBack, nativeData.nativeClickCallBack) && l_2.a(null, null) && l_2.a(this.loadIp, nativeData.loadIp);
    }

    @Override
    public final int hashCode() {
        long time = this.createTime;
        int result = ((this.idList.hashCode() + (this.name.hashCode() * 31 + (int) (time ^ (time >>> 32))) * 31) * 31 + this.idIndex) * 31;
        c_2 ad = this.nativeAd;
        result = (result + (ad == null ? 0 : ad.hashCode())) * 31;
        result = (((g_2.b(this.vp_state) + result) * 31 + this.maxShowNum) * 31 + this.maxClickNum) * 31;
        result = e.a(this.showNumName, result, 31);
        result = e.a(this.clickNumName, result, 31);
        result = ((e.a(this.limitName, result, 31) + this.failedFlag) * 31 + this.vp) * 31;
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
        StringBuilder sb = b_2.a("NativeData(name=");
        sb.append(this.name);
        sb.append(", createTime=");
        sb.append(this.createTime);
        sb.append(", idList=");
        sb.append(this.idList);
        sb.append(", idIndex=");
        sb.append(this.idIndex);
        sb.append(", native=");
        sb.append(this.nativeAd);
        sb.append(", vpState=");
        sb.append(AdStateHelper.vpStateName(this.vp_state));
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
        sb.append((Object) null);
        sb.append(", loadIp=");
        sb.append(this.loadIp);
        sb.append(')');
        return sb.toString();
    }

    public NativeData(String name, long createTime, List idList) {
        k_2.h(1, "vpState");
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
    public c_2 nativeAd = null;
    public String name;
    public int vp_state = 1;
    public int maxShowNum = 15;
    public int maxClickNum = 3;
    public String showNumName = "";
    public String clickNumName = "";
    public String limitName = "";
    public int vp = 0;
    public boolean refer = false;
    public boolean referIsShow;
    public boolean referIsFresh = true;
    public boolean used = false;
    public LoadedAction failToRetry = null;
    public String loadIp = "";
}
