/*
 * Passed to File.listFiles so that OfflineStore.listAll sees only the metadata files, matched by
 * their name suffix.
 */
package com.telriza.app.dianji

import java.io.File
import java.io.FileFilter

/** 只列出离线元数据文件（*.meta.json）。 */
class MetaJsonFilter : FileFilter {
        override fun accept(file: File): Boolean = file.name.endsWith(".meta.json")
    }
