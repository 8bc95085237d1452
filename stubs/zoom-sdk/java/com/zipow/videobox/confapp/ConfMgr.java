// Stand-in for the conference SDK's meeting manager (native-backed, not available here): no meeting
// runs without the SDK, so there is no conference context or data helper unless handed in (confContext,
// confDataHelper, as the SDK's core would hold them). What the user asks of the meeting (a password, a
// leave and its reason, ending it, a conference command) is kept as it is asked. The meeting's chat
// messages are handed in too, and are read as the user opens them. The video, share, record, raise-hand,
// breakout-room, attention-track and interpretation objects are handed in too; the user list is over the users handed in (null while
// there are none), and a rename is kept on the user (by node id) or by jid.
package com.zipow.videobox.confapp;

public class ConfMgr {
    private static final ConfMgr INSTANCE = new ConfMgr();

    public static ConfMgr getInstance() {
        return INSTANCE;
    }

    // What a running meeting would answer, handed in by a test; left unset, no meeting runs.
    public boolean confConnected;
    public CmmUser myself;
    public CmmConfStatus confStatus;
    public AudioSessionMgr audioObj;
    public VideoSessionMgr videoObj;
    public ShareSessionMgr shareObj;
    public RecordMgr recordMgr;
    public ZoomRaiseHandInWebinar raiseHandAPIObj;
    public InterpretationMgr interpretationObj;
    public com.zipow.videobox.confapp.bo.BOMgr boMgr;
    public CmmAttentionTrackMgr attentionTrackAPI;
    /** The new names the meeting was asked to give attendees, by jid. */
    public final java.util.Map<String, String> attendeeNames = new java.util.HashMap<>();
    /** The meeting's users by node id, and the node ids of those on hold in the waiting room. */
    public final java.util.Map<Long, CmmUser> users = new java.util.LinkedHashMap<>();
    public final java.util.Set<Long> usersOnHold = new java.util.HashSet<>();
    /** The user commands the meeting was sent, each as {command, node id}. */
    public final java.util.List<long[]> userCmds = new java.util.ArrayList<>();
    /** The jids of the attendees the meeting was asked to expel. */
    public final java.util.List<String> expelledJids = new java.util.ArrayList<>();
    /** The meeting's chat messages by id, in meeting order, and the ids of those still unread. */
    public final java.util.Map<String, ConfChatMessage> chatMessages = new java.util.LinkedHashMap<>();
    public final java.util.Set<String> unreadChatMessages = new java.util.HashSet<>();
    /** The running meeting's context and data helper; null while no meeting runs. */
    public CmmConfContext confContext;
    public com.zipow.videobox.confapp.meeting.confhelper.ConfDataHelper confDataHelper;
    /** The last password and screen name the user gave (onUserInputPassword), null before any. */
    public String userInputPassword;
    public String userInputScreenName;
    /** The last leave reason reported, the last conference command, whether leaving and ending were asked. */
    public String leaveReason;
    public int lastConfCmd;
    public boolean leaveRequested;
    public boolean endRequested;

    public CmmConfContext getConfContext() {
        return confContext;
    }

    public CmmConfStatus getConfStatusObj() {
        return confStatus;
    }

    public boolean leaveConference() {
        leaveRequested = true;
        return false;
    }

    public com.zipow.videobox.confapp.bo.BOMgr getBOMgr() {
        return boMgr;
    }

    public int getConfStatus() {
        return 0;
    }

    public void notifyConfLeaveReason(String p0, boolean p1) {
        leaveReason = p0;
    }

    public void handleConfCmd(int p0) {
        lastConfCmd = p0;
    }

    public com.zipow.videobox.confapp.CmmUser getMyself() {
        return myself;
    }

    public com.zipow.videobox.confapp.meeting.confhelper.ConfDataHelper getConfDataHelper() {
        return confDataHelper;
    }

    public int getPureCallinUserCount() {
        return 0;
    }

    public int getViewOnlyTelephonyUserCount() {
        return 0;
    }

    public boolean handleUserCmd(int p0, int p1) {
        userCmds.add(new long[]{p0, p1});
        return true;
    }

    public com.zipow.videobox.confapp.AudioSessionMgr getAudioObj() {
        return audioObj;
    }

    public boolean isJoinWithOutAudio() {
        return false;
    }

    public boolean isViewOnlyMeeting() {
        return false;
    }

    public com.zipow.videobox.confapp.VideoSessionMgr getVideoObj() {
        return videoObj;
    }

    public boolean isViewOnlyClientOnMMR() {
        return false;
    }

    public void onUserInputPassword(String p0, String p1, boolean p2) {
        userInputPassword = p0;
        userInputScreenName = p1;
    }

