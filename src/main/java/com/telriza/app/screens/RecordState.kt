package com.telriza.app.screens

import com.telriza.app.luopanapi.RecordPhotoDto

/** 在页面之间传递当前记录及其 photos 列表 */
object RecordState {
    var recordId: Long = 0L
    var title: String = ""
    var photos: List<RecordPhotoDto> = emptyList()

    /**
     * 以 id 去重: 将 incoming 中尚未出现的照片依次追加到 base 的副本之后并返回。
     */
    fun mergeById(base: List<RecordPhotoDto>, incoming: List<RecordPhotoDto>): ArrayList<RecordPhotoDto> {
        val merged = ArrayList(base)
        for (photo in incoming) {
            // The first occurrence of an id wins. Duplicates within incoming are dropped too,
            // since later checks see earlier additions.
            if (merged.none { it.id == photo.id }) merged.add(photo)
        }
        return merged
    }
}
