// Stand-in for the conference SDK's report-a-participant form state (native-backed, not available
// here): the issues, brief and images chosen, held plainly; done() records the report as sent.
package com.zipow.videobox.confapp.meeting.report;

import android.content.Context;

import java.util.ArrayList;

public class ZmInMeetingIssueCtrl {
    /** One bit per issue. */
    public int chosenIssues;
    public CharSequence msgBrief = "";
    public final ArrayList<String> chosenImages = new ArrayList<>();
    public Context context;
    /** How many reports were sent. */
    public int reportsSent;

    public void setContext(Context context) {
        this.context = context;
    }

    public int getChosenIssues() {
        return chosenIssues;
    }

    public void saveIssues(int issues) {
        chosenIssues = issues;
    }

    public CharSequence getMsgBrief() {
        return msgBrief;
    }

    public void saveMsgBrief(CharSequence brief) {
        msgBrief = brief == null ? "" : brief.toString();
    }

    public ArrayList<String> getChosenImagesList() {
        return chosenImages;
    }

    public void saveImages(ArrayList<String> images) {
        chosenImages.clear();
        if (images != null) {
            chosenImages.addAll(images);
        }
    }

    public void onClickDeleteImage() {
        chosenImages.clear();
    }

    /** Sends the report and starts a new form. */
    public void done() {
        reportsSent++;
        chosenIssues = 0;
        msgBrief = "";
        chosenImages.clear();
    }
}
