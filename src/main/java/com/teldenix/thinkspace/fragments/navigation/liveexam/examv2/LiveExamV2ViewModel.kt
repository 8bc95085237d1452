package com.teldenix.thinkspace.fragments.navigation.liveexam.examv2

import androidx.lifecycle.ViewModel

/**
 * Holds no state; it gives LiveExamV2Fragment a view model scoped to itself.
 */
class LiveExamV2ViewModel : ViewModel()
