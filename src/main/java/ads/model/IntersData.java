package ads.model;

import a5.a_2;
import android.support.v4.media.b_2;
import db.k_2;
import db.l_2;
import k1.e;
import u.g_2;

import java.util.List;

public final class IntersData {
    public long createTime;
    public int failedFlag;
    public boolean referIsShow;
    public Dismissable interstitialCallBack;
    public a_2 interstitialAd;
    public LoadedAction failToRetry = null;
    public boolean needReRequest = false;
    public String loadIp = "";

    public List<String> idList;
    public int idIndex = 0;
    public String name;
    public int vp_state = 1;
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
        return l_2.a(this.name, intersData.name) && this.createTime == intersData.createTime && l_2.a(this.idList, intersData.idList) && this.idIndex == intersData.idIndex && l_2.a(this.interstitialAd, intersData.interstitialAd) && this.vp_state == intersData.vp_state && this.maxShowNum == intersData.maxShowNum && this.maxClickNum == intersData.maxClickNum && l_2.a(this.showNumName, intersData.showNumName) && l_2.a(this.clickNumName, intersData.clickNumName) && l_2.a(this.limitName, intersData.limitName) && this.failedFlag == intersData.failedFlag && this.referIsShow == intersData.referIsShow && this.referIsFresh == intersData.referIsFresh && l_2.a(this.interstitialCallBack, intersData.interstitialCallBack) && l_2.a(this.failToRetry, intersData.failToRetry) && this.needReRequest == intersData.needReRequest && l_2.a(this.loadIp, intersData.loadIp);
    }

    @Override
    public final int hashCode() {
        long time = this.createTime;
        int result = ((this.idList.hashCode() + (this.name.hashCode() * 31 + (int) (time ^ (time >>> 32))) * 31) * 31 + this.idIndex) * 31;
        a_2 ad = this.interstitialAd;
        result = (result + (ad == null ? 0 : ad.hashCode())) * 31;
        result = (((g_2.b(this.vp_state) + result) * 31 + this.maxShowNum) * 31 + this.maxClickNum) * 31;
        result = e.a(this.showNumName, result, 31);
        result = e.a(this.clickNumName, result, 31);
        result = (e.a(this.limitName, result, 31) + this.failedFlag) * 31;
        result = (result + (this.referIsShow ? 1 : 0)) * 31;
        result = (result + (this.referIsFresh ? 1 : 0)) * 31;
        Dismissable callBack = this.interstitialCallBack;
        result = (result + (callBack == null ? 0 : callBack.hashCode())) * 31;
        LoadedAction loadedAction = this.failToRetry;
        result = (result + (loadedAction == null ? 0 : loadedAction.hashCode())) * 31;
        result = (result + (this.needReRequest ? 1 : 0)) * 31;
        return this.loadIp.hashCode() + result;
    }

    @Override
    public final String toString() {
        StringBuilder sb = b_2.a("IntersData(name=");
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
        sb.append(", referIsShow=");
        sb.append(this.referIsShow);
        sb.append(", referIsFresh=");
        sb.append(this.referIsFresh);
        sb.append(", dismissCallBack=");
        sb.append(this.interstitialCallBack);
        sb.append(", failToRetry=");
        sb.append(this.failToRetry);
        sb.append(", needReRequest=");
        sb.append(this.needReRequest);
        sb.append(", loadIp=");
        sb.append(this.loadIp);
        sb.append(')');
        return sb.toString();
    }

    public IntersData(String name, long createTime, List idList) {
        k_2.h(1, "vpState");
        this.name = name;
        this.createTime = createTime;
        this.idList = idList;
        this.referIsShow = false;
        this.needReRequest = false;
    }
}
