/*
 * Carries the state of a suspended DianjiRepository.callWww call in the int and object fields,
 * with label as its resume marker. r stores the resumed value and re-enters callWww with this
 * object so the call can continue.
 */
package com.telriza.app.dianji;

@C4.e_2(c = "com.telriza.app.dianji.DianjiRepository", f = "DianjiRepository.kt", l = {148, 156}, m = "callWww")
public final class DjRepositoryCallWwwContinuation<T> extends C4.c_2 {
    int I$0;
    int I$1;
    int I$2;
    Object L$0;
    int label;
    Object result;
    final DianjiRepository repository;

    public DjRepositoryCallWwwContinuation(DianjiRepository repository, A4.d_2<? super DjRepositoryCallWwwContinuation> continuation) {
        super((A4.d_2) continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // Sets the sign bit of label before re-entering callWww. The value travels in result, and
        // callWww receives null as its first argument.
        this.label |= Integer.MIN_VALUE;
        return this.repository.callWww(null, this);
    }
}
