/*
 * Stateless callback with two shared instances: it supplies a value read through the la_2
 * singleton, and it calls m() on each rr0 target it is given.
 */
package h6;

import d6.la_2;

import java.util.List;

import y5.br0;
import y5.rr0;

public final class c1_2 implements z1_2, br0 {
    public static final c1_2 v = new c1_2();
    public static final c1_2 w = new c1_2();

    @Override
    public Object a_8() {
        List list = b2_2.a;
        return la_2.w.a_6().d();
    }

    @Override
    public void d(Object target) {
        ((rr0) target).m();
    }
}
