/*
 * Holds fixed Compose content lambdas, each drawing one or two Text elements with preset colour,
 * size, weight or font from AppPalette and AppFonts. Each is stored once as a field of a single
 * object, so every use shares the same lambda instance. The RowScope-receiver lambdas fit button
 * content slots, the ColumnScope one stacks inside a column, and the receiver-less ones fill label
 * or placeholder slots. None of them reads or writes state.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.telriza.app.ui2.V4Fonts as AppFonts

/** Stateless @Composable lambdas shared by the screens. */

object ComposableLambdas {
    /**
     * The ColumnScope receiver makes the caption, the 4 dp spacer and the instruction stack
     * vertically, with the spacer setting the gap between the two texts.
     */
    @JvmField val cardSampleStrategyContent: @Composable ColumnScope.() -> Unit = @Composable {
        Text("采样策略 · 单次打点", fontSize = 13.sp, color = AppPalette.ink3)
        Spacer(Modifier.size(4.dp))
        // The instruction uses ink2 at 12 sp while the caption above uses ink3 at 13 sp, so the
        // two lines are styled differently on purpose.
        Text("走到建筑物 [向] 端 (大门外), 站定后按 [采集] 即取当前 RTK 单点", fontSize = 12.sp, color = AppPalette.ink2)
    }

    @JvmField val emptyCategoryTextContent: @Composable () -> Unit = @Composable {
        Text("(该分类暂无项目)", fontSize = 13.sp, color = AppPalette.ink4)
    }

    @JvmField val newProjectButtonContent: @Composable () -> Unit = @Composable {
        Text("\uFF0B 新建项目", color = AppPalette.red, fontWeight = FontWeight.Medium, fontSize = 15.sp)
    }

    /**
     * Bold with the heading font, the same styling as addBuildingButtonContent.
     */
    @JvmField val addDirectionLabel: @Composable () -> Unit = @Composable {
        Text("添加坐向", fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
    }

    @JvmField val directionNamePlaceholderContent: @Composable () -> Unit = @Composable {
        Text("坐向名称(如 后门向)")
    }

    /**
     * The RowScope receiver matches the content slot of Material3 buttons such as TextButton.
     */
    @JvmField val addTextButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text("添加", color = AppPalette.red, fontWeight = FontWeight.Bold)
    }

    @JvmField val cancelTextButtonContent: @Composable RowScope.() -> Unit = @Composable {
        Text("取消", color = AppPalette.ink2)
    }

    @JvmField val addBuildingButtonContent: @Composable () -> Unit = @Composable {
        Text("添加建筑", fontWeight = FontWeight.Bold, fontFamily = AppFonts.heading)
    }

    @JvmField val buildingNamePlaceholderContent: @Composable () -> Unit = @Composable {
        Text("建筑名称(选填,默认同类别)")
    }

    /**
     * This has the same text and style as addTextButtonContent but is a separate field, so editing
     * one leaves the other unchanged.
     */
    @JvmField val addTextButtonContent2: @Composable RowScope.() -> Unit = @Composable {
        Text("添加", color = AppPalette.red, fontWeight = FontWeight.Bold)
    }

    /**
     * This duplicates cancelTextButtonContent as an independent field.
     */
    @JvmField val cancelTextButtonContent2: @Composable RowScope.() -> Unit = @Composable {
        Text("取消", color = AppPalette.ink2)
    }
}
