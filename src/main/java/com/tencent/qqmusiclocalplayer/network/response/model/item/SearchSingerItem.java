/*
 * Singer entry in a search result, with public fields that can be set directly and plain getters.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

//搜索结果中的歌手
public class SearchSingerItem {
    /**
     * The MID spelling in these names is kept as it is, since the getters and any mapping use
     * exactly these names.
     */
    public long singerID;
    public String singerMID;
    public String singerName;
    public String singerPic;
    public int albumNum;
    public int songNum;

    public long getSingerID() {
        return singerID;
    }

    public String getSingerMID() {
        return singerMID;
    }

    public String getSingerName() {
        return singerName;
    }

    public String getSingerPic() {
        return singerPic;
    }

    public int getAlbumNum() {
        return albumNum;
    }

    public int getSongNum() {
        return songNum;
    }
}
