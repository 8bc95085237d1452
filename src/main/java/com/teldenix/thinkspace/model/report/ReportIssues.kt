/*
 * Holds plain mutable report records that users can submit about exams, payments, card errors and
 * contact requests; the records do not reference one another.
 */
package com.teldenix.thinkspace.model.report

/**
 * The outer class has no state, and its nested classes are not inner, so each is built directly,
 * as in ReportIssues.ReportCcError().
 */
class ReportIssues {
    // Exams
    data class ReportExamIssues(
        var qnNumber: String? = "",
        var examId: String? = "",
        var reason: List<String?>,
        var comment: String? = "",
        var userName: String? = ""
    )

    // Payment
    data class ReportPaymentIssues(
        var userName: String? = "User",

        var userId: String? = "",
        var userEmail: String? = "",
        var userPhone: String? = "",
        var packName: String? = "",
        var packId: String? = "",
        var reason: List<String?>? = null,
        var comment: String? = "",
        var date: String? = ""
    )
    /**
     * Links a user to an order and a date only, with no reason list or comment.
     */
    data class ReportCcError(
        var userId: String? = "",
        var orderId: String? = "",
        var date: String? = ""
    )
    /**
     * Has the same user and pack fields as ReportPaymentIssues, including the "User" default name,
     * but has no reason list or comment.
     */
    data class ReportContactUs(
        var userName: String? = "User",
        var userId: String? = "",
        var userEmail: String? = "",
        var userPhone: String? = "",
        var packName: String? = "",
        var packId: String? = "",
        var date: String? = ""
    )
}
