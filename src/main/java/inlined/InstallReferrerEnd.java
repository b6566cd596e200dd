/*
 * Library copy, out of the build (like the other copies in this tree): the install-referrer
 * client's endConnection() as the shrinker inlined it into InstallReferrerHandler's two teardown
 * blocks. The app now calls referrerClient.endConnection().
 */
package inlined;

import com.android.installreferrer.api.InstallReferrerClient;

final class InstallReferrerEnd {
    /**
     * unbindService runs only while connection.d is set, and d is cleared right after it, so a
     * repeat call skips unbindService, which throws IllegalArgumentException for a connection that
     * is not bound.
     */
    static void endConnection(InstallReferrerClient referrerClient) {
                // A client of any other class makes this cast throw ClassCastException.
                j2.a_2 connection = (j2.a_2) referrerClient;
                connection.a = 3;
                if (connection.d != null) {
                    a3.b_2.n("Unbinding from service.");
                    connection.b.unbindService(connection.d);
                    connection.d = null;
                }
                connection.c = null;
    }
}
