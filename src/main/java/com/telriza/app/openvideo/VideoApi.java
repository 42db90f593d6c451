/*
 * Declares four calls, each tagged with a path under openvideo/, int arguments tagged by name, and
 * a last parameter typed over a DistResponse of its payload.
 */
package com.telriza.app.openvideo;

import kotlin.coroutines.Continuation;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface VideoApi {
    @GET("openvideo/api_videos")
    Object fetchVideos(
        @Query("cate")    int cate,
        @Query("page")    int page,
        @Query("size")    int size,
        Continuation<? super ApiResponse<VideoPage>> $completion);

    @GET("openvideo/api_columns")
    Object fetchColumns(
        @Query("root") int root,
        Continuation<? super ApiResponse<VideoColumnsData>> $completion);

    @GET("openvideo/api_video")
    Object fetchVideo(
        @Query("id") int id,
        Continuation<? super ApiResponse<OvVideoDetail>> $completion);

    /**
     * Takes the same id as fetchVideo and yields the same VideoInfo payload type, so only the path
     * tells the two apart.
     */
    @GET("openvideo/api_playauth")
    Object fetchPlayAuth(
        @Query("id") int id,
        Continuation<? super ApiResponse<OvVideoDetail>> $completion);
}
