/*
 * Parcelable factory for SearchResultBodyDirectItem, exposed as its CREATOR. It rebuilds items
 * through the protected Parcel constructor, which is reachable from this same package.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultBodyDirectItemCreator implements Parcelable.Creator<SearchResultBodyDirectItem> {
    @Override
    public SearchResultBodyDirectItem createFromParcel(Parcel source) {
        return new SearchResultBodyDirectItem(source);
    }

    @Override
    public SearchResultBodyDirectItem[] newArray(int size) {
        // Parcel uses this for typed arrays, and each slot starts as null.
        return new SearchResultBodyDirectItem[size];
    }
}
