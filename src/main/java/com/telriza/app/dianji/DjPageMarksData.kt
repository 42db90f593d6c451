/*
 * Page marks that may arrive as three separate lists or as one flat row list; the getters fold
 * flat rows into notes, favourites or highlights.
 */
package com.telriza.app.dianji

import com.google.gson.annotations.SerializedName

data class DjPageMarksData(
    @SerializedName("notes")
    val notesRaw: List<DjNote> = emptyList(),
    @SerializedName("favs")
    val favsRaw: List<DjMark> = emptyList(),
    @SerializedName("highlights")
    val highlightsRaw: List<DjMark> = emptyList(),
    @SerializedName("list")
    val flat: List<MarkRow> = emptyList(),
) {
    val notes: List<DjNote>
        get() = notesRaw + flat.filter { it.hasBody() }
            .map { it.toMarkEntity() }
    val favs: List<DjMark>
        get() = favsRaw + flat.filter { !it.hasBody() && !it.isHighlight }
            .map { it.toCacheRow() }
    val highlights: List<DjMark>
        get() = highlightsRaw + flat.filter { it.isHighlight }
            .map { it.toCacheRow() }

    /**
     * The result leaves flat empty because flat rows are already folded in; notes dedupe by id and
     * marks by segId:start:end, and existing entries win over incoming ones with the same key.
     */
    fun mergeWith(notes: List<DjNote>, highlights: List<DjMark>): DjPageMarksData =
        DjPageMarksData(
            notesRaw = (this.notes + notes).distinctBy { it.id },
            favsRaw = (favs + emptyList<DjMark>()).distinctBy { "${it.segId}:${it.start}:${it.end}" },
            highlightsRaw = (this.highlights + highlights).distinctBy { "${it.segId}:${it.start}:${it.end}" },
        )
}
