// Stand-in for the conference SDK's custom data-centre region entry (not available here): a name
// and a selected flag.
package com.zipow.videobox.ptapp;

public class CustomDCInfo {
    private final String name;
    private boolean select;

    public CustomDCInfo(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
