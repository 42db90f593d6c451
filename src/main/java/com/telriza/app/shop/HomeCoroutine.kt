/*
 * Loads the shop home data by delegating straight to the repository.
 */
package com.telriza.app.shop

internal suspend fun home(repo: ShopRepository) = repo.getShopHome()
