/*
 * Response model mapped from an XML result element that holds one data item. It is parcelable, so
 * it can be handed between Android components, and the parcel carries only that item.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.b.b.a_2;
import com.tencent.qqmusiclocalplayer.network.response.model.item.DataItem;
import com.thoughtworks.xstream.annotations.XStreamAlias;

@XStreamAlias("result")
public class PlayBgBody extends a_2 implements Parcelable {
    @XStreamAlias("data")
    private DataItem data;

    public DataItem getData() {
        return data;
    }

    public void setData(DataItem data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Only the nested item is written. The reading constructor mirrors this, and a null item
        // round-trips as null.
        dest.writeParcelable(this.data, 0);
    }

    public static final Parcelable.Creator<PlayBgBody> CREATOR = new PlayBgBodyCreator();

    public PlayBgBody() {
    }

    PlayBgBody(Parcel in) {
        // The item's class loader is passed so that Parcel can resolve the concrete parcelable
        // class when it reads the item back.
        this.data = in.readParcelable(DataItem.class.getClassLoader());
    }
}
