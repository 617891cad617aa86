/*
 * Reply of the server's song query, filled by XStream from a "result" XML element whose child
 * elements carry the same names as these fields.
 */
package com.tencent.qqmusiclocalplayer.network.response.model;

import com.thoughtworks.xstream.annotations.XStreamAlias;

//歌曲匹配接口的返回
@XStreamAlias("result")
public class AlbumInfo {
    /**
     * Any element missing from the reply leaves its field null; callers treat a null URL as no
     * picture.
     */
    private String albumMid;
    private String singerMid;
    private String albumUrl;
    private String singerUrlHD;
    private String singerUrlMini;

    public String getAlbumMid() {
        return albumMid;
    }

    public String getSingerMid() {
        return singerMid;
    }

    public String getAlbumUrl() {
        return albumUrl;
    }

    public String getSingerUrlHD() {
        return singerUrlHD;
    }

    public String getSingerUrlMini() {
        return singerUrlMini;
    }
}
