package app.chat.session;

/** A file sent with an SMS: 1, 4 and 5 are pictures, any other type a file. */
public class MessageAttachment {
    public int type;
    public String fileName;
}
