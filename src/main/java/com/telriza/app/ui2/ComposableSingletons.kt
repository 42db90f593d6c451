/*
 * Holds composable lambdas that are built once as process-wide singletons and reused instead of
 * being recreated in each composition. Each one is created with composableLambdaInstance from a
 * numeric key, a false tracking flag and a body that delegates to a small private object's invoke.
 * Those bodies draw a building option row, two text-button labels and two dialog texts. Static
 * getters expose only the first and fourth lambdas.
 */
package com.telriza.app.ui2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import com.telriza.app.camera.CameraInitAction
import com.telriza.app.luopanapi.BuildingDto

object ComposableSingletons {
    /**
     * Stored as plain mutable static fields, so any reassignment changes what every later reader
     * and getter gets.
     */
    @JvmField
    var lambda_1: ComposableLambda = composableLambdaInstance(2127155470, false, @Composable { item: Any -> BindBuildingDialogContent(item) })

    @JvmField
    var lambda_2: ComposableLambda = composableLambdaInstance(1127169596, false, @Composable { rowScope: RowScope -> AddTextButtonLabel(rowScope) })

    @JvmField
    var lambda_3: ComposableLambda = composableLambdaInstance(-1763928514, false, @Composable { rowScope: RowScope -> CancelTextButtonLabel(rowScope) })

    @JvmField
    var lambda_4: ComposableLambda = composableLambdaInstance(88825539, false, @Composable { AddOrientationContent() })

    @JvmField
    var lambda_5: ComposableLambda = composableLambdaInstance(1570143487, false, @Composable { OrientationNameHintContent() })

    /**
     * Return whatever the fields hold at call time.
     */
    @JvmStatic
    fun getLambda1(): ComposableLambda = lambda_1

    @JvmStatic
    fun getLambda4(): ComposableLambda = lambda_4

    private object BindBuildingDialogContent {
        @Composable
        operator fun invoke(item: Any) {
            // The item must be a BuildingDto; any other type makes the cast throw
            // ClassCastException.
            val bld2 = item as BuildingDto
            val title = bld2.name
            // Remembered so the same CameraInitAction(5) instance is the click handler across
            // recompositions.
            val onClick: () -> Unit = remember { CameraInitAction(5) }
            val option: String
            // When the check on the building name passes, the fixed label 绑定建筑 is shown instead of
            // the name itself.
            if (S4.p_2.Y(title)) {
                option = "绑定建筑"
            }
            else {
                option = title
            }
            val title2 = option
            // The subtitle is always 按绑定建筑保存, and the flag passed is always true.
            OptionItem(bld2, title2, "按绑定建筑保存", true, null, onClick)
        }
    }

    private object AddTextButtonLabel {
        @Composable
        operator fun invoke(rowScope: RowScope) {
            // Accent color with the shared weight, which sets Add apart from the muted Cancel
            // label.
            Text("添加", color = AppColors.accent(), fontWeight = s1.B_2.h)
        }
    }

    private object CancelTextButtonLabel {
        @Composable
        operator fun invoke(rowScope: RowScope) {
            Text("取消", color = AppColors.textMuted())
        }
    }

    private object AddOrientationContent {
        @Composable
        operator fun invoke() {
            // Uses the title font family, unlike the other labels here.
            Text("添加坐向", fontWeight = s1.B_2.h, fontFamily = titleFontFamily())
        }
    }

    private object OrientationNameHintContent {
        @Composable
        operator fun invoke() {
            Text("坐向名称(如 后门向)")
        }
    }
}
