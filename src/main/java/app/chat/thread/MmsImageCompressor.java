/*
 * RxJava mapping step that turns one image path or content URI into an Observable of a temp file
 * path ready to send. GIFs are copied byte for byte into a new ".gif" temp file. Other images are
 * passed through ImageUtil.compressImage into a ".jpg" temp file. All temp files are created in
 * the presenter's temp directory. Any failed copy or compression returns null instead of an
 * Observable.
 */
package app.chat.thread;

import android.net.Uri;

import androidx.annotation.Nullable;

import com.zipow.cmmlib.AppUtil;
import com.zipow.videobox.util.ImageUtil;

import app.conf.events.AppContextHolder;
import app.util.StringUtil;
import app.util.common.UriUtil;
import us.zoom.androidlib.util.ZMLog;

public class MmsImageCompressor implements io.reactivex.functions.Function {

    public final AddressBookFragment presenter;

    public MmsImageCompressor(AddressBookFragment addressBookFragment) {
        this.presenter = addressBookFragment;
    }

    @Override // io.reactivex.functions.Function
    @Nullable
    public Object apply(Object obj) {
        // The input is expected to be a String; any other type throws ClassCastException.
        String str = (String) obj;
        String str2;
        ZMLog.g(AddressBookFragment.TAG, "sendPbxMMSImages, concatMap apply, filePath=%s", str);
        // Content URIs cannot be read as plain files, so their type is looked up through the
        // resolver and their bytes are copied out first.
        if (str.startsWith("content:")) {
            Uri parse = Uri.parse(str);
            String mimeType = UriUtil.getMimeType(AppContextHolder.getContext(), parse);
            if (!StringUtil.isEmpty(mimeType) && "image/gif".equals(mimeType)) {
                str2 = AppUtil.createTempFile("pic", this.presenter.getTempDir(), "gif");
                if (!UriUtil.copyFileFromUri(AppContextHolder.getContext(), parse, str2)) {
                    return null;
                }
            } else {
                // Two temp files are needed here: the first receives the raw copy from the URI,
                // the second receives the compressed result that is emitted.
                String createTempFile = AppUtil.createTempFile("pic", this.presenter.getTempDir(), "jpg");
                String createTempFile2 = AppUtil.createTempFile("pic", this.presenter.getTempDir(), "jpg");
                if (!UriUtil.copyFileFromUri(AppContextHolder.getContext(), parse, createTempFile)) {
                    ZMLog.g(AddressBookFragment.TAG, "sendPbxMMSImages, copyFileFromUri failed!");
                    return null;
                } else if (ImageUtil.compressImage(createTempFile, createTempFile2, 2097152)) {
                    return io.reactivex.Observable.just(createTempFile2);
                } else {
                    ZMLog.g(AddressBookFragment.TAG, "sendPbxMMSImages, compressImage failed!");
                    return null;
                }
            }
        } else if ("image/gif".equals(ImageUtil.getImageMimeType(str))) {
            str2 = AppUtil.createTempFile("pic", this.presenter.getTempDir(), "gif");
            if (!UriUtil.copyFile(str, str2)) {
                return null;
            }
        } else {
            str2 = AppUtil.createTempFile("pic", this.presenter.getTempDir(), "jpg");
            if (!ImageUtil.compressImage(str, str2, 2097152)) {
                return null;
            }
        }
        // Reached only by the two GIF branches and the plain-file JPEG branch; the content-URI
        // JPEG branch returns on its own.
        return io.reactivex.Observable.just(str2);
    }
}
