package app.ruler

/** 尺上一个大字：名称、所分四目的子词、吉或慎 */
class Door(val name: String, val words: List<String>, val lucky: Boolean) {
    /** the ruler face reads the sub-words and the verdict under these names */
    val subWords: List<String> get() = words
    val good: Boolean get() = lucky
}
