/*
 * Holds no state; UserPackagesFragment obtains it scoped to itself through ViewModelProvider.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.packages;

import androidx.lifecycle.ViewModel;

public final class UserPackagesViewModel extends ViewModel {
}
