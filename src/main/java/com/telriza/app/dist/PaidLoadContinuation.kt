package com.telriza.app.dist

class PaidLoadContinuation {
    suspend fun load(api: DistApi) = api.team("paid", 1)
}
