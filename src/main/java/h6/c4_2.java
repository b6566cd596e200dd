/*
 * Wraps one delegate and forwards work to it. One path queues a bundle for a known app id on the
 * delegate's scheduler. Another routes a log message to one of several logger channels, chosen by
 * a numeric level and two flags. A third calls c() on the delegate's scheduler. Each path casts
 * the delegate to the concrete type it needs, so the delegate's runtime type decides which of
 * these methods can be used.
 */
package h6;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import java.util.List;

import org.checkerframework.dataflow.qual.Pure;

public class c4_2 implements e4_2, w6_2 {
    public final e4_2 v;

    public c4_2(e4_2 delegate) {
        v = delegate;
    }

    @Override
    public final void a(String appId, Bundle bundle) {
        // A null or empty app id is logged when the host is present, and the bundle is dropped.
        // Otherwise an n6_2 task holding this wrapper, the id and the bundle is queued on the
        // delegate's scheduler.
        if (TextUtils.isEmpty(appId)) {
            r3_2 app = ((q6_2) v).G;
            if (app != null) {
                app.i().A.b("_err", "AppId not known when logging event");
            }
            return;
        }
        ((q6_2) v).u().m(new n6_2(this, appId, bundle));
    }

    public final void b(int level, String msg, List args, boolean flag, boolean flag2) {
        m2_2 sink;
        // Levels start at 1. Level 1 goes to H and level 4 goes to I. Levels 2 and 5 choose among
        // three channels using flag and flag2. Level 3, or any other value, falls back to G. For
        // example, level 5 with flag false and flag2 true selects D.
        int index = level - 1;
        if (index != 0) {
            if (index == 1) {
                o2_2 logger = ((r3_2) ((k3_2) v).v).i();
                if (!flag) {
                    sink = !flag2 ? logger.C : logger.A;
                } else {
                    sink = logger.B;
                }
            } else if (index != 3) {
                if (index != 4) {
                    sink = ((r3_2) ((k3_2) v).v).i().G;
                } else {
                    o2_2 logger = ((r3_2) ((k3_2) v).v).i();
                    if (!flag) {
                        sink = !flag2 ? logger.F : logger.D;
                    } else {
                        sink = logger.E;
                    }
                }
            } else {
                sink = ((r3_2) ((k3_2) v).v).i().I;
            }
        } else {
            sink = ((r3_2) ((k3_2) v).v).i().H;
        }
        // Only one to three arguments are passed on. An empty list, or one with more than three
        // entries, drops every argument and logs msg on its own.
        int size = args.size();
        if (size == 1) {
            sink.b(args.get(0), msg);
        } else if (size == 2) {
            sink.c(args.get(0), args.get(1), msg);
        } else if (size != 3) {
            sink.a(msg);
        } else {
            sink.d(msg, args.get(0), args.get(1), args.get(2));
        }
    }

    public c4_2(r3_2 delegate) {
        q5.l_2.h(delegate);
        this.v = delegate;
    }

    public void c() {
        ((r3_2) v).u().c();
    }

    @Override
    @Pure
    public final o2_2 i() {
        throw null;
    }

    @Override
    @Pure
    public final p3_2 u() {
        throw null;
    }

    @Override
    @Pure
    public final lb.e0_2 v() {
        throw null;
    }

    @Override
    @Pure
    public final u5.c_2 w() {
        throw null;
    }

    @Override
    @Pure
    public final Context x() {
        throw null;
    }
}
