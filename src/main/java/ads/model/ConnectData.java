package ads.model;

import android.support.v4.media.b_2;
import db.l_2;
import k1.e;

public final class ConnectData {
    public int type = 1;
    public String county = "Los Angeles";
    public String host = "";
    public String pass = "";
    public String method = "";
    public int portStart = 1891;
    public int portEnd = 1894;

    public ConnectData() {
        this(0);
    }

    public ConnectData(int i) {
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectData)) {
            return false;
        }
        ConnectData connectData = (ConnectData) obj;
        return l_2.a(this.county, connectData.county) && this.type == connectData.type && l_2.a(this.host, connectData.host) && l_2.a(this.pass, connectData.pass) && l_2.a(this.method, connectData.method) && this.portStart == connectData.portStart && this.portEnd == connectData.portEnd;
    }

    @Override
    public final int hashCode() {
        return ((e.a(this.method, e.a(this.pass, e.a(this.host, ((this.county.hashCode() * 31) + this.type) * 31, 31), 31), 31) + this.portStart) * 31) + this.portEnd;
    }

    @Override
    public final String toString() {
        StringBuilder sb = b_2.a("ConnectData(county=");
        sb.append(this.county);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", pass=");
        sb.append(this.pass);
        sb.append(", method=");
        sb.append(this.method);
        sb.append(", portS=");
        sb.append(this.portStart);
        sb.append(", portE=");
        sb.append(this.portEnd);
        sb.append(')');
        return sb.toString();
    }
}
