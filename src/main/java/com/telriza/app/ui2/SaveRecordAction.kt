/*
 * Turns a three-string callback (name, category, subcategory) into a coroutine launch. Each call
 * starts a ProjectSaveAction on the given scope and hands it the repository, the context and the
 * Compose states for the list, result and dialog.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class SaveRecordAction(private val scope: CoroutineScope, private val repository: LuopanRepository, private val context: Context, private val listState: MutableState<List<FavoriteLuopanEntity>>, private val resultState: MutableState<SaveRecordResult?>, private val dialogState: MutableIntState) : (String, String, String) -> Unit {
    override fun invoke(name: String, cat: String, sub: String) {
        // ProjectSaveAction takes category and subcategory before the name, so the argument order
        // here differs from invoke's.
        scope.launch(block = ProjectSaveAction(repository, cat, sub, name, context, listState, resultState, dialogState))
    }
}
