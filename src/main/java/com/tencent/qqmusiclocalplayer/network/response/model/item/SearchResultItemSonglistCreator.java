/*
 * Parcelable factory for SearchResultItemSonglist. It rebuilds items through the protected Parcel
 * constructor and creates typed arrays.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultItemSonglistCreator implements Parcelable.Creator<SearchResultItemSonglist> {
    @Override
    public SearchResultItemSonglist createFromParcel(Parcel source) {
        return new SearchResultItemSonglist(source);
    }

    @Override
    public SearchResultItemSonglist[] newArray(int size) {
        // Parcel uses this to allocate arrays when it reads typed arrays; every slot starts as
        // null.
        return new SearchResultItemSonglist[size];
    }
}
