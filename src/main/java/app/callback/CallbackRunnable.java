/*
 * Holds a callback and three strings for a later run. When run, it calls onStart first and then
 * onResult, passing the three strings in the same order the constructor received them.
 */
package app.callback;

import com.zipow.cmmlib.AppContext;

public class CallbackRunnable implements Runnable {
    public final AppContext.Callback callback;
    public final String firstText;
    public final String secondText;
    public final String thirdText;

    public CallbackRunnable(AppContext.Callback callback, String firstText,
                     String secondText, String thirdText) {
        this.callback = callback;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    @Override
    public void run() {
        callback.onStart();
        callback.onResult(firstText, secondText, thirdText);
    }
}
