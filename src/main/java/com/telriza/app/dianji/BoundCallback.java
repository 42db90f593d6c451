/*
 * Defers a call to one of six functions until a composer is supplied. The constructor captures two
 * untyped arguments, a callback and a bit mask. invoke casts them to the types the function picked
 * by kind takes and calls it with the composer it receives. Casts happen only inside invoke, so a
 * kind paired with arguments of the wrong types fails there with a ClassCastException, not at
 * construction.
 */
package com.telriza.app.dianji;

import app.function.Binary;
import app.function.Unary;
import app.function.Nullary;
import core.Function;
import core.Unit;
import state.BitUtils;
import state.Composer;
import ui.Modifier;
import com.telriza.app.screens.AlignScreenKt;
import com.telriza.app.screens.BackupScreens;
import com.telriza.app.screens.LijiScreenKt;
import com.telriza.app.screens.LuopanHelper;
import com.telriza.app.screens.ProjectPageKt;
import java.util.List;

public final class BoundCallback implements Binary {
    /**
     * First captured argument, typed by kind: a List for kinds 0 to 2, a Nullary for kind 3 and a
     * String for any other kind.
     */
    public final Object first;
    
    public final int kind;
    
    /**
     * Second captured argument, also typed by kind: Integer for kind 0, String for 1, Modifier for
     * 2, Nullary for 3 and 4, and String for any other kind.
     */
    public final Object second;
    
    public final int changedBits;
    
    /**
     * Passed on as a Unary for kinds 0 and 1 and as a Nullary for every other kind.
     */
    public final Function callback;
    
    /**
     * Parameter order differs from field use: kind comes last, after changedBits.
     */
    public BoundCallback(Object first, Object second, Function callback, int changedBits, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.callback = callback;
        this.changedBits = changedBits;
    }

    /**
     * Returns Unit.INSTANCE for every kind. Every path dereferences the second argument, so it
     * must be a non-null Integer, but its value never reaches the target.
     */
    @Override
    public Object invoke(Object obj, Object changed) {
        Composer composer;
        int switchResult = kind;
        composer = (Composer) obj;
        Integer integer = (Integer) changed;
        switch (switchResult) {
            case 0:
                Function callback = this.callback;
                integer.intValue();
                int forceBit = 1;
                // The stored bits, with the lowest bit forced on, go through
                // BitUtils.updateChangedFlags; for example changedBits 4 becomes 5 before the
                // call, and 5 stays 5.
                int flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                DianjiChannelScreenKt.CategoryTabs(
                            (List) this.first, 
                            (Integer) this.second, 
                            (Unary) callback, 
                            composer, 
                            flags
                    );
                return Unit.INSTANCE;
            case 1:
                integer.intValue();
                // SelectableItemList takes its flags first and the List after the String, unlike
                // the other targets, so the captured fields appear in a different order here.
                AlignScreenKt.SelectableItemList(
                            BitUtils.updateChangedFlags(changedBits | 1), 
                            (Unary) this.callback,
                            (String) this.second,
                            (List) this.first, 
                            composer
                    );
                return Unit.INSTANCE;
            case 2:
                callback = this.callback;
                ((Number) changed).intValue();
                forceBit = 1;
                flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                BackupScreens.ImportPanel(
                            (List) this.first,
                            (Modifier) this.second,
                            (Nullary) callback,
                            composer, flags
                    );
                return Unit.INSTANCE;
            case 3:
                callback = this.callback;
                ((Number) changed).intValue();
                forceBit = 1;
                flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                LijiScreenKt.saveSection(
                            (Nullary) this.first,
                            (Nullary) this.second,
                            (Nullary) callback,
                            composer, flags
                    );
                return Unit.INSTANCE;
            case 4:
                callback = this.callback;
                ((Number) changed).intValue();
                forceBit = 1;
                flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                ProjectPageKt.deleteProjectDialog(
                            (String) this.first, 
                            (Nullary) this.second, 
                            (Nullary) callback, 
                            composer, flags
                    );
                return Unit.INSTANCE;
            // Any kind other than 0 to 4, negative values included, ends here.
            default:
                callback = this.callback;
                ((Number) changed).intValue();
                forceBit = 1;
                flags = BitUtils.updateChangedFlags(changedBits | forceBit);
                LuopanHelper.showInfoDialog(
                            (String) this.first,
                            (String) this.second,
                            (Nullary) callback,
                            composer, flags
                    );
                return Unit.INSTANCE;
        }
    }
}
