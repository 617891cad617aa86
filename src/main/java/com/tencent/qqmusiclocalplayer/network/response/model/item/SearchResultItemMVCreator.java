/*
 * Parcelable factory for SearchResultItemMV. It delegates to the protected Parcel constructor and
 * allocates typed arrays for Parcel.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultItemMVCreator implements Parcelable.Creator<SearchResultItemMV> {
    @Override
    public SearchResultItemMV createFromParcel(Parcel source) {
        return new SearchResultItemMV(source);
    }

    @Override
    public SearchResultItemMV[] newArray(int size) {
        return new SearchResultItemMV[size];
    }
}
