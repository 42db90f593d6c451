/*
 * Closes an edit in two stages. First it clears the editing and dialog states and puts a fixed
 * text in message. Then it launches PendingMarkSync in the captured scope with the item id, the
 * DjRepository, the page index and the loading state.
 */
package com.telriza.app.dianji;

import coroutines.CoroutineBuildersKt;
import coroutines.CoroutineScope;
import app.function.Nullary;
import state.MutableIntState;
import state.MutableState;
import core.Unit;

public final class SaveAnnotationAction implements Nullary {
    public final MutableState showDialog;
    
    public final CoroutineScope scope;
    
    public final MutableState message;
    
    public final MutableState editing;
    
    public final int itemId;
    
    public final MutableIntState pageIndex;
    
    public final MutableState loading;
    
    public final DjRepository annotation;
    
    public SaveAnnotationAction(CoroutineScope scope, MutableState editing, MutableState showDialog, MutableState message, 
            DjRepository annotation, int itemId, MutableIntState pageIndex, MutableState loading) {
        this.scope = scope;
        this.editing = editing;
        this.showDialog = showDialog;
        this.message = message;
        this.annotation = annotation;
        this.itemId = itemId;
        this.pageIndex = pageIndex;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        this.editing.setValue(null);
        this.showDialog.setValue(null);
        this.message.setValue("已保存批注");
        // The three states are already updated when launch is called, whatever the launched block
        // later does with pageIndex and loading.
        CoroutineBuildersKt.launch(this.scope, null, null, new PendingMarkSync(this.itemId, this.annotation, this.pageIndex, this.loading, null), 3);
        return Unit.INSTANCE;
    }
}
