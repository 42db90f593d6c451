/*
 * Gives the withdraw page shorter alias names for its preview and record types.
 */
package com.telriza.app.dist


// 提现页读取的试算结果与提现记录：Dist/withdrawPreview、Dist/withdraws 的数据
typealias WithdrawPreview = DistWithdrawPreview
typealias WithdrawItem = DistWithdrawItem
