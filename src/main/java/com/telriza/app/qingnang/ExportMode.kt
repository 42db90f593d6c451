package com.telriza.app.qingnang

/** 青囊书的类型：目录型（按 # 标题分章）或长文型。 */
enum class ExportMode { TOC, FLAT }
