package com.telriza.app.ui

import androidx.compose.material3.AlertDialog
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable

/**
 * "联系客服" modal.
 */
@Suppress("FunctionName")
@Composable
fun ShowCustomerServiceDialog(onDismiss: () -> Unit) {
    // Shows the WeChat customer-service QR code; users scan it with WeChat's "扫一扫" to add.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = { TextButton(onClick = onDismiss) { SupportDialogContent.CloseButtonText() } },
        title = { SupportDialogContent.ContactServiceTitle() },
        text = { SupportDialogContent.SupportQrContent() },
    )
}
