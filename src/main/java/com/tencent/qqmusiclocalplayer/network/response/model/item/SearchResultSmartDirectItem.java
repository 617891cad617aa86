/*
 * Smart direct-hit search entry: a type, an id, two info strings and a nested song node, which may
 * be null. It has getters for each field and Parcelable support, and the song node travels inside
 * the same parcel.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.network.response.model.node.ItemSongNode;

/**
 * 智能直达（搜索）
 */
public class SearchResultSmartDirectItem implements Parcelable {
    public int type;
    public long id;
    public String info1; //歌手名等
    public String info2;
    public ItemSongNode item_song;

    public int getType() {
        return type;
    }

    public long getId() {
        return id;
    }

    public String getInfo1() {
        return info1;
    }

    public String getInfo2() {
        return info2;
    }

    public ItemSongNode getItem_song() {
        return item_song;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.type);
        dest.writeLong(this.id);
        dest.writeString(this.info1);
        dest.writeString(this.info2);
        // The nested node is written as a parcelable together with its class name, so reading it
        // back needs ItemSongNode's class loader. A null node is stored and restored as null.
        dest.writeParcelable(this.item_song, 0);
    }

    public static final Parcelable.Creator<SearchResultSmartDirectItem> CREATOR = new SearchResultSmartDirectItemCreator();

    public SearchResultSmartDirectItem() {
    }

    /**
     * This mirrors writeToParcel: an int, a long, two strings, then the nested node. The node must
     * be read last, because it was written last.
     */
    protected SearchResultSmartDirectItem(Parcel in) {
        this.type = in.readInt();
        this.id = in.readLong();
        this.info1 = in.readString();
        this.info2 = in.readString();
        this.item_song = in.readParcelable(ItemSongNode.class.getClassLoader());
    }
}
