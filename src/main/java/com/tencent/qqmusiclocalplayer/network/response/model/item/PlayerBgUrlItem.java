/*
 * Holds two string lists, timetag and url. XStream fills each one from repeated elements of that
 * name placed directly under the parent, with no wrapper element. The class is parcelable, and
 * both lists travel as Parcel lists.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

import com.thoughtworks.xstream.annotations.XStreamImplicit;

import java.util.ArrayList;

public class PlayerBgUrlItem implements Parcelable {
    /**
     * This is an implicit collection, so each timetag element in the XML adds one entry to this
     * list.
     */
    @XStreamImplicit(itemFieldName = "timetag")
    private ArrayList<String> timetag;
    @XStreamImplicit(itemFieldName = "url")
    private ArrayList<String> url;

    public ArrayList<String> getTimetag() {
        return timetag;
    }

    public void setTimetag(ArrayList<String> timetag) {
        this.timetag = timetag;
    }

    public ArrayList<String> getUrl() {
        return url;
    }

    public void setUrl(ArrayList<String> url) {
        this.url = url;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // url is written before timetag, the reverse of declaration order. The Parcel constructor
        // reads in this same order; if it did not, the two lists would swap.
        dest.writeList(this.url);
        dest.writeList(this.timetag);
    }

    public static final Parcelable.Creator<PlayerBgUrlItem> CREATOR = new PlayerBgUrlItemCreator();

    public PlayerBgUrlItem() {
    }

    PlayerBgUrlItem(Parcel in) {
        // A list written as null by writeList is read back as null here, not as an empty list.
        this.url = in.readArrayList(String.class.getClassLoader());
        this.timetag = in.readArrayList(String.class.getClassLoader());
    }
}
