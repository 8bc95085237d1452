/*
 * Maps a reaction type and a skin tone to a drawable resource, loaded through the context held by
 * AppContextHolder. Only reaction types 1 and 2 have drawables; each has five toned variants for
 * skin tones 2 to 6 and a plain one for any other tone.
 */
package app.video.scene;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

import app.conf.events.AppContextHolder;

import com.teldenix.thinkspace.R;

public class ReactionIcons {

    @Nullable
    public static Drawable getReactionDrawable(int reactionType, int skinTone) {
        // Returns null when no context or resources are available, so callers must handle a
        // missing icon.
        final Context context = AppContextHolder.getContext();
        if (context == null) {
            return null ;
        }
        final Resources resources = context.getResources();
        if (resources == null) {
            return null;
        }
        Drawable d = null;
        if (reactionType == 1) {
            int resId;
            // Tones outside 2 to 6, such as 0 or 7, fall to the default drawable, the one without
            // a tone suffix.
            switch (skinTone) {
                case 2:
                    resId = R.drawable.reaction_1f44f_1f3fb;
                    break;
                case 3:
                    resId = R.drawable.reaction_1f44f_1f3fc;
                    break;
                case 4:
                    resId = R.drawable.reaction_1f44f_1f3fd;
                    break;
                case 5:
                    resId = R.drawable.reaction_1f44f_1f3fe;
                    break;
                case 6:
                    resId = R.drawable.reaction_1f44f_1f3ff;
                    break;
                default:
                    resId = R.drawable.reaction_1f44f;
                    break;
            }
            // Passing a null theme loads the drawable without applying theme attributes.
            d = resources.getDrawable(resId, null);
        } else if (reactionType == 2) {
            int resId;
            switch (skinTone) {
                case 2:
                    resId = R.drawable.reaction_1f44d_1f3fb;
                    break;
                case 3:
                    resId = R.drawable.reaction_1f44d_1f3fc;
                    break;
                case 4:
                    resId = R.drawable.reaction_1f44d_1f3fd;
                    break;
                case 5:
                    resId = R.drawable.reaction_1f44d_1f3fe;
                    break;
                case 6:
                    resId = R.drawable.reaction_1f44d_1f3ff;
                    break;
                default:
                    resId = R.drawable.reaction_1f44d;
                    break;
            }
            d = resources.getDrawable(resId, null);
        }


        // Any reaction type other than 1 or 2 leaves d null.
        return d;
    }
}
