/*
 * A Retrofit service declaring four GET calls. The trailing Continuation parameter makes Retrofit
 * run each call as a Kotlin suspending call.
 */
package com.telriza.app.shop;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

/**
 * Catalogue endpoints, each returning its payload wrapped in ShopResult.
 */
public interface ShopCatalogApi {
   @GET("shop/home")
   Object getShopHome(Continuation<? super ShopResult<ShopHomeData>> cont);

   @GET("shop/category")
   Object getCategoryProducts(@Query("cat") int cat, @Query("sub") Integer sub, @Query("price_id") Integer priceId, @Query("sort") String sort, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ShopResult<ShopCategoryData>> cont);

   @GET("shop/product")
   Object getProductDetail(@Query("id") int id, Continuation<? super ShopResult<ShopProductDetail>> cont);

   @GET("shop/search")
   Object searchProducts(@Query("kw") String keyword, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super ShopResult<ShopCategoryData>> cont);
}
