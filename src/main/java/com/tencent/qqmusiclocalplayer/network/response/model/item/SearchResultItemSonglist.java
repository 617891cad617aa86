/*
 * Song-list entry of a search result, made up of fifteen public fields with getters only for the
 * two name fields. The object is parcelable, and all fifteen fields are written and read in
 * declaration order.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.util.ResponseFieldUtil;

public class SearchResultItemSonglist implements Parcelable {
    public String createtime; //创建时间
    public long dirid;
    public int dirtype;
    public long dissid;
    public String dissname;
    /**
     * Here docid is a long, while the album and MV items store docid as a string, so this class
     * uses writeLong and readLong for it.
     */
    public long docid;
    public int isshow;
    public long listennum; //播放量
    public String logo; //图片
    public String modifytime; //修改时间
    public String nickname;
    public long songnum; //歌曲数
    public String subhead; //描述
    public int type;
    public long uin; //创建人uin

    /**
     * Only dissname and nickname pass through ResponseFieldUtil.unescape. Everything else is read straight from the
     * public fields.
     */
    public String getDissname() {
        return ResponseFieldUtil.unescape(dissname);
    }

    public String getNickname() {
        return ResponseFieldUtil.unescape(nickname);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // All fifteen fields are written in declaration order, mixing strings, ints and longs. If
        // a field is inserted at one position here, the constructor needs the same insertion or
        // every later value shifts.
        dest.writeString(this.createtime);
        dest.writeLong(this.dirid);
        dest.writeInt(this.dirtype);
        dest.writeLong(this.dissid);
        dest.writeString(this.dissname);
        dest.writeLong(this.docid);
        dest.writeInt(this.isshow);
        dest.writeLong(this.listennum);
        dest.writeString(this.logo);
        dest.writeString(this.modifytime);
        dest.writeString(this.nickname);
        dest.writeLong(this.songnum);
        dest.writeString(this.subhead);
        dest.writeInt(this.type);
        dest.writeLong(this.uin);
    }

    public static final Parcelable.Creator<SearchResultItemSonglist> CREATOR = new SearchResultItemSonglistCreator();

    public SearchResultItemSonglist() {
    }

    /**
     * Each read must match the write type at the same position; for example, dirid and dissid are
     * longs and dirtype is an int.
     */
    protected SearchResultItemSonglist(Parcel in) {
        this.createtime = in.readString();
        this.dirid = in.readLong();
        this.dirtype = in.readInt();
        this.dissid = in.readLong();
        this.dissname = in.readString();
        this.docid = in.readLong();
        this.isshow = in.readInt();
        this.listennum = in.readLong();
        this.logo = in.readString();
        this.modifytime = in.readString();
        this.nickname = in.readString();
        this.songnum = in.readLong();
        this.subhead = in.readString();
        this.type = in.readInt();
        this.uin = in.readLong();
    }
}
