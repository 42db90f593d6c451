/*
 * Holds state for OpenVideoRepository.call: one object slot, three int slots, a label and the last
 * result; r re-enters call with itself.
 */
package com.telriza.app.openvideo;

@C4.e_2(c = "com.telriza.app.openvideo.OpenVideoRepository", f = "OpenVideo.kt", l = {163, 163}, m = "call")
public final class CallContinuation<T> extends C4.c_2 {
    Object L$0;
    int I$0;
    int I$1;
    int I$2;
    int label;
    Object result;
    final OpenVideoRepository owner;

    public CallContinuation(OpenVideoRepository openVideoRepository,
        C4.c_2 continuation) {
        super(continuation);
        this.owner = openVideoRepository;
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Sets only the sign bit, so a label of 2 keeps its low value 2.
        this.label |= Integer.MIN_VALUE;
        return this.owner.call(null, this);
    }
}
