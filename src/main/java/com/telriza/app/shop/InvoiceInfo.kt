/*
 * Invoice value whose equality and hash both cover all four fields.
 */
package com.telriza.app.shop

// 发票信息：类型（2 为企业，其余为个人）、抬头、税号、邮箱。
class InvoiceInfo(val title: String, val type: Int, val taxNo: String, val email: String) {
    /**
     * Only type 2 gets the company label; every other value, including 0, takes the personal
     * label.
     */
    val typeTitle: String get() = if (type == 2) "企业 · $title" else "个人 · $title"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is InvoiceInfo) return false
        return type == other.type && title == other.title && taxNo == other.taxNo && email == other.email
    }

    /**
     * Combines the same four fields that equals compares, so equal invoices always hash equally.
     */
    override fun hashCode(): Int {
        var result = type.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + taxNo.hashCode()
        return result * 31 + email.hashCode()
    }

    override fun toString(): String = "InvoiceInfo(type=$type, title=$title, taxNo=$taxNo, email=$email)"
}
