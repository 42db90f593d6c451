package com.telriza.app.liqi

/**
 * 24 山的"坐山朝向"名称，顺时针起子：索引 i 是 MT24[i] 山、对宫 MT24[i+12] 向（"子山午向" …… "壬山丙向"），
 * 与 sectorsOnMountain 所比对的分金格名称同一写法。
 */
val MountainTable: List<String> =
    MountainDirections.MT24.indices.map { "${MountainDirections.MT24[it]}山${MountainDirections.MT24[(it + 12) % 24]}向" }

/** 索引处的坐山朝向名称；索引按 24 取模。 */
fun List<String>.mountainAt(index: Int): String = this[((index % size) + size) % size]

/** 展示用：后半段接前半段（24 山从午起排）。 */
fun List<String>.reversedConcat(): List<String> = subList(size / 2, size) + subList(0, size / 2)

/** 把字串拆成单字列表。 */
fun String.toStringList(): List<String> = map { it.toString() }
