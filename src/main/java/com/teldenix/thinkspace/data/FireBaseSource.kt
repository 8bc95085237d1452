package com.teldenix.thinkspace.data

import com.google.firebase.firestore.FirebaseFirestore
import com.teldenix.thinkspace.model.report.ReportIssues

/**
 * Writes the reports users file from the app to Cloud Firestore: exam issues under their package,
 * payment issues under their user, and payment-gateway errors with the gateway's message.
 */
class FireBaseSource {

    private val firestore: FirebaseFirestore by lazy { FirebaseFirestore.getInstance() }

    fun addReport(packageId: String, report: ReportIssues.ReportExamIssues) =
        firestore.collection("ExamIssues").document(packageId).collection("Reports").add(report)

    fun addPaymentIssue(userId: String, issue: ReportIssues.ReportPaymentIssues) =
        firestore.collection("PaymentIssues").document(userId).collection("Reports").add(issue)

    fun addCcError(error: String, ccError: ReportIssues.ReportCcError) =
        firestore.collection("CcAvenueErrors").add(hashMapOf("error" to error, "details" to ccError))
}
