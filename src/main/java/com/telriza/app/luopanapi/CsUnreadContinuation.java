/*
 * Suspension frame for LuopanRepository.csUnread: r stores the value delivered on resume and calls
 * csUnread again with this frame, so the method can continue from the saved label.
 */
package com.telriza.app.luopanapi;

/** Continuation of csUnread */
@C4.e_2(c = "com.telriza.app.luopanapi.LuopanRepository", f = "LuopanRepository.kt", l = {283}, m = "csUnread")
public final class CsUnreadContinuation extends C4.c_2 {
    Object result;
    int label;
    final LuopanRepository repository;

    public CsUnreadContinuation(LuopanRepository repository, C4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return repository.csUnread(this);
    }
}
