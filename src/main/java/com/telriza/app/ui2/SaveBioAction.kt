/*
 * Saves a new bio by calling the profile update with only the bio set and a null nickname. On
 * success it closes the bio editor, reloads member info into the shared state, then shows a toast.
 */
package com.telriza.app.ui2

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.member.MemberInfo

suspend fun SaveBioAction(repo: LuopanRepository, v: String, savingDelegate: MutableState<Boolean>, editBioDelegate: MutableState<Boolean>, infoDelegate: MutableState<MemberInfo?>, loadingDelegate: MutableState<Boolean>, ctx: Context) {
                savingDelegate.value = true
                val r = repo.updateProfile(nickname = null, bio = v)
                savingDelegate.value = false
                // On failure the editor stays open so the user can retry, and a blank message
                // falls back to a fixed text.
                if (!r.ok) showToast(ctx, r.message.ifBlank { "保存失败" })
                else {
                    editBioDelegate.value = false
                    loadMemberInfo(repo, infoDelegate, loadingDelegate)
                    showToast(ctx, "简介已保存")
                }
            }
