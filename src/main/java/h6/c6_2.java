/*
 * Task that captures a callback, two strings and a flag when it is built. When run, it gets
 * metadata from the service's scheduler with n(false), after calling c() and d(), then queues an
 * f5_2 job carrying all of these so the callback receives the result later.
 */
package h6;

import com.google.android.gms.measurement.internal.AppMeasurementDynamiteService;

public final class c6_2 implements Runnable {
    public final AppMeasurementDynamiteService z;
    public final d6.w0_2 v;
    public final String w;
    public final String x;
    public final boolean y;

    public c6_2(AppMeasurementDynamiteService service, d6.w0_2 callback, String first, String second, boolean flag) {
        z = service;
        v = callback;
        w = first;
        x = second;
        y = flag;
    }

    @Override
    public final void run() {
        t5_2 scheduler = z.v.r();
        d6.w0_2 callback = this.v;
        String first = this.w;
        String second = this.x;
        boolean flag = this.y;
        scheduler.c();
        scheduler.d();
        z6_2 metadata = scheduler.n(false);
        scheduler.q(new f5_2(scheduler, first, second, metadata, flag, callback));
    }
}
