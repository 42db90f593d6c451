/*
 * Gives a coroutine context element a fixed key and routes lookup, combination and key removal to
 * the shared default implementations, so a subclass only has to supply its key.
 */
package app.coroutines;

import coroutines.CoroutineContext.Element;
import coroutines.CoroutineContext.Element.DefaultImpls;
import coroutines.CoroutineContext.Key;

import functions.Function2;

public abstract class AbstractContextElement implements Element {

    public final Key<?> key;

    public AbstractContextElement(Key<?> key) {
        this.key = key;
    }

    @Override
    public <E extends Element> E get(Key<E> key) {
        return DefaultImpls.get(this, key);
    }

    @Override
    public final <R> R fold(R r, Function2<? super R, ? super Element, ? extends R> function2) {
        return function2.invoke(r, this);
    }

    @Override
    public final Key<?> getKey() {
        return this.key;
    }

    @Override
    public final CoroutineContext plus(CoroutineContext context) {
        return DefaultImpls.plus(this, context);
    }

    @Override
    public CoroutineContext minusKey(Key<?> key) {
        return DefaultImpls.minusKey(this, key);
    }
}
