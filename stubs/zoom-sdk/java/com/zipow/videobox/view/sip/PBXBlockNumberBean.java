// Stand-in for the conference SDK's PBXBlockNumberBean (a number to block, not available here):
// plain data, parcelled as the SDK's dialogs pass it.
package com.zipow.videobox.view.sip;

import android.os.Parcel;
import android.os.Parcelable;

public class PBXBlockNumberBean implements Parcelable {
    /** The number. */
    public String b;
    /** The name the number goes by. */
    public String g;
    /** The number as shown: the name, then the formatted number. */
    public String h;
    /** Where it is blocked from: 1 a call, 2 a message. */
    public int a;

    public PBXBlockNumberBean(String number, String name, int source) {
        b = number;
        g = name;
        a = source;
    }

    protected PBXBlockNumberBean(Parcel in) {
        b = in.readString();
        g = in.readString();
        h = in.readString();
        a = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(b);
        dest.writeString(g);
        dest.writeString(h);
        dest.writeInt(a);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PBXBlockNumberBean> CREATOR = new Creator<PBXBlockNumberBean>() {
        @Override
        public PBXBlockNumberBean createFromParcel(Parcel in) {
            return new PBXBlockNumberBean(in);
        }

        @Override
        public PBXBlockNumberBean[] newArray(int size) {
            return new PBXBlockNumberBean[size];
        }
    };
}
