package com.teldenix.thinkspace.fragments.navigation.psychometric

/** What PsychometricListViewModel reports to its screen. */
interface PsychometricListListener {
    fun onStarted()
    fun onSuccess()
    fun onFailure()
    fun onError()
    fun onNoNetwork()
    fun onStartExam()
}
