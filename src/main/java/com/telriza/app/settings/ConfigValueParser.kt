/*
 * Returns the value after a key from command output: it trims each line and stops at the first
 * line that starts with any of the given keys, matching case-sensitively. It returns an empty
 * string when no line matches.
 */
package com.telriza.app.settings

/**
 * 配置文本「键:值」解析：在命令输出里找某个配置键的值。
 */
object ConfigValueParser {
    /**
     * 按行扫描（每行先裁首尾空白），找以任一「键」开头的行，取其后的值
     * （裁掉前导的英/中文冒号与空白，再裁首尾空白）。整段都没有则回空串。
     */
    fun findValueByPrefix(output: String, vararg anyOf: String): String {
        for (rawLine in output.lines()) {
            val line = rawLine.trim()
            for (key in anyOf) {
                if (line.startsWith(key, ignoreCase = false)) {
                    val rest = line.substring(key.length)
                    // 裁掉所有前导位的冒号/空白：「键:2.56」→「:2.56」→「2.56」，
                    // 允许空格或 Tab 分隔；值内部不动。
                    val trimmed = rest.trimStart('：', ':', ' ', '\t').trim()
                    // A line that holds only the key also returns an empty string, so callers
                    // cannot tell it apart from a missing key.
                    return trimmed
                }
            }
        }
        return ""
    }
}
