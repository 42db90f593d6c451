/*
 * Declares the HTTP calls for books, pieces, reading progress, notes, marks, search, dictionary,
 * page images and offline data as a Retrofit interface. Every method takes a trailing Continuation
 * and returns Object, the suspend shape that Retrofit supports for Kotlin coroutines, and each
 * payload type is wrapped in ApiResult. GET calls send query parameters, while POST calls are
 * form-encoded and send fields. Paths are relative and resolve against the base URL of the
 * Retrofit instance.
 */
package com.telriza.app.dianji;

import app.data.ApiResult;
import kotlin.coroutines.Continuation;

public interface DianjiApi {

    /**
     * cate is nullable, and Retrofit leaves out a query parameter whose value is null. page and
     * page_size are primitive ints, so they are always sent.
     */
    @retrofit2.http.GET("dianji/list")
    Object listBooks(@retrofit2.http.Query("cate") Integer cate, @retrofit2.http.Query("kw") String kw,
                     @retrofit2.http.Query("page") int page, @retrofit2.http.Query("page_size") int pageSize,
                     Continuation<? super ApiResult<DjListData>> continuation);

    @retrofit2.http.GET("dianji/detail")
    Object getBookDetail(@retrofit2.http.Query("id") int id,
                         Continuation<? super ApiResult<DjDetailData>> continuation);

    /**
     * Both ids are required ints, so a piece is always requested by its book and its own id
     * together.
     */
    @retrofit2.http.GET("dianji/piece")
    Object getPiece(@retrofit2.http.Query("book") int book, @retrofit2.http.Query("id") int id,
                    Continuation<? super ApiResult<DjPieceData>> continuation);

    @retrofit2.http.GET("dianji/cates")
    Object getCategories(Continuation<? super ApiResult<DjCatesData>> continuation);

    @retrofit2.http.GET("reading/progress")
    Object getReadingProgress(@retrofit2.http.Query("book") int book,
                              Continuation<? super ApiResult<DjProgressData>> continuation);

    /**
     * Every field is sent as form data. segId is a String while the other position values are
     * ints, and updatedAt is a long, so values beyond the int range fit.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("reading/progress/save")
    Object saveProgress(@retrofit2.http.Field("book_id") int bookId, @retrofit2.http.Field("volume_id") int volumeId,
                        @retrofit2.http.Field("piece_id") int pieceId, @retrofit2.http.Field("seg_id") String segId,
                        @retrofit2.http.Field("seg_offset") int segOffset, @retrofit2.http.Field("percent") int percent,
                        @retrofit2.http.Field("updated_at") long updatedAt,
                        Continuation<? super ApiResult<DjProgressData>> continuation);

    /**
     * book, piece and tag may each be null and are then omitted, so one call can request notes
     * with any combination of those filters.
     */
    @retrofit2.http.GET("reading/note/list")
    Object getNotes(@retrofit2.http.Query("book") Integer book, @retrofit2.http.Query("piece") Integer piece,
                    @retrofit2.http.Query("tag") String tag, @retrofit2.http.Query("page") int page,
                    @retrofit2.http.Query("page_size") int pageSize,
                    Continuation<? super ApiResult<DjNoteListData>> continuation);

    /**
     * saveNote sends the same book, volume, piece, segment, start, end, quote and source label
     * fields as toggleMark, plus id, text and tags. id is always sent because it is a primitive
     * int.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("reading/note/save")
    Object saveNote(@retrofit2.http.Field("id") int id, @retrofit2.http.Field("book_id") int bookId,
                    @retrofit2.http.Field("volume_id") int volumeId, @retrofit2.http.Field("piece_id") int pieceId,
                    @retrofit2.http.Field("seg_id") String segId, @retrofit2.http.Field("start") int start,
                    @retrofit2.http.Field("end") int end, @retrofit2.http.Field("quote") String quote,
                    @retrofit2.http.Field("text") String text, @retrofit2.http.Field("tags") String tags,
                    @retrofit2.http.Field("source_label") String sourceLabel,
                    Continuation<? super ApiResult<Object>> continuation);

    /**
     * The declared payload is Unit, so a caller gets nothing back beyond the ApiResult wrapper.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("reading/note/delete")
    Object deleteNote(@retrofit2.http.Field("id") int id, Continuation<? super ApiResult<kotlin.Unit>> continuation);

    @retrofit2.http.GET("reading/tags")
    Object getTags(Continuation<? super ApiResult<DjTagsData>> continuation);

    @retrofit2.http.GET("reading/marks/page")
    Object getMarksByPage(@retrofit2.http.Query("book") int book, @retrofit2.http.Query("piece") int piece,
                          Continuation<? super ApiResult<DjPageMarksData>> continuation);

    /**
     * The payload is declared as Object, unlike getMarksByPage, so callers have to cast whatever
     * they receive.
     */
    @retrofit2.http.GET("reading/mark/list")
    Object getMarkList(@retrofit2.http.Query("type") String type, @retrofit2.http.Query("book") Integer book,
                       @retrofit2.http.Query("piece") Integer piece, @retrofit2.http.Query("page") int page,
                       @retrofit2.http.Query("page_size") int pageSize,
                       Continuation<? super ApiResult<Object>> continuation);

