/*
 * Parcelable factory published through MyFavAddOrDeleteBody.CREATOR. It rebuilds an instance from
 * a parcel through the package-private Parcel constructor.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.body;

import android.os.Parcel;
import android.os.Parcelable;

final class MyFavAddOrDeleteBodyCreator implements Parcelable.Creator<MyFavAddOrDeleteBody> {
    @Override
    public MyFavAddOrDeleteBody createFromParcel(Parcel source) {
        return new MyFavAddOrDeleteBody(source);
    }

    @Override
    public MyFavAddOrDeleteBody[] newArray(int size) {
        // Parcel calls this when reading typed arrays, and the returned array holds size null
        // slots.
        return new MyFavAddOrDeleteBody[size];
    }
}
