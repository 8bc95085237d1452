/*
 * Holds no state; StoriesFragment obtains it scoped to itself through ViewModelProvider.
 */
package com.teldenix.thinkspace.activity.dashboard.fragments.stories;

import androidx.lifecycle.ViewModel;

public final class StoriesViewModel extends ViewModel {
}
