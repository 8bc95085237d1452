/*
 * Snapshot of one conference participant, read once in the constructor. It stores raise-hand time,
 * name, node id, unread chat count, attention mode, and audio and video status, taken from the
 * CmmUser and ConfMgr and not refreshed later. matchesFilter tests the stored screen name against
 * a search string.
 */
package app.meeting.ui;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.util.CommonUtil;
import app.util.StringUtil;

import com.zipow.videobox.confapp.CmmUser;
import com.zipow.videobox.confapp.ConfAppProtos;
import com.zipow.videobox.confapp.ConfMgr;
import com.zipow.videobox.confapp.qa.ZoomQABuddy;
import com.zipow.videobox.util.ZMConfUtil;

public class UserStatus {
	public boolean audioOn;
	public long audioType = 0;
	public boolean ignoreChat = false;
	public long nodeId;
	public String screenName;
	public boolean attentionMode = false;
	@NonNull
	public ParticipantState settings = new ParticipantState();
	public long raiseHandTime;
	public boolean flagged = false;
	@Nullable
	public String statusText;
	public int unreadChatCount;
	public CmmUser user;
	public boolean videoSending;
	public boolean videoSource = true;

	public UserStatus(CmmUser cmmUser) {
		this.user = cmmUser;
		// A null user leaves every field at its default, such as videoSource true, audioType 0 and
		// raiseHandTime 0.
		if (cmmUser != null) {
			// View-only users who can talk take their raise-hand timestamp from their Q&A buddy
			// entry; if no entry is found, raiseHandTime stays 0.
			if (cmmUser.isViewOnlyUserCanTalk()) {
				ZoomQABuddy zoomQABuddyByNodeId = ZMConfUtil.getZoomQABuddyByNodeId(cmmUser.getNodeId());
				if (zoomQABuddyByNodeId != null) {
					this.raiseHandTime = zoomQABuddyByNodeId.getRaiseHandTimestamp();
				}
			} else {
				this.raiseHandTime = cmmUser.getRaiseHandTimestamp();
			}
			this.screenName = cmmUser.getScreenName();
			cmmUser.getUserFBID();
			long nodeId2 = cmmUser.getNodeId();
			this.nodeId = nodeId2;
			this.flagged = false;
			String[] unreadChatMessagesByUser = ConfMgr.getInstance().getUnreadChatMessagesByUser(nodeId2, false);
			// Only field initializers have run before this point, so ignoreChat is still false.
			// The count is therefore the length of the unread array, or 0 when the array is null.
			this.unreadChatCount = (unreadChatMessagesByUser == null || this.ignoreChat) ? 0 : unreadChatMessagesByUser.length;
			this.attentionMode = cmmUser.isInAttentionMode();
			ConfAppProtos.CmmAudioStatus audioStatusObj = cmmUser.getAudioStatusObj();
			if (audioStatusObj != null) {
				this.audioOn = !audioStatusObj.getIsMuted();
				this.audioType = audioStatusObj.getAudiotype();
			}
			ConfAppProtos.CmmVideoStatus videoStatusObj = cmmUser.getVideoStatusObj();
			if (videoStatusObj != null) {
				this.videoSending = videoStatusObj.getIsSending();
				this.videoSource = videoStatusObj.getIsSource();
			}
		}
	}

	/**
	 * An empty or null filter matches everyone. Only the screen name is lowercased, so the filter
	 * must already be lowercase; for example, "al" matches "Alpha" but "Al" does not.
	 */
	public boolean matchesFilter(@Nullable String str) {
		String str2;
		if (StringUtil.isEmptyOrNull(str)) {
			return true;
		}
		String str3 = this.screenName;
		if (str3 == null) {
			str2 = "";
		} else {
			str2 = str3;
		}
		if (str2.toLowerCase(CommonUtil.getCurrentLocale()).contains(str)) {
			return true;
		}
		return false;
	}
}
