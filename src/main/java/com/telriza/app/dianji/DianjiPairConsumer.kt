/*
 * Takes two arguments and, by kind, either opens the reader at a volume and piece or stores a
 * float in a map keyed by an int.
 */
package com.telriza.app.dianji

class DianjiPairConsumer(
    val kind: Int,
    val target: Any?
) : (Any?, Any?) -> Any? {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        when (kind) { 0 ->{
    val v = p1 as com.telriza.app.dianji.DjVolume
    val piece = p2 as com.telriza.app.dianji.Piece
    // Both ids are saved before the push so the reader page opens on them.
    DjStateSaver.setVolumeId(v.id)
    DjStateSaver.setPieceId(piece.id)
    (target as com.telriza.app.ui2.NavigationActions).push(com.telriza.app.ui2.AppPage.DIANJI_READ)
} ; else ->{
    (target as MutableMap<Int, Float>)[p1 as Int] = p2 as Float
} }
        return Unit
    }
}
