/*
 * Opens the SMS file preview fragment for a single file record held by the SDK's message data API
 * and checks which panels and buttons the preview shows. The open helper registers session-1
 * holding file-1 on the account manager, passes both ids as fragment arguments, starts a test
 * activity and returns the fragment's view. One test writes a real PNG and follows the more menu's
 * Save image item through to a toast and a media-store insert. The other points the record at a
 * path where no file exists. The account manager's data API is cleared after each test.
 */
package com.teldenix.thinkspace.phone;

import static com.teldenix.thinkspace.TestViews.findText;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import com.teldenix.thinkspace.R;
import com.zipow.videobox.SimpleActivity;
import com.zipow.videobox.sip.server.IPBXFile;
import com.zipow.videobox.sip.server.IPBXMessageDataAPI;
import com.zipow.videobox.sip.server.IPBXMessageSession;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

import app.chat.session.ContentPreviewFragment;
import app.core.client.call.pbx.PBXAccountManager;

/** The preview of a file sent with an SMS, hosted as the SDK hosts its fragments. */
@RunWith(RobolectricTestRunner.class)
public class SmsAttachmentPreviewTest {

    @After
    public void noPhoneSystem() {
        PBXAccountManager.getInstance().messageDataAPI = null;
    }

    /** Hands the SDK one SMS session holding the file, and opens its preview. */
    private static View open(IPBXFile file) {
        IPBXMessageSession session = new IPBXMessageSession();
        session.files.put("file-1", file);
        IPBXMessageDataAPI data = new IPBXMessageDataAPI();
        data.sessions.put("session-1", session);
        // The fragment arguments below name these same keys, which is how the preview finds the
        // file record.
        PBXAccountManager.getInstance().messageDataAPI = data;

        Bundle args = new Bundle();
        args.putString(ContentPreviewFragment.ARG_SESSION_ID, "session-1");
        args.putString(ContentPreviewFragment.ARG_FILE_ID, "file-1");
        String name = ContentPreviewFragment.class.getName();
        SimpleActivity activity = Robolectric.buildActivity(SimpleActivity.class,
                SimpleActivity.intent(RuntimeEnvironment.getApplication(), name, args)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The fragment is tagged by its class name; a null view means it never created one.
        View view = activity.getSupportFragmentManager().findFragmentByTag(name).getView();
        assertNotNull(view);
        return view;
    }

    private static IPBXFile picture(String name, String localPath) {
        IPBXFile file = new IPBXFile();
        file.fileName = name;
        file.fileType = 1;
        file.fileSize = 2048;
        file.isFileDownloaded = true;
        file.localPath = localPath;
        // A timestamp of now is what lets the missing-file test expect the description to say
        // Today.
        file.timestamp = System.currentTimeMillis();
        return file;
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void aDownloadedPictureIsShownWithItsNameAndSavedToTheGallery() throws Exception {
        File png = File.createTempFile("photo", ".png", RuntimeEnvironment.getApplication().getCacheDir());
        // Writes a 40 by 30 RGB image as PNG into the cache directory, so localPath points at a
        // file that exists.
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "png", png);

        View view = open(picture("photo.png", png.getPath()));

        assertEquals(View.VISIBLE, view.findViewById(R.id.imageview).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.panelNormalFile).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.viewPlaceHolder).getVisibility());
        assertEquals("photo.png", ((TextView) view.findViewById(R.id.txtFileNameTitle)).getText().toString());
        // The menu offers "Save image", so its button shows.
        assertEquals(View.VISIBLE, view.findViewById(R.id.btnMore).getVisibility());

        view.findViewById(R.id.btnMore).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Clicks the list row that holds the Save image text in the latest dialog, which is the
        // menu the more button opened.
        PhoneViews.clickListRow(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "Save image"));
        // Waits in real time for up to 500 rounds of 10 ms, about 5 s in all, idling the main
        // looper each round, and stops as soon as a toast has text.
        for (int i = 0; i < 500 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
        // The first insert recorded by the shadow content resolver is expected to target external
        // images with a PNG MIME type.
        ShadowContentResolver.InsertStatement insert = shadowOf(RuntimeEnvironment.getApplication().getContentResolver())
                .getInsertStatements().get(0);
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, insert.getUri());
        assertEquals("image/png", insert.getContentValues().getAsString(MediaStore.Images.Media.MIME_TYPE));
    }

    @Test
    public void aPictureWhoseFileIsGoneShowsTheFilePanelWithoutActions() {
        // The file is never created, so localPath points at nothing even though the record says
        // the file was downloaded.
        File missing = new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png");

        View view = open(picture("gone.png", missing.getPath()));

        assertEquals(View.GONE, view.findViewById(R.id.imageview).getVisibility());
        assertEquals(View.VISIBLE, view.findViewById(R.id.panelNormalFile).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnViewFile).getVisibility());
        assertEquals(View.GONE, view.findViewById(R.id.btnMore).getVisibility());
        // Sent just now: the time is given as today's.
        String description = ((TextView) view.findViewById(R.id.txtFileDes)).getText().toString();
        assertTrue(description, description.contains(",Today "));
    }
}
