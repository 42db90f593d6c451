/*
 * Saves a new nickname by calling the profile update with only the nickname set and a null bio. On
 * success it closes the nickname editor, reloads member info into the shared state, then shows a
 * toast.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo

suspend fun SaveNicknameAction(repo: LuopanRepository, v: String, savingDelegate: MutableState<Boolean>, editNickDelegate: MutableState<Boolean>, infoDelegate: MutableState<MemberInfo?>, loadingDelegate: MutableState<Boolean>, ctx: Context) {
                savingDelegate.value = true
                val r = repo.updateProfile(nickname = v, bio = null)
                savingDelegate.value = false
                // On failure the editor stays open so the user can retry, and a blank message
                // falls back to a fixed text.
                if (!r.ok) showToast(ctx, r.message.ifBlank { "保存失败" })
                else {
                    editNickDelegate.value = false
                    loadMemberInfo(repo, infoDelegate, loadingDelegate)
                    showToast(ctx, "昵称已更新")
                }
            }
