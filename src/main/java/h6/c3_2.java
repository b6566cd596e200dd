/*
 * Checks whether the installed Play Store has at least a fixed version code. A missing package
 * manager or any exception while reading the package is logged and treated as false.
 */
package h6;

public final class c3_2 {
    public final r3_2 a;

    public c3_2(q6_2 host) {
        a = host.G;
    }

    public final boolean a() {
        try {
            v5.b_2 wrapper = v5.c_2.a(a.v);
            if (wrapper == null) {
                a.i().I.a("Failed to get PackageManager for Install Referrer Play Store compatibility check");
                return false;
            }
            return wrapper.b("com.android.vending", 128).versionCode >= 80837300;
        } catch (Exception e) {
            a.i().I.b(e, "Failed to retrieve Play Store version for Install Referrer");
            return false;
        }
    }
}
