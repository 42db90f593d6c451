/*
 * A minimal id and title reference to an adjacent piece.
 */
package com.telriza.app.dianji

data class DjPieceNav(val id: Int = 0, val title: String = "")
