/*
 * Saves the pending survey result to a building through the repository's retry wrapper. Once that
 * returns, the saving flag is cleared, and the result either closes two screens with a
 * confirmation toast or fills in the error message.
 */
package com.telriza.app.screens

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.BuildingDto
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.TfdmSave
import com.telriza.app.tfdm.TargetState

internal suspend fun saveBuildingSuspendLambda(repo: LuopanRepository, b: BuildingDto, ctx: Context, nav: NavActions, saving: MutableState<Boolean>, error: MutableState<String?>) {
            val id = b.id
            val saveState = TargetState.pendingSaveState
            val r = repo.callWithRetry {
                repo.tfdmUpdateBuilding(id, TfdmSave(
                    buildingId = id,
                    geoangle = TargetState.pendingSaveAxis?.let { a ->
                        (SurveyState2.targetTrueBearing ?: SurveyState2.targetZuoDeg)?.let {
                            // The true bearing is used when present, otherwise the sitting angle;
                            // the 'face' axis keeps it, and any other axis stores the opposite
                            // direction, e.g. 300 becomes 120.
                            if (a == "face") it else ((it + 180) % 360)
                        }
                    },
                    geojson = saveState.takeIf { it.isNotEmpty() },
                ))
            }
            saving.value = false
            if (r.isSuccess) {
                Toast.makeText(
                    ctx,
                    "已保存到「${TargetState.targetProjectName} · ${resolveDisplayName(b)}」,可在建筑三点菜单打开修改",
                    Toast.LENGTH_LONG
                ).show()
                nav.pop()
                nav.pop()
            } else {
                // When the result carries no message, a fixed fallback text is shown.
                error.value = r.errorMessage ?: "保存失败"
            }
}
