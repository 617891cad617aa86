/*
 * Parcelable factory for SearchResultItemAlbum. It builds items through the protected Parcel
 * constructor and returns typed arrays of the requested size.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class SearchResultItemAlbumCreator implements Parcelable.Creator<SearchResultItemAlbum> {
    @Override
    public SearchResultItemAlbum createFromParcel(Parcel source) {
        return new SearchResultItemAlbum(source);
    }

    @Override
    public SearchResultItemAlbum[] newArray(int size) {
        return new SearchResultItemAlbum[size];
    }
}
