/*
 * Carries the suspended state of DianjiRepository.piece and re-enters that method through r().
 */
package com.telriza.app.dianji;

/** Continuation state of DianjiRepository.piece. */
@C4.e_2(c = "com.telriza.app.dianji.DianjiRepository", f = "DianjiRepository.kt", l = {43}, m = "piece")
public final class PieceContinuation extends C4.c_2 {

    int savedFirst;

    int savedSecond;

    Object result;

    int label;

    final DianjiRepository repository;

    public PieceContinuation(DianjiRepository repository, C4.c_2 completion) {
        super(completion);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // After the result is stored, the sign bit of label is set, so 1 becomes 0x80000001. This
        // same object is then handed back to piece with zero for both int arguments.
        this.label |= Integer.MIN_VALUE;
        return this.repository.piece(0, 0, this);
    }
}
