/*
 * Holds one tab's route PageId, plain and solid icon values, and label.
 */
package com.telriza.app.screens

data class TabDef(val route: PageId, val icon: Int, val iconSolid: Int, val label: String)
