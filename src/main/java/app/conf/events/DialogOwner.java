package app.conf.events;

/** A conference screen that owns a dialog whose button only closes it (NoOpClickListener). */
public interface DialogOwner {
}
