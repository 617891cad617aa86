/*
 * Pairs a song with the kind of picture wanted for it, as one immutable value.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.qqmusiclocalplayer.entity.Song;

public class ImageRequest {
    public final Song song;
    //0: 单曲, 1: 专辑, 2: 歌手
    public final int type;

    public ImageRequest(Song song, int type) {
        this.song = song;
        this.type = type;
    }
}
