package app.chat.ui;

import java.io.Serializable;

/**
 * One share of a file: with whom (a contact's or group's id), when, and whether that is a group and
 * not a channel.
 */
public class ShareTarget implements Serializable {
    public String sharee;
    public long shareTime;
    public boolean isGroup;
    public boolean isNonRoomGroup;
}
