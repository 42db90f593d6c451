package com.telriza.app.liqi

/** 房间类别：按房间中文名由 MountainDirections.toRoomType 得出，决定室内理气要哪些输入。 */
enum class RoomType {
    /** 卧室、神位、办公室、书房：要门、床等四项 */
    FOUR,
    /** 厨房：要灶口 */
    CHUFANG,
    /** 财位：不看坐山 */
    CAIWEI,
    COMMON,
}
