/*
 * A no-argument action with two modes chosen by the constructor. Mode 0 applies a picked
 * CategoryDto: it stores the category's name and clears three other states. Mode 1 builds a
 * DeleteItemAction from a repository, a project and two state holders, and hands it to U4.f_2.b
 * with the stored CoroutineScope. The fields typed Object change meaning by mode: coroutineScope
 * holds the CategoryDto in mode 0, and repository and project hold MutableStates. invoke() casts
 * each field according to AllFlags.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanRepository;
import com.telriza.app.luopanapi.Project;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class SessionActionTask implements Function0 {
    public final Object coroutineScope;
    public final MutableState localHostsState;
    // selects which action invoke() runs
    public final int AllFlags;
    public final MutableState newPublisherState;
    public final Object repository;
    public final Object project;

    /**
     * In mode 1, localHostsState holds a MutableIntState, which invoke() casts back before
     * building the delete task.
     */
    public SessionActionTask(CoroutineScope coroutineScope, LuopanRepository luopanRepository, Project project, MutableIntState mutableIntState, MutableState mutableState) {
        this.AllFlags = 1;
        this.coroutineScope = coroutineScope;
        this.repository = luopanRepository;
        this.project = project;
        this.localHostsState = mutableIntState;
        this.newPublisherState = mutableState;
    }

    public SessionActionTask(CategoryDto categoryDto, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4) {
        this.AllFlags = 0;
        this.coroutineScope = categoryDto;
        this.newPublisherState = mutableState;
        this.repository = mutableState2;
        this.project = mutableState3;
        this.localHostsState = mutableState4;
    }

    @Override
    public final Object invoke() {
        switch (this.AllFlags) {
            case 0: {
                CategoryDto categoryDto = (CategoryDto)this.coroutineScope;
                MutableState mutableState = this.newPublisherState;
                // Only the category name is copied into newPublisherState; the CategoryDto itself
                // is not stored in any state here.
                String string = categoryDto.getName();
                mutableState.setValue(string);
                MutableState mutableState2 = (MutableState)this.repository;
                mutableState2.setValue(null);
                MutableState mutableState3 = (MutableState)this.project;
                ConnectScreenKt.setCreatingNew(mutableState3, false);
                MutableState mutableState4 = this.localHostsState;
                mutableState4.setValue(null);
                return Unit.INSTANCE;
            }
        }
        CoroutineScope coroutineScope = (CoroutineScope)this.coroutineScope;
        LuopanRepository luopanRepository = (LuopanRepository)this.repository;
        Project project = (Project)this.project;
        MutableIntState mutableIntState = (MutableIntState)this.localHostsState;
        MutableState mutableState = this.newPublisherState;
        // invoke() returns right after handing this task on. Any effect of the delete on the two
        // states therefore happens inside DeleteItemAction, not in this action.
        DeleteItemAction deleteItemAction = new DeleteItemAction(luopanRepository, project, mutableIntState, mutableState, null);
        // The scope is passed along with two nulls and 3, and the returned value is ignored.
        U4.f_2.b(coroutineScope, null, null, deleteItemAction, 3);
        return Unit.INSTANCE;
    }
}
