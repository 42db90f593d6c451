/*
 * One-argument function type over kotlin.Function; invoke returns an R.
 */
package app.function;

import kotlin.Function;

public interface Unary<P1, R> extends Function<R> {
    R invoke(P1 p);
}
