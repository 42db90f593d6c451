/*
 * Renders a list of LuopanRecord items as cards, given a composer and an int flag word. When the
 * list is empty and edit mode is off, it shows a caption instead. For each record it builds a
 * summary line from FangLabels and the record's angle. It then gets open, note and delete
 * callbacks that are kept in the composer and rebuilt only when some of the objects they capture
 * change. The state holders come from the caller: the note callback is given the note-target
 * state, and the delete callback is given the error and reload-key states.
 */
package com.telriza.app.ui2;

import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

public final class SubjectListComposable implements K4.Function2 {

    final List<com.telriza.app.luopanapi.LuopanRecord> subs;

    final t0.MutableState<Boolean> editModeDelegate;

    final NavigationActions nav;

    final U4.CoroutineScope scope;
    final com.telriza.app.luopanapi.LuopanRepository repo;

    final t0.MutableState<com.telriza.app.luopanapi.LuopanRecord> noteTargetDelegate;

    /**
     * This callback takes two strings and an action. It is handed to each record's delete action
     * together with the record.
     */
    final K4.Function3<String, String, K4.Function0<w4.Unit>, w4.Unit> confirmDel;
    final t0.MutableState<String> actionErrDelegate;
    final t0.MutableIntState reloadKeyDelegate;

    public SubjectListComposable(
            List<com.telriza.app.luopanapi.LuopanRecord> subs,
            t0.MutableState<Boolean> editModeDelegate,
            NavigationActions nav,
            U4.CoroutineScope scope,
            com.telriza.app.luopanapi.LuopanRepository repo,
            t0.MutableState<com.telriza.app.luopanapi.LuopanRecord> noteTargetDelegate,
            K4.Function3<? super String, ? super String, ? super K4.Function0<w4.Unit>, w4.Unit>
                    confirmDel,
            t0.MutableState<String> actionErrDelegate,
            t0.MutableIntState reloadKeyDelegate) {
        this.subs = subs;
        this.editModeDelegate = editModeDelegate;
        this.nav = nav;
        this.scope = scope;
        this.repo = repo;
        this.noteTargetDelegate = noteTargetDelegate;
        // The double cast only narrows the wildcard Function3 type; it is unchecked and does
        // nothing at runtime.
        this.confirmDel = (K4.Function3<String, String, K4.Function0<w4.Unit>, w4.Unit>) (K4.Function3) confirmDel;
        this.actionErrDelegate = actionErrDelegate;
        this.reloadKeyDelegate = reloadKeyDelegate;
    }

    @Override // K4.Function2
    public final Object invoke(Object obj, Object obj2) {
        t0.Composer composer = (t0.Composer) obj;
        // When the low two bits of the flag word equal 2 and composer.B() returns true, only
        // composer.e() runs and no cards are built.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.B()) {
            composer.e();
        } else {
            // Each composer.K call with its own integer key is closed by a composer.x call before
            // the next K. Keep these pairs balanced and in order when adding or removing blocks.
            composer.K(691168077);

            List<com.telriza.app.luopanapi.LuopanRecord> list = subs;
            // An empty list with edit mode on shows no caption, and the loop below adds nothing
            // either.
            if (list.isEmpty() && !V4ScreensDHubKt.isEditMode(editModeDelegate)) {
                V4ScreensDHubKt.showMuteCaption(
                        "暂无门窗动象,点「\uFF0b动象」添加。", true, composer, 54, 0);
            }
            composer.x();
            Iterable iterable = list;
            NavigationActions navigationActions = nav;
            U4.CoroutineScope coroutineScope = scope;
            com.telriza.app.luopanapi.LuopanRepository luopanRepository = repo;
            t0.MutableState editMode = editModeDelegate;
            t0.MutableState noteTarget = noteTargetDelegate;
            K4.Function3 confirmDelete = confirmDel;
            t0.MutableState actionErr = actionErrDelegate;
            t0.MutableIntState reloadKey = reloadKeyDelegate;
            Iterator it = iterable.iterator();
            while (it.hasNext()) {
                com.telriza.app.luopanapi.LuopanRecord luopanRecord = (com.telriza.app.luopanapi.LuopanRecord) it.next();
                w4.Pair labels = fang.FangLabels.labels(luopanRecord);
                String direction = (String) labels.first;
                String detail = (String) labels.second;
                Number angle = luopanRecord.getAngle();
                // The angle suffix is a middle dot, the value rounded to one decimal and a degree
                // sign; for example, 123.456 becomes 123.5. String.format uses the default locale,
                // so the decimal separator can vary.
                String label = String.format(" \u00b7 %.1f\u00b0", Arrays.copyOf(new Object[]{
                            Double.valueOf(angle != null ? angle.doubleValue() : Double.NaN)
                        },
                        1));
                // A null angle is first formatted as NaN and then thrown away, leaving an empty
                // suffix so the line reads direction, dot, detail.
                if (angle == null) {
                    label = "";
                }

                boolean editing = V4ScreensDHubKt.isEditMode(editMode);
                composer.K(-713138847);
                // The open action is rebuilt when either the navigation object or the record
                // changes. The non-short-circuit | makes both checks run on every pass.
                boolean openChanged = composer.J(navigationActions) | composer.m(luopanRecord);
                Object openRemembered = composer.h();
                Object empty = t0.Composer.Companion.Empty;
                if (openChanged || openRemembered == empty) {
                    openRemembered = new com.telriza.app.dianji.DjActionRunnable(
                            luopanRecord, 6, navigationActions);
                    composer.z(openRemembered);
                }
                K4.Function0 openAction = (K4.Function0) openRemembered;
                composer.x();
                composer.K(-713137392);
                // The note action is keyed only on the record; noteTarget is captured but not
                // checked, so a new state holder alone does not rebuild it.
                boolean noteChanged = composer.m(luopanRecord);
                Object noteRemembered = composer.h();
                if (noteChanged || noteRemembered == empty) {
                    noteRemembered = new SetStateValueAction(luopanRecord, noteTarget, 1);
                    composer.z(noteRemembered);
                }
                K4.Function0 noteAction = (K4.Function0) noteRemembered;
                composer.x();
                composer.K(-713136353);
                // Delete is rebuilt when the record, scope or repository changes. confirmDelete,
                // actionErr and reloadKey are captured but not compared.
                boolean deleteChanged = composer.m(luopanRecord) | composer.m(coroutineScope) | composer.m(luopanRepository);
                Object deleteRemembered = composer.h();
                if (deleteChanged || deleteRemembered == empty) {
                    deleteRemembered = new com.telriza.app.shop.ActionRecordDeleter(confirmDelete, luopanRecord, coroutineScope,
                            luopanRepository, actionErr, reloadKey);
                    composer.z(deleteRemembered);
                }
                K4.Function0 deleteAction = (K4.Function0) deleteRemembered;
                composer.x();
                // The card text joins direction, the angle suffix, a dot separator and detail.
                // With a null angle it becomes direction, dot, detail.
                V4ScreensDHubKt.ItemCard(luopanRecord, direction + label + " \u00b7 " + detail, editing, openAction,
                        noteAction, deleteAction, composer, 0);
            }
        }
        return w4.Unit.INSTANCE;
    }
}
