package app.chat.thread.listener;

import android.view.View;

/**
 * What a strip of picked photos asks of its screen: remove one, preview one, and whether one may be
 * picked.
 */
public interface PhotoActionListener {
    void onPhotoRemoved(int index);

    void onPhotoPreview(View view, String path, int index);

    boolean isPhotoSelectable(String path, int index);
}
