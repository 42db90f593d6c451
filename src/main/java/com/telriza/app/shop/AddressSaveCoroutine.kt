/*
 * Saves the address form: trims the text states, sends them with the default flag as 1 or 0
 * through callWwwFallback, then clears savingState and checks the returned code. On code 200 it
 * shows a fixed toast and goes back one screen; any other code shows the server message, or a
 * fixed text when that message is blank.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.luopanapi.saveAddressCall
import com.telriza.app.ui2.NavigationActions
import app.data.ApiResult

/**
 * 地址编辑页的保存：提交表单，提示结果，成功后返回上一页。
 */
suspend fun AddressSaveCoroutine(
    repo: LuopanRepository,
    edit: MallAddress2?,
    ctx: Context,
    nav: NavigationActions,
    nameState: MutableState<String>,
    telState: MutableState<String>,
    provinceState: MutableState<String>,
    cityState: MutableState<String>,
    countyState: MutableState<String>,
    detailState: MutableState<String>,
    defState: MutableState<Boolean>,
    savingState: MutableState<Boolean>,
): Unit {
    // Null when no existing address is passed in, so the save call then gets a null id.
    val id = edit?.id

    // Trimming turns whitespace-only input into an empty string; nothing here rejects empty
    // fields.
    val name = nameState.value.trim()

    val tel = telState.value.trim()

    val province = provinceState.value.trim()

    val city = cityState.value.trim()

    val county = countyState.value.trim()

    val detail = detailState.value.trim()

    val isDefault = defState.value

    val result = repo.callWwwFallback(
        saveAddressCall(
            repo,
            id,
            name,
            tel,
            province,
            city,
            county,
            detail,
            if (isDefault) 1 else 0
        )
    ) as ApiResult
    savingState.value = false
    if (result.code == 200) {
        showToast(ctx, "\u5df2\u4fdd\u5b58")
        nav.navigator.back()
    } else {
        val message = result.message
        showToast(
            ctx, if (message.isBlank()) {
                "\u4fdd\u5b58\u5931\u8d25"
            } else {
                message
            }
        )
    }

    return
}
