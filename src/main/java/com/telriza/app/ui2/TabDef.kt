/*
 * One navigation tab: its route, its outline and solid icons, and its label.
 */
package com.telriza.app.ui2

internal data class TabDef(val route: AppPage, val icon: Int, val iconSolid: Int, val label: String)
