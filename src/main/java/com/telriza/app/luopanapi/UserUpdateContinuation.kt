/*
 * Holds a nickname and bio; each invoke sends both to the repository's api as one user update.
 */
package com.telriza.app.luopanapi

// 位置：com.telriza.app.luopanapi.LuopanRepository.userUpdate(nickname, bio)
class UserUpdateContinuation(
    private val repository: LuopanRepository,
    private val nickname: String,
    private val bio: String,
) {
    suspend operator fun invoke() = repository.api.updateUser(nickname, bio)
}
