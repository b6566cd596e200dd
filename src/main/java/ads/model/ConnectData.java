/*
 * Mutable value holder for a connection setting: a type, a county, host, pass, method and a port
 * range that defaults to 1891 through 1894. equals, hashCode and toString all cover the same seven
 * fields.
 */
package ads.model;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectData {
    public int type = 1;
    public String county = "Los Angeles";
    public String host = "";
    public String pass = "";
    public String method = "";
    public int portStart = 1891;
    public int portEnd = 1894;

    public ConnectData() {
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
        // Intrinsics.areEqual treats two nulls as equal, so this comparison tolerates null strings
        // even though hashCode does not.
        return Intrinsics.areEqual(this.county, connectData.county) && this.type == connectData.type && Intrinsics.areEqual(this.host, connectData.host) && Intrinsics.areEqual(this.pass, connectData.pass) && Intrinsics.areEqual(this.method, connectData.method) && this.portStart == connectData.portStart && this.portEnd == connectData.portEnd;
    }

    @Override
    public final int hashCode() {
        // Calls hashCode on county, host, pass and method directly, so each must be non-null;
        // fields are folded in the order equals tests them, multiplying by 31 between steps.
        int result = ((this.county.hashCode() * 31) + this.type) * 31;
        result = (result + this.host.hashCode()) * 31;
        result = (result + this.pass.hashCode()) * 31;
        result = (result + this.method.hashCode()) * 31;
        return ((result + this.portStart) * 31) + this.portEnd;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ConnectData(county=");
        sb.append(this.county);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", host=");
        sb.append(this.host);
        sb.append(", pass=");
        sb.append(this.pass);
        sb.append(", method=");
        sb.append(this.method);
        // The port fields appear in the text under the short labels portS and portE.
        sb.append(", portS=");
        sb.append(this.portStart);
        sb.append(", portE=");
        sb.append(this.portEnd);
        sb.append(')');
        return sb.toString();
    }
}
