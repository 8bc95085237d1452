// Stand-in for the conference SDK's ZoomMessenger (native-backed, not available here):
// only the members the project calls, with neutral values. The chat a test hands in is held plainly:
// the signed-in user, the connection state, whether emoji reactions are on, the sessions, groups and
// contacts.
package com.zipow.videobox.ptapp.mm;

import java.util.LinkedHashMap;
import java.util.Map;

public class ZoomMessenger {
    public ZoomBuddy myself;
    public boolean connectionGood;
    public boolean reactionEnabled;
    public final Map<String, ZoomChatSession> sessions = new LinkedHashMap<>();
    public final Map<String, ZoomGroup> groups = new LinkedHashMap<>();
    public final Map<String, ZoomBuddy> buddies = new LinkedHashMap<>();

    /** The signed-in user's presence and its status; 0 (none) here. */
    public int getMyPresence() {
        return 0;
    }

    public int getMyPresenceStatus() {
        return 0;
    }

    public boolean isConnectionGood() {
        return connectionGood;
    }

    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyWithJID(String p0) {
        return p0 == null ? null : buddies.get(p0);
    }

    /** The keys of the contact searches sent, in order. */
    public final java.util.List<String> searchedKeys = new java.util.ArrayList<>();

    /** Sends a contact search; its answer comes through the messenger's listeners. */
    public boolean searchBuddyByKey(String p0) {
        if (!connectionGood) {
            return false;
        }
        searchedKeys.add(p0);
        return true;
    }

    /** The second search call: answers the search's request id, null when it was not sent. */
    public String searchBuddyByKeyV2(String key, String types, boolean remote) {
        return searchBuddyByKey(key) ? String.valueOf(searchedKeys.size()) : null;
    }

    /** The latest contact search's result, as a test hands it in. */
    public ZoomBuddySearchData buddySearchData;
    /** The e-mail addresses invited, in order. */
    public final java.util.List<String> invitedEmails = new java.util.ArrayList<>();

    public ZoomBuddySearchData getBuddySearchData() {
        return buddySearchData;
    }

    /** Invites the address; false when the connection is down. */
    public boolean addBuddyByEmailToXmpp(String email) {
        if (!connectionGood) {
            return false;
        }
        invitedEmails.add(email);
        return true;
    }

    public boolean addBuddyByEmail(String email) {
        return addBuddyByEmailToXmpp(email);
    }

    /** Sends a contact request to a known user; false when the connection is down. */
    public boolean addBuddyByJID(String jid, String myName, String reserved, String greeting, String email) {
        return connectionGood;
    }

    /** The known users with the address. */
    public java.util.List<String> getBuddyJIDsForEmail(String email) {
        java.util.List<String> jids = new java.util.ArrayList<>();
        for (ZoomBuddy buddy : buddies.values()) {
            if (email != null && email.equalsIgnoreCase(buddy.getEmail())) {
                jids.add(buddy.getJid());
            }
        }
        return jids;
    }

    public boolean isMyContact(String jid) {
        return jid != null && buddies.containsKey(jid);
    }

    /** The sessions the user starred. */
    public final java.util.Set<String> starredSessions = new java.util.HashSet<>();

    /** The session of contact requests; none here. */
    public boolean isContactRequestsSession(String sessionId) {
        return false;
    }

    public boolean starSessionSetStar(String sessionId, boolean star) {
        if (sessionId == null) {
            return false;
        }
        if (star) {
            starredSessions.add(sessionId);
        } else {
            starredSessions.remove(sessionId);
        }
        return true;
    }

    /** 0: chat allowed; 2: chat turned off. */
    public int imChatGetOption() {
        return 0;
    }

    public void getCoWorkersCount() {
    }

    public com.zipow.videobox.ptapp.mm.ZoomBuddy getBuddyWithSipPhone(String p0) {
        return null;
    }

    public com.zipow.videobox.ptapp.PTAppProtos.NumberMatchedBuddyItemList getBuddyWithNumber(String number) {
        return null;
    }

    public ZoomBuddy getMyself() {
        return myself;
    }

    public ZoomChatSession getSessionById(String sessionId) {
        return sessionId == null ? null : sessions.get(sessionId);
    }

    /** Sends a session's message on to another session from the signed-in user: the new message's id, or null
     *  when a session or the message is unknown or nobody is signed in. */
    public String forwardMessage(String sessionId, String messageId, String toSessionId) {
        ZoomChatSession from = getSessionById(sessionId);
        ZoomChatSession to = getSessionById(toSessionId);
        ZoomMessage message = from == null ? null : from.getMessageById(messageId);
        if (message == null || to == null) {
            return null;
        }
        return to.sendTextMessage(message.getBody() == null ? null : message.getBody().toString());
    }

    public boolean deleteSession(String sessionId) {
        return sessionId != null && sessions.remove(sessionId) != null;
    }

    public boolean isEnableReaction() {
        return reactionEnabled;
    }

    public boolean blockUserIsBlocked(String jid) {
        return false;
    }

    public ZoomGroup getGroupById(String groupId) {
        return groupId == null ? null : groups.get(groupId);
    }

    public com.zipow.videobox.ptapp.IMProtos.GiphyMsgInfo getGiphyInfo(String giphyId) {
        return null;
    }

    public boolean isStarMessage(String sessionId, long serverSideTime) {
        ZoomChatSession session = getSessionById(sessionId);
        return session != null && session.isStarred(serverSideTime);
    }

    public int getChatSessionCount() {
        return sessions.size();
    }

    public ZoomChatSession getSessionAt(int index) {
        return new java.util.ArrayList<>(sessions.values()).get(index);
    }

    /** Takes the contacts out of the group; false when the group is unknown or the connection is down. */
    public boolean removeBuddyFromGroup(String groupId, java.util.List<String> jids) {
        ZoomGroup group = getGroupById(groupId);
        if (group == null || !connectionGood) {
            return false;
        }
        for (String jid : jids) {
            group.removeMember(jid);
        }
        return true;
    }

    /** Puts the known contacts into the group; false when the group is unknown or the connection is down. */
    public boolean addBuddyToGroup(String groupId, java.util.List<String> jids) {
        ZoomGroup group = getGroupById(groupId);
        if (group == null || !connectionGood) {
            return false;
        }
        for (String jid : jids) {
            ZoomBuddy buddy = buddies.get(jid);
            if (buddy != null) {
                group.addMember(buddy);
            }
        }
        return true;
    }

    /** How many people a group can hold, the user included. */
    public int groupLimitCount = 500;

    public int getGroupLimitCount(boolean large) {
        return groupLimitCount;
    }

    public boolean destroyGroup(String groupId) {
        return connectionGood && groupId != null && groups.remove(groupId) != null;
    }

    public com.zipow.videobox.ptapp.ThreadDataProvider getThreadDataProvider() {
        return null;
    }

    /** How long chat history is kept on the device; no limit is set here. */
    public com.zipow.videobox.ptapp.IMProtos.LocalStorageTimeInterval getLocalStorageTimeInterval() {
        return null;
    }
}
