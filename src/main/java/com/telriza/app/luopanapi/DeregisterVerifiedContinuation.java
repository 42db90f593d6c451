/*
 * Suspension frame for LuopanRepository.deregisterVerified that records the resume value and calls
 * the method again with itself.
 */
package com.telriza.app.luopanapi;

/** 账号注销 */
@C4.e_2(c = "com.telriza.app.luopanapi.LuopanRepository", f = "LuopanRepository.kt", l = {17}, m = "deregisterVerified")
public final class DeregisterVerifiedContinuation extends C4.c_2 {
    Object result;
    int label;
    final LuopanRepository repository;

    public DeregisterVerifiedContinuation(LuopanRepository repository, C4.c_2 continuation) {
        super(continuation);
        this.repository = repository;
    }

    @Override
    public final Object r(Object obj) {
        this.result = obj;
        // OR-ing in the sign bit keeps the lower 31 bits of label unchanged while marking the call
        // as a resume.
        this.label |= Integer.MIN_VALUE;
        return repository.deregisterVerified(null, this);
    }
}
