package com.telriza.app.luopanapi

import app.data.ApiResult

/** True when LuopanRepository.createProject refused a project beyond the member tier's quota. */
val ApiResult<*>.isLimitReached: Boolean get() = code == LuopanRepository.LIMIT_CODE
