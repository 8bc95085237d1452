/*
 * Holds no state or behaviour; ListLiveExamFragment only obtains an instance from
 * ViewModelProvider.
 */
package com.teldenix.thinkspace.fragments.navigation.liveexam;

import androidx.lifecycle.ViewModel;

public final class ListLiveExamViewModel extends ViewModel {
}
