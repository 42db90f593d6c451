/*
 * Chooses one conversion by path and applies it to the value. Any path outside 0 to 3 returns a
 * fixed text.
 */
package com.telriza.app.rike

import almanac.DouShouZhu
import com.telriza.app.ui.DeviceItem

/**
 * #映射函数
 * 按 [path] 选择所用的转换
 */
class MappingFunction(val path: Int) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = when (path) {
        // For example, byte 10 becomes "0a".
        0 -> String.format("%02x", value as Byte)
        1 -> (value as DeviceItem).rssi
        2 -> (value as Pair<*, *>).second as CharSequence
        // A null value gives an empty string.
        3 -> (value as DouShouZhu?)?.dangling.orEmpty()
        else -> "祭主"
    }
}
