/*
 * Holds a page number and fetches that withdrawal page from DistApi when invoked.
 */
package com.telriza.app.dist

// 拉取提现明细第 next 页
private class WithdrawPageLoader(val next: Int) {
  suspend operator fun invoke(api: DistApi) = api.withdraws(next)
}
