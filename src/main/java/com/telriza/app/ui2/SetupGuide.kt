package com.telriza.app.ui2

import com.telriza.app.rtk.session.SessionHint

/** 问题的引导内容：症状、说明、步骤及可选的会话提示 */
internal data class SetupGuide(
    val symptom: String,
    val detail: String,
    val steps: List<String>,
    val hint: SessionHint?,
)
