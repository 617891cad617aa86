/*
 * Pairs a Song with an image URL, either given directly or chosen from an ImageRequest's type and
 * a size code.
 */
package com.tencent.qqmusiclocalplayer.business.imageloader;

import com.tencent.qqmusiclocalplayer.entity.Song;

public class SingerImage {

    public Song song;
    public String url;

    /**
     * The URL depends on request.type and size. Type 0 gives the song album path for size 1 and
     * the HD singer path for size 2. Type 1 gives the album path for size 1 and nothing for size
     * 2. Type 2 gives the album path for size 1 and the mini singer path for size 2. Any other
     * combination leaves url null.
     */
    public SingerImage(ImageRequest request, int size) {
        Song song = request.song;
        int type = request.type;
        switch (type) {
            case 0:
                switch (size) {
                    case 1:
                        url = AlbumImageUtil.getSongAlbumPath(song);
                        break;
                    case 2:
                        url = SingerImageUtil.getHdSingerPath(song);
                        break;
                }
                break;
            case 1:
                switch (size) {
                    case 1:
                        url = AlbumImageUtil.getAlbumPath(song);
                        break;
                    case 2:
                        break;
                }
                break;
            case 2:
                switch (size) {
                    case 1:
                        url = AlbumImageUtil.getAlbumPath(song);
                        break;
                    case 2:
                        url = SingerImageUtil.getMiniSingerPath(song);
                        break;
                }
                break;
        }

        this.song = song;
    }

    public SingerImage(Song song, String url) {
        this.url = url;
        this.song = song;
    }
}
