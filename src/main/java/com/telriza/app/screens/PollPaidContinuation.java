/*
 * Resume object for the suspend function V4ScreensMemberKt.MemberCenterScreen$pollPaid. It keeps
 * that function's progress between suspensions in plain fields: two ints, three object slots, the
 * resume label and the last result. Each resume stores the result and calls the function again
 * with this object as its last argument.
 */
package com.telriza.app.screens;

@A4.f_2(c = "com.telriza.app.v4.V4ScreensMemberKt", f = "V4ScreensMember.kt", l = {232, 233}, m = "MemberCenterScreen$pollPaid")
public final class PollPaidContinuation extends A4.d_2 {
    // The saved fields are package-private, so the suspend function in this same package can read
    // and write them directly.
    int savedInt0;
    int savedInt1;
    Object savedArg0;
    Object savedArg1;
    Object savedArg2;
    int label;
    Object result;

    public PollPaidContinuation(y4.d_2 continuation) {
        super(continuation);
    }

    @Override
    public final Object r(Object result) {
        this.result = result;
        // Flag the resumed call before re-entering the suspend function.
        this.label |= 0x80000000;
        // The ordinary arguments are passed as null, so anything the function needs after resuming
        // must come from this object's saved fields.
        return V4ScreensMemberKt.MemberCenterScreen$pollPaid(null, null, null, this);
    }
}
