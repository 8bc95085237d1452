/*
 * Forwards each of the three report writes unchanged to the FireBaseSource given at construction
 * and returns its result, the Firestore Task of the added document.
 */
package com.teldenix.thinkspace.data

import com.teldenix.thinkspace.model.report.ReportIssues

/**
 * The screens' access to the reports store.
 */
class UserRepository(private val firebase: FireBaseSource) {

    fun addReport(packageId: String, report: ReportIssues.ReportExamIssues) =
        firebase.addReport(packageId, report)

    fun addPaymentIssue(userId: String, issue: ReportIssues.ReportPaymentIssues) =
        firebase.addPaymentIssue(userId, issue)

    fun addCcError(error: String, ccError: ReportIssues.ReportCcError) =
        firebase.addCcError(error, ccError)
}
