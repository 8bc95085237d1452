/*
 * Contract for building a row view by position, possibly reusing convertView, with a listener the
 * row can call to report a selected title and index.
 */
package app.meeting.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

public interface ViewFactory {
     @Nullable
     View createView(Context context, int position, View convertView, ViewGroup parent, SelectionListener listener);

    interface SelectionListener {
        void onSelected(String title, int idx);
    }
}
