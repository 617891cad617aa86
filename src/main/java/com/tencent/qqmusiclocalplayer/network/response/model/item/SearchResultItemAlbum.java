/*
 * Album entry of a search result, held in public fields and made parcelable. The parcel carries
 * one long and eight strings in declaration order, and the protected Parcel constructor reads them
 * back in that same order.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.util.ResponseFieldUtil;

public class SearchResultItemAlbum implements Parcelable {
    public String docid;
    public long id;
    public String albummid;
    public String name;
    public String catch_song; //描述
    public String singer;
    public String url;
    public String publish_date; //发表时间
    public String pic;

    /**
     * Only name, catch_song and singer pass through ResponseFieldUtil.unescape. The other fields are read straight from
     * the public fields.
     */
    public String getName() {
        return ResponseFieldUtil.unescape(name);
    }

    public String getCatchSong() {
        return ResponseFieldUtil.unescape(catch_song);
    }

    public String getSinger() {
        return ResponseFieldUtil.unescape(singer);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is docid, then id as a long, then seven strings. If a long were read
        // where a string was written, every field after it would be misread.
        dest.writeString(this.docid);
        dest.writeLong(this.id);
        dest.writeString(this.albummid);
        dest.writeString(this.name);
        dest.writeString(this.catch_song);
        dest.writeString(this.singer);
        dest.writeString(this.url);
        dest.writeString(this.publish_date);
        dest.writeString(this.pic);
    }

    public static final Parcelable.Creator<SearchResultItemAlbum> CREATOR = new SearchResultItemAlbumCreator();

    public SearchResultItemAlbum() {
    }

    /**
     * The reads must match writeToParcel in both type and position, starting with the string docid
     * and then the long id.
     */
    protected SearchResultItemAlbum(Parcel in) {
        this.docid = in.readString();
        this.id = in.readLong();
        this.albummid = in.readString();
        this.name = in.readString();
        this.catch_song = in.readString();
        this.singer = in.readString();
        this.url = in.readString();
        this.publish_date = in.readString();
        this.pic = in.readString();
    }
}
