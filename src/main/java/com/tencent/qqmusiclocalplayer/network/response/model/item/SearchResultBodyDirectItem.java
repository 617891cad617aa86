/*
 * Search-result entry built from an int type and nine public string fields. It is flattened field
 * by field into a Parcel so it can cross Android component boundaries. The ticket and tribe fields
 * arrive as text and are turned into booleans by parsing them with ResponseFieldUtil.parseInt.
 * getTitle unescapes the title on every read, while the other getters return fields unchanged.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.util.ResponseFieldUtil;

public class SearchResultBodyDirectItem implements Parcelable {
    public int type;
    public String singerType;
    public String singeruin;
    public String id;
    public String title;
    public String desciption;
    public String pic;
    public String jumpurl;
    public String ticket;
    public String tribe;

    /**
     * @return 是否有部落
     */
    public boolean hasTribe() {
        // tribe is parsed with 0 as the fallback value and compared with 1. For example, "1" gives
        // true, while "0" or "2" gives false.
        return ResponseFieldUtil.parseInt(tribe, 0) == 1;
    }

    public boolean hasTicket() {
        // Uses the same rule for ticket: only a value that parses to 1 counts as present. For
        // example, "1" is true and "3" is false.
        return ResponseFieldUtil.parseInt(ticket, 0) == 1;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the wire format: type, singerType, singeruin, id, title, desciption, pic,
        // jumpurl, ticket, tribe. The protected Parcel constructor reads in exactly this sequence,
        // so a new field must be added at the same position in both methods.
        dest.writeInt(this.type);
        dest.writeString(this.singerType);
        dest.writeString(this.singeruin);
        dest.writeString(this.id);
        dest.writeString(this.title);
        dest.writeString(this.desciption);
        dest.writeString(this.pic);
        dest.writeString(this.jumpurl);
        dest.writeString(this.ticket);
        dest.writeString(this.tribe);
    }

    public static final Parcelable.Creator<SearchResultBodyDirectItem> CREATOR = new SearchResultBodyDirectItemCreator();

    public SearchResultBodyDirectItem() {
    }

    public int getType() {
        return type;
    }

    public String getSingerType() {
        return singerType;
    }

    public String getSingeruin() {
        return singeruin;
    }

    public String getId() {
        return id;
    }

    /**
     * Unlike the other getters, the title is passed through ResponseFieldUtil.unescape. The public field still holds the
     * value as received.
     */
    public String getTitle() {
        return ResponseFieldUtil.unescape(title);
    }

    public String getDesciption() {
        return desciption;
    }

    public String getPic() {
        return pic;
    }

    public String getJumpurl() {
        return jumpurl;
    }

    public String getTicket() {
        return ticket;
    }

    public String getTribe() {
        return tribe;
    }

    /**
     * This mirrors writeToParcel one read per field. If a read used the wrong type or the wrong
     * position, every later field would shift.
     */
    protected SearchResultBodyDirectItem(Parcel in) {
        this.type = in.readInt();
        this.singerType = in.readString();
        this.singeruin = in.readString();
        this.id = in.readString();
        this.title = in.readString();
        this.desciption = in.readString();
        this.pic = in.readString();
        this.jumpurl = in.readString();
        this.ticket = in.readString();
        this.tribe = in.readString();
    }
}
