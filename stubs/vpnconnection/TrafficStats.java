/*
 * Stand-in for the VPN core library's traffic figures (not served here): the rates of one report.
 */
package vpnconnection;

public final class TrafficStats {
    /** Bytes sent per second. */
    public final long txBps;
    /** Bytes received per second. */
    public final long rxBps;

    public TrafficStats(long txBps, long rxBps) {
        this.txBps = txBps;
        this.rxBps = rxBps;
    }
}
