package app.core.client.call.pbx;

/**
 * The user's phone-system (PBX) account: its direct numbers and whether SMS is on. Nobody is
 * signed in to a phone system here until the account is filled in.
 */
public class PBXAccountManager {
    private static final PBXAccountManager INSTANCE = new PBXAccountManager();

    public static PBXAccountManager getInstance() {
        return INSTANCE;
    }

    /** The account's direct numbers. */
    public final java.util.List<String> directNumbers = new java.util.ArrayList<>();
    public boolean smsEnabled;
    /** The option bit of the SMS feature among the account's feature options; none without an account. */
    public long smsFeatureOption;

    public boolean isSmsEnabled() {
        return smsEnabled;
    }

    /** The option bit of the feature the SMS screens depend on. */
    public long getFeatureOption() {
        return smsFeatureOption;
    }

    public boolean hasDirectNumber() {
        return !directNumbers.isEmpty();
    }
}
