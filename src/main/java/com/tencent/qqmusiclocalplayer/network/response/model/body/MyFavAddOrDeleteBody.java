/*
 * Response model for an XML document whose root element wraps one body node. XStream maps the body
 * element onto the field. The class is also Parcelable, so it can be passed between Android
 * components, and the parcel carries only that node.
 */
package com.tencent.qqmusiclocalplayer.network.response.model.body;

import android.os.Parcel;
import android.os.Parcelable;

import com.tencent.qqmusiclocalplayer.b.b.a_2;
import com.tencent.qqmusiclocalplayer.network.response.model.node.MyFavAddOrDeleteNode;
import com.thoughtworks.xstream.annotations.XStreamAlias;

/**
 * 收藏或取消收藏
 */
@XStreamAlias("root")
public class MyFavAddOrDeleteBody extends a_2 implements Parcelable {

    @XStreamAlias("body")
    private MyFavAddOrDeleteNode body;

    public MyFavAddOrDeleteNode getBody() {
        return body;
    }

    public void setBody(MyFavAddOrDeleteNode body) {
        this.body = body;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parcel holds just the nested node, written with flags 0. A null node is written as
        // null and comes back as null.
        dest.writeParcelable(this.body, 0);
    }

    public static final Creator<MyFavAddOrDeleteBody> CREATOR = new MyFavAddOrDeleteBodyCreator();

    public MyFavAddOrDeleteBody() {
    }

    MyFavAddOrDeleteBody(Parcel in) {
        // This must mirror writeToParcel. It reads the single node back using the node class's
        // loader, so Parcel can instantiate it.
        this.body = in.readParcelable(MyFavAddOrDeleteNode.class.getClassLoader());
    }
}
