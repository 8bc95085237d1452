package app.chat.session;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ListView;

/** The contacts offered for the typed recipient text of a new SMS. */
public class RecipientListView extends ListView {
    private boolean touching;

    public RecipientListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The offered entry at the position. */
    public Object getItem(int position) {
        return getItemAtPosition(position);
    }

    /** True while a touch on the list is under way: the user is about to pick an entry. */
    public boolean hasPendingInput() {
        return touching;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            touching = true;
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touching = false;
        }
        return super.dispatchTouchEvent(event);
    }
}
