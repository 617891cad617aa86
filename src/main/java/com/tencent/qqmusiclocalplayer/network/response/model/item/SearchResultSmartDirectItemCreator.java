/*
 * Parcelable factory for SearchResultSmartDirectItem, published as its CREATOR. It rebuilds
 * entries through the protected Parcel constructor, including the nested song node.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultSmartDirectItemCreator implements Parcelable.Creator<SearchResultSmartDirectItem> {
    @Override
    public SearchResultSmartDirectItem createFromParcel(Parcel source) {
        return new SearchResultSmartDirectItem(source);
    }

    @Override
    public SearchResultSmartDirectItem[] newArray(int size) {
        // Parcel calls this to allocate arrays for typed-array reads, and every slot starts out
        // null.
        return new SearchResultSmartDirectItem[size];
    }
}
