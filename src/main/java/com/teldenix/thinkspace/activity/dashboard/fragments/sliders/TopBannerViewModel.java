/*
 * Holds no state; TopBannerFragment obtains it scoped to itself through ViewModelProvider.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.sliders;

import androidx.lifecycle.ViewModel;

public final class TopBannerViewModel extends ViewModel {
}
