/*
 * Saves the current TFDM archive to one building through callWithRetry and turns the result into
 * UI state.
 */
package com.telriza.app.ui2

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TfdmSaveCall
import com.telriza.app.tfdm.TfdmStorage

/** 把当前 TFDM 存档保存到建筑，成功后提示并连退两级页面 */
class SaveBuildingCoroutine(
    private val repo: LuopanRepository,
    private val b: BuildingDto,
    private val ctx: Context,
    private val nav: NavigationActions,
    private val savingDelegate: MutableState<Boolean>,
    private val errorDelegate: MutableState<String?>,
) {
    suspend operator fun invoke() {
        // The call gets the building id, the repository and TfdmStorage.path(), and it finishes
        // before any state changes.
        val r = repo.callWithRetry(TfdmSaveCall(b.id, null, repo, TfdmStorage.path()))
        // The saving flag is cleared on both outcomes.
        savingDelegate.value = false
        if (r.e()) {
            Toast.makeText(
                ctx,
                "已保存到「${TfdmStorage.folderName()} · ${resolveDisplayName(b)}」,可在建筑三点菜单打开修改",
                Toast.LENGTH_LONG
            ).show()
            nav.pop()
            // The second pop goes back two pages in all.
            nav.pop()
        } else {
            // A null r.d() stores the fallback message, so this branch never writes null.
            errorDelegate.value = r.d() ?: "保存失败"
        }
    }
}
