package com.telriza.app.book;

import s5.Field;
import s5.FormUrlEncoded;
import s5.GET;
import s5.POST;
import s5.Query;
import y4.Continuation;

/**
 * Each call takes a Continuation and returns Object; the typed result comes back as o4.a_2. Paths
 * are relative, so they depend on the client's base URL.
 */
public interface BookApi {
    @GET("luopanapi/book/cates")
    Object getCategories(Continuation<? super o4.a_2<BookCategoriesData>> continuation);

    @GET("luopanapi/book/detail")
    Object getDetail(@Query("id") int id, Continuation<? super o4.a_2<BookDetailData>> continuation);

    @GET("luopanapi/book/fav/list")
    Object getFavorites(Continuation<? super o4.a_2<BookFavListData>> continuation);

    @GET("luopanapi/book/chapter")
    Object getChapter(@Query("book") int bookId, @Query("id") int chapterId, Continuation<? super o4.a_2<BookChapterData>> continuation);

    /**
     * categoryId and keyword are reference types, so either may be null. page and pageSize are
     * always sent.
     */
    @GET("luopanapi/book/list")
    Object getList(@Query("cate") Integer categoryId, @Query("kw") String keyword, @Query("page") int page, @Query("page_size") int pageSize, Continuation<? super o4.a_2<BookListData>> continuation);

    /**
     * The Field parameters need FormUrlEncoded: book_id goes in the form body, not the query.
     */
    @FormUrlEncoded
    @POST("luopanapi/book/fav/toggle")
    Object toggleFav(@Field("book_id") int bookId, Continuation<? super o4.a_2<BookFavToggleData>> continuation);
}
