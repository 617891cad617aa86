/*
 * Parcelable factory for PlayerBgUrlItem. It delegates to the package-private Parcel constructor
 * and allocates typed arrays for Parcel.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.item;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayerBgUrlItemCreator implements Parcelable.Creator<PlayerBgUrlItem> {
    @Override
    public PlayerBgUrlItem createFromParcel(Parcel source) {
        return new PlayerBgUrlItem(source);
    }

    @Override
    public PlayerBgUrlItem[] newArray(int size) {
        return new PlayerBgUrlItem[size];
    }
}
