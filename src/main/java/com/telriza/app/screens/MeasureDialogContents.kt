/*
 * Prebuilt composable lambdas that supply the titles, labels, placeholder and button contents for
 * the measurement dialogs, so each call site can pass a shared value instead of a new lambda. The
 * Chinese texts ask to clear all points, label the height H in metres (pit depth or floor clear
 * height), report a failed operation, offer rename, delete and cancel, and warn that deleting a
 * staged temporary measurement removes all its points permanently.
 */
package com.telriza.app.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private val clearAllContent: @Composable () -> Unit = {
                                Text("清空全部点位?", fontWeight = text.font.B_2.h)
                            }

// Shows a "0" placeholder while the height input is empty, then draws the inner field.
private val innerLayoutContent: @Composable (@Composable () -> Unit) -> Unit = { inner ->
                    Box(modifier = Modifier, contentAlignment = G0.b_2.a_2.e) {
                        // The placeholder depends on the shared HeightInputState text rather than
                        // on anything passed into this lambda.
                        if (HeightInputState.heightInput.isEmpty()) {
                            Text("0", color = AppThemeColors.Ink4,
                                fontSize = A1.u_2.o(16),
                                fontFamily = svMono)
                        }
                        // The inner field is drawn after the placeholder, so within the Box it
                        // sits on top of the "0".
                        inner()
                    }
                }

private val heightLabelContent: @Composable () -> Unit = {
                            Text("高 H(米)— 基坑深度/楼层净高",
                                fontSize = A1.u_2.o(12))
                        }

/**
 * For dialog slots that take a lambda but should show nothing.
 */
private val emptyContent: @Composable () -> Unit = {}

/**
 * Renders the same "operation failed" title as operationFailedAltContent.
 */
private val operationFailedContent: @Composable () -> Unit = {
                            Text("操作失败", fontWeight = text.font.B_2.h)
                        }

private val renameContent: @Composable () -> Unit = {
                                Text("重命名", fontWeight = text.font.B_2.h)
                            }

private val operationFailedAltContent: @Composable () -> Unit = {
                            Text("操作失败", fontWeight = text.font.B_2.h)
                        }

/**
 * The RowScope receiver lets this and the cancel content fill a Material3 button's row slot.
 */
private val deleteButtonContent: @Composable RowScope.() -> Unit = {
                        Text("删除", color = AppThemeColors.Red)
                    }

private val cancelButtonContent: @Composable RowScope.() -> Unit = {
                        Text("取消")
                    }

private val deleteTempContent: @Composable () -> Unit = {
                                Text("删除暂存测量")
                            }

private val deleteWarningContent: @Composable () -> Unit = {
                                Text("将删除该条暂存临时测量及其下所有点位,且不可恢复。确认删除?")
                            }
