package com.telriza.app.tianxi

/**
 * The analysis endpoints (bazhai, sanhe, xuankong, najia, fuxingshan, xiaosha, tianxi hongluan) send
 * their result in `content`, encrypted by the app's own server with a key the first commit does not
 * hold. What is already plain JSON (as the replacement server sends it) is passed on as it is; any other
 * content cannot be read, and decrypt gives null, which the callers show as "解密失败".
 */
object AesDecryptor {
    @JvmStatic
    fun decrypt(content: String): String? {
        val text = content.trim()
        return text.takeIf { it.startsWith("{") || it.startsWith("[") }
    }
}
