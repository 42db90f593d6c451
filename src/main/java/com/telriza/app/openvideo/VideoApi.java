/*
 * Declares four calls, each tagged with a path under openvideo/, int arguments tagged by name, and
 * a last parameter typed over a DistResponse of its payload.
 */
package com.telriza.app.openvideo;

import A4.d_2;
import u5.f_2;
import u5.t_2;

public interface VideoApi {
    @f_2("openvideo/api_videos")
    Object fetchVideos(
        @t_2("cate")    int cate,
        @t_2("page")    int page,
        @t_2("size")    int size,
        d_2<? super DistResponse<VideoPage>> $completion);

    @f_2("openvideo/api_columns")
    Object fetchColumns(
        @t_2("root") int root,
        d_2<? super DistResponse<ColumnList>> $completion);

    @f_2("openvideo/api_video")
    Object fetchVideo(
        @t_2("id") int id,
        d_2<? super DistResponse<VideoInfo>> $completion);

    /**
     * Takes the same id as fetchVideo and yields the same VideoInfo payload type, so only the path
     * tells the two apart.
     */
    @f_2("openvideo/api_playauth")
    Object fetchPlayAuth(
        @t_2("id") int id,
        d_2<? super DistResponse<VideoInfo>> $completion);
}
