/*
 * Declares a single-method interface: e takes one P1 and returns R, extending ra.a_2<R>.
 */
package cb;

public interface l_2<P1, R> extends ra.a_2<R> {
    R e(P1 p0);
}
