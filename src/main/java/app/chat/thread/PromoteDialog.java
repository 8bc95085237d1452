package app.chat.thread;

/**
 * The screen that promotes webinar attendees to panelists.
 */
public class PromoteDialog extends PromoteDialogBase {
}
