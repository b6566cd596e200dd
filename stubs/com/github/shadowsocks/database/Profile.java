/*
 * Stand-in for the VPN core library's server profile (not served here): the fields the app fills.
 */
package com.github.shadowsocks.database;

public final class Profile {
    public long id;
    public String name = "";
    public String host = "";
    public int remotePort;
    public String password = "";
    public String method = "";
    /** The place of the profile in the list. */
    public long userOrder;
}
