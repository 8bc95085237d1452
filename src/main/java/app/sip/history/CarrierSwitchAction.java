/*
 * Menu action that, when performed, calls handleAction(2) on the SwitchOwner it was built with.
 */
package app.sip.history;

import app.meeting.dialogs.MenuDialog;

public class CarrierSwitchAction extends MenuDialog.Action {

    public final SwitchOwner owner;

    public CarrierSwitchAction(SwitchOwner owner) {
        this.owner = owner;
    }

    @Override
    public void perform() {
        owner.handleAction(2);
    }
}
