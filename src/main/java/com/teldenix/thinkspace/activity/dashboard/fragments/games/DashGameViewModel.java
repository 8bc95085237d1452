/*
 * Stateless view model that DashGameFragment obtains scoped to itself.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.games;

import androidx.lifecycle.ViewModel;

public final class DashGameViewModel extends ViewModel {
    public DashGameViewModel() {
    }
}
