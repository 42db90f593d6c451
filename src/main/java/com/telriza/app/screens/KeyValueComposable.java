/*
 * Shared callback for two composables: the kind set by the constructor decides whether i renders
 * MethodPickerKt.MethodPicker or V4ScreensDHubKt.TitledCard with the stored arguments. The fields
 * are typed loosely so both argument shapes fit, and each branch casts them back.
 */
package com.telriza.app.screens;

import android.content.Context;

import I4.a_2;
import I4.l_2;
import I4.p_2;

import com.telriza.app.liqi.LiqiScene;

import java.util.List;

import u0.k_2;
import u0.p1_2;

import u4.q_2;

public final class KeyValueComposable implements p_2 {
    public final int kind;
    public final String title;
    public final Object subject;
    public final Object hint;
    public final Object suffix;
    public final u4.c_2 content;
    public final int changed;
    public final int flags;
    /**
     * Sets kind 1, which the switch handles in its default branch; subject holds the scene, hint
     * the context and suffix the list.
     */
    public KeyValueComposable(LiqiScene subject, String title, Context hint, List suffix, l_2 content, int changed, int flags) {
        this.kind = 1;
        this.subject = subject;
        this.title = title;
        this.hint = hint;
        this.suffix = suffix;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }
    /**
     * Sets kind 0 for the card call; here subject, hint and suffix all hold strings.
     */
    public KeyValueComposable(String title, String subject, String hint, String suffix, a_2 content, int changed, int flags) {
        this.kind = 0;
        this.title = title;
        this.subject = subject;
        this.hint = hint;
        this.suffix = suffix;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }
    @Override
    public final Object i(Object composer, Object changedFlags) {
        switch (this.kind) {
            default: {
                // These casts assume the kind 1 constructor. Both branches force bit 0 of changed
                // on and pass flags unchanged.
                MethodPickerKt.MethodPicker(((LiqiScene) this.subject), this.title, ((Context) this.hint), ((List) this.suffix), ((l_2) this.content), ((k_2) composer), p1_2.b(this.changed | 1), this.flags);
                break;
            }
            case 0: {
                V4ScreensDHubKt.TitledCard(this.title, ((String) this.subject), ((String) this.hint), ((String) this.suffix), ((a_2) this.content), ((k_2) composer), p1_2.b(this.changed | 1), this.flags);
                break;
            }
        }
        return q_2.a;
    }
}
