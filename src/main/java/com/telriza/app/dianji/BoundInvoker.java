/*
 * Holds a text, an enabled flag and an action, and calls one of two functions with them later
 * using the composer passed to invoke. Kind 0 targets CategoryChip and every other kind targets
 * SelectableOption, both receiving the same three values in the same order.
 */
package com.telriza.app.dianji;

import app.function.Binary;
import app.function.Nullary;
import state.BitUtils;
import state.Composer;
import com.telriza.app.shop.AddressScreensKt;
import core.Unit;

public final class BoundInvoker implements Binary {
    public final Nullary action;
    
    public final int changedBits;
    
    public final int kind;
    
    public final boolean enabled;
    
    public final String text;
    
    /**
     * Arguments arrive as changedBits, kind, action, text, enabled, which is not the order the
     * targets take them.
     */
    public BoundInvoker(int changedBits, int kind, Nullary action, String text, boolean enabled) {
        int i = kind;
        this.kind = i;
        this.text = text;
        this.enabled = enabled;
        this.action = action;
        this.changedBits = changedBits;
    }

    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer;
        int switchResult = kind;
        // The second argument must be a non-null Integer: it is dereferenced but its value is
        // unused. The flags come only from changedBits with the lowest bit set, e.g. 2 becomes 3.
        composer = (Composer) obj;
        ((Integer) changed).intValue();
        switch (switchResult) {
            default: {
                int bits = changedBits;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(bits | forceBit);
                AddressScreensKt.SelectableOption(this.text, enabled, action, composer, flags);
                return Unit.INSTANCE;
            }
            case 0: {
                int bits = changedBits;
                int forceBit = 1;
                int flags = BitUtils.updateChangedFlags(bits | forceBit);
                DianjiChannelScreenKt.CategoryChip(this.text, enabled, action, composer, flags);
                return Unit.INSTANCE;
            }
        }
    }
}
