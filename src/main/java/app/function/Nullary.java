/*
 * Zero-argument function type over kotlin.Function; invoke returns an R.
 */
package app.function;

import kotlin.Function;

public interface Nullary<R> extends Function<R> {
    R invoke();
}