    /**
     * type travels as a plain String field, so nothing in this interface restricts it to
     * particular values.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("reading/mark/toggle")
    Object toggleMark(@retrofit2.http.Field("type") String type, @retrofit2.http.Field("book_id") int bookId,
                      @retrofit2.http.Field("volume_id") int volumeId, @retrofit2.http.Field("piece_id") int pieceId,
                      @retrofit2.http.Field("seg_id") String segId, @retrofit2.http.Field("start") int start,
                      @retrofit2.http.Field("end") int end, @retrofit2.http.Field("quote") String quote,
                      @retrofit2.http.Field("source_label") String sourceLabel,
                      Continuation<? super ApiResult<DjMarkToggleData>> continuation);

    /**
     * Flips the signed-in user's favourite flag of a book; the reply carries the new flag.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("dianji/fav/toggle")
    Object toggleFavorite(@retrofit2.http.Field("book_id") int bookId,
                          Continuation<? super ApiResult<DjBookFavData>> continuation);

    @retrofit2.http.GET("reading/study/summary")
    Object getStudySummary(Continuation<? super ApiResult<DjStudySummary>> continuation);

    /**
     * scope is a plain String, so nothing here ties it to the SearchScope codes. book and volume
     * are nullable and are dropped from the URL when null.
     */
    @retrofit2.http.GET("dianji/search")
    Object searchBooks(@retrofit2.http.Query("kw") String query, @retrofit2.http.Query("scope") String scope,
                       @retrofit2.http.Query("book") Integer book, @retrofit2.http.Query("volume") Integer volume,
                       @retrofit2.http.Query("page") int page, @retrofit2.http.Query("page_size") int pageSize,
                       Continuation<? super ApiResult<DjSearchData>> continuation);

    @retrofit2.http.GET("dianji/dict")
    Object getDictionary(@retrofit2.http.Query("book") Integer book,
                         Continuation<? super ApiResult<DjDictData>> continuation);

    @retrofit2.http.GET("dianji/page")
    Object getPage(@retrofit2.http.Query("book") int book, @retrofit2.http.Query("page_no") int pageNo,
                   Continuation<? super ApiResult<DjPageImage>> continuation);

    /**
     * since is sent as a String, and book is required here even though other calls accept a null
     * book.
     */
    @retrofit2.http.GET("dianji/offline")
    Object getOfflineBooks(@retrofit2.http.Query("book") int book, @retrofit2.http.Query("since") String since,
                           Continuation<? super ApiResult<OfflineData>> continuation);

    /**
     * size is a long, so byte counts beyond the int range can be reported.
     */
    @retrofit2.http.FormUrlEncoded
    @retrofit2.http.POST("reading/offlineMark")
    Object reportOfflineMark(@retrofit2.http.Field("book_id") int bookId, @retrofit2.http.Field("act") String act,
                             @retrofit2.http.Field("size") long size,
                             Continuation<? super ApiResult<Object>> continuation);

    /**
     * Only a limit is sent; this call has no page or page_size.
     */
    @retrofit2.http.GET("reading/progress/list")
    Object getProgressList(@retrofit2.http.Query("limit") int limit,
                           Continuation<? super ApiResult<DjProgressListData>> continuation);
}
