/*
 * On every call, builds a new RenameCategoryLambda from the captured repository, category, string
 * and two state holders. It then hands that lambda to U4.f_2.b together with the captured
 * CoroutineScope. The action changes no state itself; all the work is left to the
 * RenameCategoryLambda.
 */
package com.telriza.app.ui2;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import com.telriza.app.luopanapi.CategoryDto;
import com.telriza.app.luopanapi.LuopanRepository;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.CoroutineScope;

public final class LaunchScopeAction implements Function0 {
    public final String answerLabels;
    public final MutableState loadingTaskActive;
    public final MutableIntState loadingCursor;
    public final CategoryDto replyLocator;
    public final LuopanRepository session;
    public final CoroutineScope wrapper;

    /**
     * All six values are fixed at construction, so every call uses the string captured then, not
     * any text entered later.
     */
    public LaunchScopeAction(CoroutineScope coroutineScope, LuopanRepository luopanRepository, CategoryDto categoryDto, String string, MutableIntState mutableIntState, MutableState mutableState) {
        this.wrapper = coroutineScope;
        this.session = luopanRepository;
        this.replyLocator = categoryDto;
        this.answerLabels = string;
        this.loadingCursor = mutableIntState;
        this.loadingTaskActive = mutableState;
    }

    @Override
    public final Object invoke() {
        CoroutineScope coroutineScope = this.wrapper;
        LuopanRepository luopanRepository = this.session;
        CategoryDto categoryDto = this.replyLocator;
        String string = this.answerLabels;
        MutableIntState mutableIntState = this.loadingCursor;
        MutableState mutableState = this.loadingTaskActive;
        RenameCategoryLambda renameCategoryLambda = new RenameCategoryLambda(luopanRepository, categoryDto, string, mutableIntState, mutableState, null);
        // The task is passed along with two nulls and 3. The return value is dropped, and Unit is
        // returned immediately.
        U4.f_2.b(coroutineScope, null, null, renameCategoryLambda, 3);
        return Unit.INSTANCE;
    }
}
