/*
 * Parcelable factory behind PlayBgBody.CREATOR. It rebuilds bodies through the package-private
 * Parcel constructor and allocates empty arrays on request.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.body;

import android.os.Parcel;
import android.os.Parcelable;

final class PlayBgBodyCreator implements Parcelable.Creator<PlayBgBody> {
    @Override
    public PlayBgBody createFromParcel(Parcel source) {
        return new PlayBgBody(source);
    }

    @Override
    public PlayBgBody[] newArray(int size) {
        return new PlayBgBody[size];
    }
}
