/*
 * Declares a single-method interface: k takes a P1 and a P2 and returns R.
 */
package cb;

public interface p<P1, P2, R> extends ra.a_2<R> {
    R k(P1 p0, P2 p1);
}