    public void onUserConfirmToJoin(boolean p0, String p1) {
    }

    public boolean isCallingOut() {
        return false;
    }

    public void notifyConfLeaveReason(String p0, boolean p1, boolean p2) {
        leaveReason = p0;
    }

    public int getLastNetworkErrorCode() {
        return 0;
    }

    public com.zipow.videobox.confapp.RecordMgr getRecordMgr() {
        return recordMgr;
    }

    public boolean isConfConnected() {
        return confConnected;
    }

    public int getClientUserCount() {
        return 0;
    }

    public com.zipow.videobox.confapp.ZoomRaiseHandInWebinar getRaiseHandAPIObj() {
        return raiseHandAPIObj;
    }

    public com.zipow.videobox.confapp.CmmUserList getUserList() {
        return users.isEmpty() ? null : new CmmUserList();
    }

    public com.zipow.videobox.confapp.ShareSessionMgr getShareObj() {
        return shareObj;
    }

    public com.zipow.videobox.confapp.poll.PollingMgr getPollObj() {
        return null;
    }

    public com.zipow.videobox.confapp.CmmUser getUserById(long p0) {
        return users.get(p0);
    }

    public void endConference() {
        endRequested = true;
    }

    public boolean isPutOnHoldOnEntryOn() {
        return false;
    }

    /** The running meeting's topic: its meeting item's. */
    public String getMeetingTopic() {
        return confContext != null && confContext.getMeetingItem() != null ? confContext.getMeetingItem().getTopic() : null;
    }

    public int getVideoUserCount() {
        return 0;
    }

    public int getClientWithoutOnHoldUserCount(boolean p0) {
        int count = 0;
        for (CmmUser user : users.values()) {
            count += isUserOnHold(user) ? 0 : 1;
        }
        return count;
    }

    public boolean noOneIsSendingVideo() {
        return false;
    }

    /** The ids of the unread private messages that user sent. */
    public String[] getUnreadChatMessagesByUser(long p0, boolean p1) {
        java.util.List<String> ids = new java.util.ArrayList<>();
        for (String id : unreadChatMessages) {
            if (chatMessages.containsKey(id) && chatMessages.get(id).senderID == p0 && chatMessages.get(id).receiverID != 0) {
                ids.add(id);
            }
        }
        return ids.toArray(new String[0]);
    }

    /** The ids of the meeting's chat messages, in meeting order. */
    public String[] getChatMessageIDs() {
        return chatMessages.keySet().toArray(new String[0]);
    }

    public void loginToJoinMeeting() {
    }

    public com.zipow.videobox.confapp.qa.ZoomQAComponent getQAComponent() {
        return null;
    }

    public void initInterpretation() {
    }

    public com.zipow.videobox.confapp.ConfChatMessage getChatMessageItemByID(String p0) {
        return chatMessages.get(p0);
    }

    public void setChatMessageAsReaded(String p0) {
        unreadChatMessages.remove(p0);
    }

    public void continueJoinAsGuest() {
    }

    public void loginWhenInWaitingRoom() {
    }

    public void loginToJoinMeetingForGuest() {
    }

    public com.zipow.videobox.confapp.CmmAttentionTrackMgr getAttentionTrackAPI() {
        return attentionTrackAPI;
    }

    public com.zipow.videobox.confapp.InterpretationMgr getInterpretationObj() {
        return interpretationObj;
    }

    public int getUnreadCount() {
        return unreadChatMessages.size();
    }

    public boolean isUserOnHold(com.zipow.videobox.confapp.CmmUser p0) {
        return p0 != null && usersOnHold.contains((long) p0.getNodeId());
    }

    public void handleUserCmd(int p0, long p1) {
        userCmds.add(new long[]{p0, p1});
    }

    /** Admits everyone waiting in the waiting room: nobody is on hold any more. */
    public void admitAllSilentUsersIntoMeeting() {
        usersOnHold.clear();
    }

    public void expelAttendee(String p0) {
        expelledJids.add(p0);
    }

    public Object getBindPhoneUrlForRealNameAuth() {
        return null;
    }

    public Object getSignUpUrlForRealNameAuth() {
        return null;
    }

    public void onUserConfirmVideoPrivacy(boolean p0) {
    }

    public boolean isAllowAttendeeChat() {
        return false;
    }

    public boolean setMeetingTopic(String p0) {
        return false;
    }

    public void changeUserNameByID(String p0, long p1) {
        if (users.containsKey(p1)) {
            users.get(p1).screenName = p0;
        }
    }

    public void changeAttendeeNamebyJID(String p0, String p1) {
        attendeeNames.put(p1, p0);
    }

    public boolean isUserOriginalorAltHost(String p0) {
        return false;
    }
}
