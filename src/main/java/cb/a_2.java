/*
 * Declares a single-method interface: m takes no arguments and returns R, extending ra.a_2<R>.
 */
package cb;

public interface a_2<R> extends ra.a_2<R> {
    R m();
}
