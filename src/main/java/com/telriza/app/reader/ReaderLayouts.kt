package com.telriza.app.reader

/**
 * Each list is indexed by the fontSize setting, 0..3, so all four must stay the same length.
 */
val READ_SIZE: List<Int> = listOf(16, 19, 22, 26)
val READ_LH: List<Int> = listOf(28, 34, 40, 48)
val READ_H: List<Int> = listOf(20, 24, 28, 32)
val READ_GAP: List<Int> = listOf(10, 12, 14, 16)

/** Markdown heading level (1..6) of [line], or 0 if it is not a heading. */
fun headingLevel(line: String): Int {
    // Leading whitespace is ignored, and a space must follow 1 to 6 hashes, so "#Hi" and "#######
    // x" give 0.
    val m = line.trimStart().takeWhile { it == '#' }.length
    return if (m in 1..6 && line.trimStart().getOrNull(m) == ' ') m else 0
}
