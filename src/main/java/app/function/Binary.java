/*
 * Two-argument function type over kotlin.Function; invoke returns an R.
 */
package app.function;

import kotlin.Function;

public interface Binary<P1, P2, R> extends Function<R> {
    R invoke(P1 p1, P2 p2);
}
