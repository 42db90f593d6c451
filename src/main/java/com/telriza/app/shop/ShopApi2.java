/*
 * Declares four shop endpoints through u5.f_2 paths and u5.t_2 parameter names. Each method takes
 * a Kotlin Continuation last and returns Object, so Kotlin callers use them as suspend functions
 * that produce a ShopResult.
 */
package com.telriza.app.shop;

import kotlin.coroutines.Continuation;

public interface ShopApi2 {

    @u5.f_2("shop/home")
    Object getHome(Continuation<? super ShopResult<ShopHomeData>> continuation);

    /**
     * sub and priceId are boxed Integer values and may be null, unlike cat, page and pageSize.
     * Category and search both return ShopCategoryData.
     */
    @u5.f_2("shop/category")
    Object getCategoryProducts(
            @u5.t_2("cat") int cat,
            @u5.t_2("sub") Integer sub,
            @u5.t_2("price_id") Integer priceId,
            @u5.t_2("sort") String sort,
            @u5.t_2("page") int page,
            @u5.t_2("page_size") int pageSize,
            Continuation<? super ShopResult<ShopCategoryData>> continuation);

    @u5.f_2("shop/product")
    Object getProduct(
            @u5.t_2("id") int id,
            Continuation<? super ShopResult<ShopProduct>> continuation);

    @u5.f_2("shop/search")
    Object searchProducts(
            @u5.t_2("kw") String kw,
            @u5.t_2("page") int page,
            @u5.t_2("page_size") int pageSize,
            Continuation<? super ShopResult<ShopCategoryData>> continuation);
}
