/*
 * Stateless view model that MainDashFragment obtains scoped to itself.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.main;

import androidx.lifecycle.ViewModel;

public final class MainDashViewModel extends ViewModel {
    public MainDashViewModel() {
    }
}
