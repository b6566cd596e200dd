/*
 * Declares no methods of its own; it only carries P1 to P3 and R over ra.a_2<R>.
 */
package cb;

public interface q_2<P1, P2, P3, R> extends ra.a_2<R> {}
