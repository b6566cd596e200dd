/*
 * Deferred task: when run, it calls j on the captured controller with the task and time, clears
 * the controller's z field, and then, after the scheduler's c() and d() calls, queues an rk1 job
 * on that scheduler.
 */
package h6;

import y5.rk1;

public final class c5_2 implements Runnable {
    public final e5_2 x;
    public final y4_2 v;
    public final long w;

    public c5_2(e5_2 controller, y4_2 task, long time) {
        x = controller;
        v = task;
        w = time;
    }

    @Override
    public final void run() {
        this.x.j(v, false, w);
        e5_2 controller = this.x;
        controller.z = null;
        t5_2 scheduler = ((r3_2) controller.v).r();
        scheduler.c();
        scheduler.d();
        scheduler.q(new rk1(scheduler, null, 3));
    }
}
