package app.ruler

/** 鲁班尺（门光尺，八字）或丁兰尺（十字） */
enum class DoorType { MEN, DING }
