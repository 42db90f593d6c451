/*
 * Groups one piece's metadata and segments with optional links to the previous and next pieces.
 */
package com.telriza.app.dianji

data class DjPieceData(
    val piece: DjPieceInfo = DjPieceInfo(),
    val segs: List<DjSeg> = emptyList(),
    val prev: DjPieceNav? = null,
    val next: DjPieceNav? = null,
)
