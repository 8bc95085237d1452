/*
 * Rounded tag span that keeps a reference to the invite buddy item it was created for.
 */
package app.meeting.ui;

import android.content.Context;

public class ContextItemView extends RoundedTagSpan {
	public InviteBuddyItem item;

	public ContextItemView(Context context, InviteBuddyItem inviteBuddyItem) {
		super(context);
		this.item = inviteBuddyItem;
	}
}
