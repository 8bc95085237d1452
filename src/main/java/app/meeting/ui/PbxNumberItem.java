/*
 * List item for a PBX number. prepare copies the number into subLabel and the name into label, so
 * pbxNumber must be set before prepare and the getters return those copies.
 */
package app.meeting.ui;

import android.content.Context;

import com.zipow.videobox.ptapp.PTAppProtos;

public class PbxNumberItem extends SimpleListItem {

    public PTAppProtos.PBXNumber pbxNumber;

    public PbxNumberItem() {
    }

    @Override
    public String getSubLabel() {
        return this.subLabel;
    }

    @Override
    public void prepare(Context context) {
        this.subLabel = this.pbxNumber.getNumber();
        this.label = this.pbxNumber.getName();
    }

    @Override
    public String getLabel() {
        return this.label;
    }

}
