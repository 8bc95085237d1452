/*
 * Plain mutable holder for one labeled entry: a title, a subtitle and three integer fields, all
 * set by the constructor.
 */
package app.meeting.ui;

public class LabelEntry {
    public String title;
    public int type;
    public int position;
    public int flags;
    public String subtitle;

    public LabelEntry(String title, int type, int position, int flags, String subtitle) {
        this.title = title;
        this.type = type;
        this.position = position;
        this.flags = flags;
        this.subtitle = subtitle;
    }

}
