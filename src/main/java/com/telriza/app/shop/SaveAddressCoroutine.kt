/*
 * Sends the trimmed form values through the repository, passing the edited address's id or null
 * when adding a new one. The saving flag is cleared once the call returns. A code of 200 then
 * shows a toast and pops the screen, while any other code shows the server message or a fallback.
 */
package com.telriza.app.shop

import android.content.Context
import androidx.compose.runtime.MutableState
import com.telriza.app.luopanapi.LuopanRepository
import com.telriza.app.screens.NavActions

/**
 * 保存地址，默认地址用 `isDefault = 1/0`。
 */
internal suspend fun saveAddress(
  repo: LuopanRepository,
  editing: MallAddress?,
  ctx: Context,
  nav: NavActions,
  name: MutableState<String>,
  tel: MutableState<String>,
  province: MutableState<String>,
  city: MutableState<String>,
  county: MutableState<String>,
  detail: MutableState<String>,
  def: MutableState<Boolean>,
  saving: MutableState<Boolean>,
) {
  val id = editing?.id // 编辑传 id
  val r =
    repo.callWww {
      mallAddressSave(
        id = id,
        recipientName = name.value.trim(),
        recipientTel = tel.value.trim(),
        provinceName = province.value.trim(),
        cityName = city.value.trim(),
        countyName = county.value.trim(),
        detail = detail.value.trim(),
        isDefault = if (def.value) 1 else 0,
      )
    }
  saving.value = false
  if (r.code == 200) {
    showToast(ctx, "已保存")
    nav.pop()
  } else {
    showToast(ctx, r.message.ifBlank { "保存失败" })
  }
}
