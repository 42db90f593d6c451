/*
 * What the profile screens (V4ScreensProfile.kt) call: the colour tokens they read beside
 * AppColors', the route they open by name, and the member-profile calls of the repository.
 */
package com.telriza.app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import com.telriza.app.luopanapi.LuopanRepository
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody

val AppColors.inputBg: Color get() = bg
val AppColors.lineStrong: Color get() = hair2
val AppColors.inkMid: Color get() = ink2
val AppColors.onDark: Color get() = Color(0xFFF3EADA)

/** Route names the ui2 screens pass to navigate (a PageId name). */
object Routes {
    const val PHONE_CHANGE = "phone_change"
}

/** Nickname and bio; a null one is left out of the request and stays as it is. */
suspend fun LuopanRepository.updateMemberInfo(nickname: String? = null, bio: String? = null) =
    call { api.updateUserProfile(nickname, bio) }

/** The avatar as a JPEG file part "file". */
suspend fun LuopanRepository.uploadAvatarDirect(jpeg: ByteArray) = call {
    api.uploadMemberAvatar(MultipartBody.Part.createFormData("file", "avatar.jpg", jpeg.toRequestBody("image/jpeg".toMediaType())))
}

/** Page header of the ui2 screens: back arrow and title. */
@Composable
fun V4TopBar(title: String, onBack: () -> Unit) = topAppBar(title, onBack = onBack)
