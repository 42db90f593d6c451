/*
 * Composable content that shows a list of records, each with edit and delete actions. It shows a
 * hint label when the list is empty and edit mode is off. For each RecordDto it then builds a
 * one-line caption and two remembered callbacks, and passes them to
 * V4ScreensDHubKt.showLuopanItem. The delete callback also captures the scope, repository, error
 * state and reload key.
 */
package com.telriza.app.screens;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import kotlinx.coroutines.CoroutineScope;

public final class SubscriptionListContent implements Function2 {

    /**
     * Records are rendered in iteration order.
     */
    final List<com.telriza.app.luopanapi.RecordDto> subs;

    /**
     * Read once for the empty-list hint and again for each record, to pass the editing flag to
     * that item.
     */
    final MutableState<Boolean> editMode;

    final NavActions nav;

    final CoroutineScope scope;

    final com.telriza.app.luopanapi.LuopanRepository repo;

    final Function3<String, String, Function0<Unit>, Unit> confirmDelete;

    final MutableState<String> actionErr;

    /**
     * Handed to each delete action together with actionErr.
     */
    final u0.k0_2 reloadKey;

    public SubscriptionListContent(final List<com.telriza.app.luopanapi.RecordDto> subs, final MutableState<Boolean> editMode, final NavActions nav,
                            final CoroutineScope scope, final com.telriza.app.luopanapi.LuopanRepository repo,
                            final Function3<? super String, ? super String, ? super Function0<Unit>, Unit>
                                    confirmDelete,
                            final MutableState<String> actionErr, final u0.k0_2 reloadKey) {
        this.subs = subs;
        this.editMode = editMode;
        this.nav = nav;
        this.scope = scope;
        this.repo = repo;
        // The wildcard-typed callback is stored through a raw cast so that it fits the field's
        // exact type.
        this.confirmDelete = (Function3) confirmDelete;
        this.actionErr = actionErr;
        this.reloadKey = reloadKey;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer) o;
        // When the low two bits of the changed value equal 2 and the composer reports skipping,
        // the whole body is skipped; a value of 2 or 6 skips, while 3 runs.
        if ((((Number) o2).intValue() & 0x3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        else {
            composer.K(691129997);
            // The hint appears only when subs is empty and edit mode is off; in edit mode an empty
            // list renders nothing.
            if (subs.isEmpty() && !V4ScreensDHubKt.readBooleanState(this.editMode)) {
                V4ScreensDHubKt.MuteLabel(
                        "暂无门窗动象,点「＋动象」添加。",
                        true, (Composer) composer, 54, 0);
            }
            composer.y();
            final Iterable records = (Iterable) this.subs;
            final NavActions navActions = this.nav;
            final CoroutineScope coroutineScope = this.scope;
            final com.telriza.app.luopanapi.LuopanRepository luopanRepo = this.repo;
            final MutableState<Boolean> editModeState = this.editMode;
            final Function3<String, String, Function0<Unit>, Unit> onConfirmDelete = this.confirmDelete;
            final MutableState<String> actionErrState = this.actionErr;
            final u0.k0_2 reloadKeyState = this.reloadKey;
            final Iterator iterator = records.iterator();
            while (iterator.hasNext()) {
                final Object element = iterator.next();
                final com.telriza.app.luopanapi.RecordDto it = (com.telriza.app.luopanapi.RecordDto) element;
                // The pair from g1.C_2.r supplies the first and last parts of the caption.
                final Pair pair = g1.C_2.r(it);
                final String first = (String) pair.getFirst();
                final String second = (String) pair.getSecond();
                final Number deg = it.getLuopanDeg();
                // The degree text is " · 90.0°" for a degree of 90.0, and is empty when
                // getLuopanDeg returns null. It is passed with the pair parts and a " · "
                // separator to C3.a_2.h. String.format uses the default locale, so the decimal
                // mark may be a comma.
                final String line = C3.a_2.h(first,
                        deg != null
                        ? String.format(" \u00b7 %.1f\u00b0",
                        Arrays.copyOf(new Object[]{Double.valueOf(deg.doubleValue())}, 1)) : "", " \u00b7 ", second);
                final boolean editing = V4ScreensDHubKt.readBooleanState(editModeState);
                composer.K(-713176927);
                final Composer composer3 = composer;
                // If either composer check on navActions or the record returns true, or the slot
                // still holds the empty marker, a new DianjiSelectAction is created and
                // remembered; otherwise the stored one is reused.
                final boolean navChanged = composer3.J(navActions) | composer3.l(it);
                Object rememberedValue = composer3.rememberedValue();
                final Object empty = Composer.Companion.getEmpty();
                if (navChanged || rememberedValue == empty) {
                    rememberedValue = new com.telriza.app.dianji.DianjiSelectAction(it, 5, navActions);
                    composer3.updateRememberedValue(rememberedValue);
                }
                final Function0 onEdit = (Function0) rememberedValue;
                composer3.y();
                composer.K(-713175361);
                final Composer composer4 = composer;
                // The non-short-circuit | makes all three checks run on every pass, whereas ||
                // would skip the later calls once one returned true. The delete action is rebuilt
                // when any check returns true.
                final boolean deleteChanged = composer4.l(it) | composer4.l(coroutineScope) | composer4.l(luopanRepo);
                Object rememberedValue2 = composer4.rememberedValue();
                if (deleteChanged || rememberedValue2 == empty) {
                    rememberedValue2 = new com.telriza.app.shop.ShopDeleteConfirm(onConfirmDelete, it, coroutineScope, luopanRepo, actionErrState, reloadKeyState);
                    composer4.updateRememberedValue(rememberedValue2);
                }
                final Function0 onDelete = (Function0) rememberedValue2;
                composer.y();
                V4ScreensDHubKt.showLuopanItem(it, line, editing, onEdit, onDelete, (Composer) composer, 0);
            }
        }
        return Unit.INSTANCE;
    }
}
