/*
 * RxJava predicate that accepts a string only when it is neither null nor empty.
 */
package app.chat.thread;

import io.reactivex.functions.Predicate;
import app.util.StringUtil;

public class NonBlankPredicate implements Predicate<String> {
    @Override
    public boolean test(String s) {
        return !StringUtil.isEmptyOrNull(s);
    }

    /**
     * The source argument is accepted but neither stored nor used.
     */
    public NonBlankPredicate(FilterSource source) {}
}
