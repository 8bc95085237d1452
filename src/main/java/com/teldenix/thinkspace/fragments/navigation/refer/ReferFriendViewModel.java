/*
 * Adds no state or behaviour beyond ViewModel; ReferFriendFragment retrieves and stores it.
 */
package com.teldenix.thinkspace.fragments.navigation.refer;

import androidx.lifecycle.ViewModel;

public final class ReferFriendViewModel extends ViewModel {
	public ReferFriendViewModel() {
	}
}
