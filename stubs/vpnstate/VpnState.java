/*
 * Stand-in for the VPN core library's service state (not served here). The core reports a state
 * by its ordinal, so the order of the constants is part of the contract.
 */
package vpnstate;

public enum VpnState {
    Idle, Connecting, Connected, Stopping, Stopped
}
