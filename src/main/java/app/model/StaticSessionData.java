/*
 * Immutable SessionData that bundles the app, OS and device data given at construction and returns
 * them from the three accessors.
 */
package app.model;

public final class StaticSessionData extends SessionData {

    public final SessionData.AppData appData;

    public final SessionData.OsData osData;

    public final SessionData.DeviceData deviceData;

    public StaticSessionData(StaticAppData appData, StaticOsData osData, StaticDeviceData deviceData) {
        this.appData = appData;
        this.osData = osData;
        this.deviceData = deviceData;
    }

    @Override
    public SessionData.AppData appData() {
        return this.appData;
    }

    @Override
    public SessionData.DeviceData deviceData() {
        return this.deviceData;
    }

    @Override
    public SessionData.OsData osData() {
        return this.osData;
    }

    @Override
    public boolean equals(Object o) {
        if(o == this) {
            return true;
        } else if (o instanceof SessionData) {
            // Any SessionData with equal app, OS and device parts is equal, whatever its class; a
            // null part throws NullPointerException.
            SessionData other = (SessionData) o;
            return this.appData.equals(other.appData()) && this.osData.equals(other.osData()) && this.deviceData.equals(other.deviceData());
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        // The app hash is XORed with 1000003, then each later step multiplies the running value by
        // 1000003 and XORs in the next part's hash, with int overflow wrapping, so the parts are
        // mixed in the order app, OS, device.
        return ((this.appData.hashCode() ^ 1000003) * 1000003 ^ this.osData.hashCode()) * 1000003 ^ this.deviceData.hashCode();
    }

    public String toString() {
        return "StaticSessionData{appData=" + this.appData + ", osData=" + this.osData + ", deviceData=" + this.deviceData + "}";
    }
}
