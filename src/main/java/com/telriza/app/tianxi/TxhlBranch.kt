/*
 * Holds the dizhi branch name that part1 gives for tianxi or hongluan.
 */
package com.telriza.app.tianxi

data class TxhlBranch(
    val dizhi: String = "",
)
