/*
 * Runs one of two deferred actions, chosen by the constructor that built it and recorded in kind.
 * Kind 1 clears toggleState and then launches a ConfirmReceipt job in the given scope, handing it
 * the repository, order, context, references and shared state holders. Kind 0 either stops the
 * TtsController, when toggleState holds true, or starts speaking. To speak, it locates the current
 * block, finds the group that contains it, and passes the text of that group and every later one
 * to TtsController, along with a ChapterPageCallback.
 */
package com.telriza.app.book;

import android.content.Context;

import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.qingnang.TtsController;
import com.telriza.app.shop.ConfirmReceipt;
import com.telriza.app.shop.MallOrder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;

public final class ChapterLoadTask implements K4.a_2 {
    /**
     * 1 for the receipt constructor and 0 for the speech constructor. The Object fields hold
     * different types per kind, so every cast in c() depends on this value.
     */
    public final int kind;
    public final Object owner;
    public final t0.p0_2 toggleState;
    public final Object source;
    public final Object subject;
    public final Object env;
    public final Object primaryRef;
    public final Object secondaryRef;
    public final t0.p0_2 pageOffset;
    public final t0.p0_2 cpi;

    public ChapterLoadTask(D0.u_2 primaryRef, D0.u_2 secondaryRef, Z4.c_2 owner, Context env, LuopanRepository source, MallOrder subject, t0.p0_2 toggleState, t0.p0_2 pageOffset, t0.p0_2 cpi) {
        this.kind = 1;
        this.owner = owner;
        this.toggleState = toggleState;
        this.source = source;
        this.subject = subject;
        this.env = env;
        this.primaryRef = primaryRef;
        this.secondaryRef = secondaryRef;
        this.pageOffset = pageOffset;
        this.cpi = cpi;
    }

    public ChapterLoadTask(TtsController owner, List source, t0.p0_2 toggleState, g0.Q_2 env, List subject, e0.D_2 primaryRef, t0.p0_2 pageOffset, t0.p0_2 cpi, U4.E_2 secondaryRef) {
        this.kind = 0;
        this.owner = owner;
        this.source = source;
        this.toggleState = toggleState;
        this.env = env;
        this.subject = subject;
        this.primaryRef = primaryRef;
        this.pageOffset = pageOffset;
        this.cpi = cpi;
        this.secondaryRef = secondaryRef;
    }

    @Override
    public final Object c() {
        if (this.kind != 0) {
            // The state is cleared before the job is launched, so observers see null at once,
            // whatever the job later does.
            this.toggleState.setValue(null);
            MallOrder mallOrder = (MallOrder) this.subject;
            Z4.c_2 scope = (Z4.c_2) this.owner;
            LuopanRepository luopanRepository = (LuopanRepository) this.source;
            Context context = (Context) this.env;
            U4.f_2.b(scope, null, null, new ConfirmReceipt(luopanRepository, mallOrder, context, scope, (D0.u_2) this.primaryRef, (D0.u_2) this.secondaryRef, this.pageOffset, this.cpi, null), 3);
            return w4.q_2.a;
        }
        int screensInit = BookScreensKt.$r8$clinit;
        // toggleState must hold a non-null Boolean here. A true value only stops the controller
        // and returns.
        if (((Boolean) this.toggleState.getValue()).booleanValue()) {
            ((TtsController) this.owner).stop();
            return w4.q_2.a;
        }
        g0.Q_2 blockSource = (g0.Q_2) this.env;
        List blocks = (List) this.subject;
        List groups = (List) this.source;
        e0.D_2 pageLayout = (e0.D_2) this.primaryRef;
        int findBlockIndex = BookScreensKt.findBlockIndex(blockSource, blocks, groups, pageLayout, this.pageOffset, this.cpi);
        // Last group that starts at or before the current block
        ListIterator listIterator = groups.listIterator(groups.size());
        // Walks groups from the end, comparing each entry's a value, taken as a number, with
        // findBlockIndex. It breaks at the first match, leaving the iterator just before that
        // entry, or sets it to null when nothing qualifies.
        while (true) {
            if (listIterator.hasPrevious()) {
                if (((Number) ((w4.j_2) listIterator.previous()).a).intValue() <= findBlockIndex) {
                    break;
                }
            } else {
                listIterator = null;
                break;
            }
        }
        ListIterator match = listIterator;
        // After previous(), nextIndex() is the matched entry's position, and with no match speech
        // starts at 0. For example, entries whose a values are 0, 4 and 9, with block 6, give 1.
        int nextIndex = match == null ? 0 : match.nextIndex();
        Iterable remaining = x4.s_2.b0(groups, nextIndex);
        ArrayList texts = new ArrayList(x4.n_2.S(remaining));
        // Collects each remaining entry's b value as a String, keeping the order of groups.
        Iterator it = remaining.iterator();
        while (it.hasNext()) {
            texts.add((String) ((w4.j_2) it.next()).b);
        }
        ((TtsController) this.owner).speak(texts, new ChapterPageCallback(nextIndex, (U4.E_2) this.secondaryRef, blocks, blockSource, pageLayout, groups, this.pageOffset, this.cpi));
        return w4.q_2.a;
    }
}
