// Stand-in for the conference SDK's PhonePBXBlockReasonItem (a reason row of the block dialog, not
// available here): a list row with its label, parcelled as the SDK's dialogs pass it.
package com.zipow.videobox.view.sip;

import android.os.Parcel;
import android.os.Parcelable;

import app.util.widget.ListItem;

public class PhonePBXBlockReasonItem extends ListItem implements Parcelable {
    public PhonePBXBlockReasonItem() {
    }

    protected PhonePBXBlockReasonItem(Parcel in) {
        setLabel(in.readString());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(getLabel());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PhonePBXBlockReasonItem> CREATOR = new Creator<PhonePBXBlockReasonItem>() {
        @Override
        public PhonePBXBlockReasonItem createFromParcel(Parcel in) {
            return new PhonePBXBlockReasonItem(in);
        }

        @Override
        public PhonePBXBlockReasonItem[] newArray(int size) {
            return new PhonePBXBlockReasonItem[size];
        }
    };
}
