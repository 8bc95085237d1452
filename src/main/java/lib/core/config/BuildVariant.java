package lib.core.config;

/** Which edition of the meeting client this build is: ISG_VERSION is non-zero only in the ISG edition. */
public class BuildVariant {
    public static final int ISG_VERSION = 0;
}
