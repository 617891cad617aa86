/*
 * Music-video entry of a search result. Gson maps the JSON keys onto the fields: SerializedName
 * gives most of the keys, and these match the field names, while docid, vid and mvname use Gson's
 * default mapping by field name. The object is parcelable, with strings, longs and ints in a fixed
 * order, and the name getters unescape text when it is read.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.tencent.qqmusiclocalplayer.util.ResponseFieldUtil;

public class SearchResultItemMV implements Parcelable {
    /**
     * There is no SerializedName here or on the next two fields, so Gson looks for JSON keys
     * spelled exactly docid, vid and mvname.
     */
    public String docid;
    public String vid;
    public String mvname;
    @SerializedName("play_count")
    public long play_count;
    @SerializedName("singerid")
    public long singerid;
    @SerializedName("singertype")
    public int singertype;
    @SerializedName("singermid")
    public String singermid;
    @SerializedName("singername")
    public String singername;
    @SerializedName("publish_date")
    public String publish_date;
    @SerializedName("notplay")
    public int notplay;
    @SerializedName("duration")
    public long duration; //时长
    @SerializedName("pic")
    public String pic;

    /**
     * The name getters go through ResponseFieldUtil.unescape, while the public fields keep the value as received.
     */
    public String getMvName() {
        return ResponseFieldUtil.unescape(mvname);
    }

    public String getSingerName() {
        return ResponseFieldUtil.unescape(singername);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Strings, longs and ints are written in declaration order. Each read in the Parcel
        // constructor must use the matching type at the same position; for example, play_count and
        // singerid are the two longs that come right after mvname.
        dest.writeString(this.docid);
        dest.writeString(this.vid);
        dest.writeString(this.mvname);
        dest.writeLong(this.play_count);
        dest.writeLong(this.singerid);
        dest.writeInt(this.singertype);
        dest.writeString(this.singermid);
        dest.writeString(this.singername);
        dest.writeString(this.publish_date);
        dest.writeInt(this.notplay);
        dest.writeLong(this.duration);
        dest.writeString(this.pic);
    }

    public static final Parcelable.Creator<SearchResultItemMV> CREATOR = new SearchResultItemMVCreator();

    public SearchResultItemMV() {
    }

    /**
     * This mirrors writeToParcel field for field, including the int reads for singertype and
     * notplay and the long read for duration.
     */
    protected SearchResultItemMV(Parcel in) {
        this.docid = in.readString();
        this.vid = in.readString();
        this.mvname = in.readString();
        this.play_count = in.readLong();
        this.singerid = in.readLong();
        this.singertype = in.readInt();
        this.singermid = in.readString();
        this.singername = in.readString();
        this.publish_date = in.readString();
        this.notplay = in.readInt();
        this.duration = in.readLong();
        this.pic = in.readString();
    }
}
