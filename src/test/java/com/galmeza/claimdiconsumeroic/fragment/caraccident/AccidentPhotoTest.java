/*
 * Covers the photo screen of the accident report: the notice when a section has no photo, the help
 * guides, the ten-photo limit per section, the preview that retakes or deletes, unreadable camera
 * data and the meta taken from a photo's EXIF. Each test opens the report, passes the driver
 * screen, and then uses camera answers supplied by the test. The helpers read the pictures stored
 * for type OC01, acknowledge notices, and build JPEGs with chosen EXIF tags.
 */
package com.galmeza.claimdiconsumeroic.fragment.caraccident;

import android.Manifest;
import android.app.Activity;
import android.support.media.ExifInterface;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galmeza.claimdiconsumeroic.AppTestSupport;
import com.galmeza.claimdiconsumeroic.R;
import com.galmeza.claimdiconsumeroic.entity.TaskPicture;
import com.galmeza.claimdiconsumeroic.manager.CarAccidentManager;
import com.galmeza.claimdiconsumeroic.manager.TaskImageType;
import com.galmeza.claimdiconsumeroic.realm.database.TaskPictureDB;
import com.galmeza.consumerlibrary.graph.GraphItemMeta;

import org.junit.Test;
import org.robolectric.shadows.ShadowBitmapFactory;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The report's photos, their help guides and the photo preview. */
public class AccidentPhotoTest extends AppTestSupport {

    /** The report on its photo screen, after the prefilled driver screen. */
    private Activity photoScreen() {
        Activity report = startReport();
        click(report, R.id.btn_next);
        return report;
    }

    /** The title of the notice that shows on top, after which its OK closes it. */
    private static String notice() {
        // Returns null when the latest dialog isn't showing, but its OK button is clicked in
        // either case.
        TextView title = ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_title);
        String text = ShadowDialog.getLatestDialog().isShowing() ? title.getText().toString() : null;
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_right).performClick();
        return text;
    }

    /** Opens the section's guide, checks its text and pages, and closes it. */
    private static void guide(Activity report, int opener, int text, int pages) {
        click(report, opener);
        assertEquals(report.getString(text), textOf(report, R.id.tv_guide));
        // The number of pages comes from the guide pager's adapter.
        assertEquals(pages, ((ViewPager) report.findViewById(R.id.pager_help_guide)).getAdapter().getCount());
        click(report, R.id.btn_next_step_guide);
        assertTrue(screen(report) instanceof AccidentPhotoFragment);
        // Closing the guide brings back the photo screen with its fr_left area visible again.
        assertEquals(View.VISIBLE, report.findViewById(R.id.fr_left).getVisibility());
    }

    private static List<TaskPicture> stored() {
        // OC01 is the type that holds the location photos, which is why meta() reads the newest
        // OC01 picture.
        return CarAccidentManager.getInstance().getTaskPictures(TaskImageType.OC01);
    }

    /** A camera's JPEG that carries the EXIF tags given as name, value pairs. */
    private static byte[] jpeg(String... tags) throws IOException {
        File file = File.createTempFile("camera", ".jpg");
        Files.write(file.toPath(), jpeg());
        ExifInterface exif = new ExifInterface(file.getPath());
        // Tags are taken in name and value pairs, so ("Orientation", "6") makes one pass; an odd
        // count would index past the end.
        for (int i = 0; i < tags.length; i += 2) {
            exif.setAttribute(tags[i], tags[i + 1]);
        }
        // saveAttributes writes the tags into the temporary file before its bytes are read back.
        exif.saveAttributes();
        return Files.readAllBytes(file.toPath());
    }

    /** The meta kept with the next location photo, which the camera answers with picture. */
    private static GraphItemMeta meta(Activity report, byte[] picture) throws IOException {
        click(report, R.id.bt_take_photo_location);
        answerCamera(report, picture);
        // The newest location photo is the last one stored.
        return stored().get(stored().size() - 1).getItemMeta();
    }

    @Test
    public void photosAreListedAndNextNeedsOneOfEach() throws Exception {
        Activity report = photoScreen();
        click(report, R.id.btn_next);
        // Pressing next without a location photo shows the location notice and doesn't move on.
        assertEquals(report.getString(R.string.msg_pic_location), notice());
        guide(report, R.id.rl_img_location, R.string.guide_location, 5);

        takePhoto(report, R.id.bt_take_photo_location);
        assertEquals(1, list(report, R.id.rv_photo_location).getAdapter().getItemCount());
        // The first location photo hides the empty-section placeholder.
        assertEquals(View.GONE, report.findViewById(R.id.rl_img_location).getVisibility());
        click(report, R.id.btn_next);
        assertEquals(report.getString(R.string.msg_pic_damage), notice());
        guide(report, R.id.iv_damge, R.string.guide_damage, 4);

        takePhoto(report, R.id.bt_take_photo_damage);
        assertEquals(1, list(report, R.id.rv_photo_damage).getAdapter().getItemCount());
        click(report, R.id.btn_next);
        // Next moves on to my QR only once each section holds at least one photo.
        assertTrue(screen(report) instanceof AccidentMyQRFragment);
    }

    @Test
    public void aSectionTakesTenPhotosAtMost() throws Exception {
        Activity report = photoScreen();
        takePhoto(report, R.id.bt_take_photo_location);
        TaskPicture taken = stored().get(0);
        for (int i = 1; i < 10; i++) {
            // Resetting the id before each save stores the picture as a further row, giving the
            // original plus nine copies, or ten.
            taken.setId(0);
            new TaskPictureDB().saveTaskPicture(taken, null);
        }
        // The next photo's return lists the location photos anew: ten of them.
        takePhoto(report, R.id.bt_take_photo_damage);
        assertEquals(10, list(report, R.id.rv_photo_location).getAdapter().getItemCount());
        // At the limit, tapping the location camera must not start another activity, so the
        // pending intent stays the same object.
        Object camera = shadowOf(report).peekNextStartedActivityForResult();
        click(report, R.id.bt_take_photo_location);
        assertSame(camera, shadowOf(report).peekNextStartedActivityForResult());
        assertEquals(1, list(report, R.id.rv_photo_damage).getAdapter().getItemCount());
    }

    @Test
    public void previewShowsRetakesAndDeletesAfterConfirm() throws Exception {
        Activity report = photoScreen();
        takePhoto(report, R.id.bt_take_photo_location);
        String token = stored().get(0).getTaskImage().getPicture_token();
        list(report, R.id.rv_photo_location).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity preview = next(report);
        // The preview loads its image asynchronously, so the test waits until the ImageView has a
        // drawable.
        idleUntil(() -> ((ImageView) preview.findViewById(R.id.iv_preview)).getDrawable() != null);

        takePhoto(preview, R.id.lnRetake);
        assertTrue(preview.isFinishing());
        assertEquals(1, stored().size());
        // A retake replaces the picture in place: the count stays at one, but the picture token
        // changes.
        assertNotEquals(token, stored().get(0).getTaskImage().getPicture_token());

        list(report, R.id.rv_photo_location).findViewHolderForAdapterPosition(0).itemView.performClick();
        Activity again = next(report);
        click(again, R.id.ll_delete);
        // The left button dismisses the delete confirmation, so the preview stays open and nothing
        // is removed.
        ShadowDialog.getLatestDialog().findViewById(R.id.bt_dialog_left).performClick();
        assertFalse(again.isFinishing());
        assertEquals(1, stored().size());
        click(again, R.id.ll_delete);
        // The second delete is confirmed through the notice; after idle() the preview closes and
        // the section is empty again.
        assertEquals(again.getString(R.string.msg_delete_pic), notice());
        idle();
        assertTrue(again.isFinishing());
        assertEquals(0, stored().size());
        assertEquals(View.VISIBLE, report.findViewById(R.id.rl_img_location).getVisibility());
    }

    @Test
    public void aPictureThatCantBeReadIsReported() throws Exception {
        Activity report = photoScreen();
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        click(report, R.id.bt_take_photo_location);
        // Without invalid image data allowed, Robolectric's BitmapFactory returns no bitmap for
        // these bytes, so the app reports an error and stores nothing.
        ShadowBitmapFactory.setAllowInvalidImageData(false);
        answerCamera(report, "not a picture".getBytes());
        assertEquals(report.getString(R.string.txt_alert_t_error), alert());
        assertEquals(0, stored().size());
    }

    @Test
    public void aPhotosMetaFollowsItsExif() throws Exception {
        Activity report = photoScreen();
        shadowOf(report.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // Latitude is written as rational degrees, minutes and seconds, 40/1,42/1,0/1, with a
        // hemisphere ref; a W ref makes the longitude negative, giving -74.0.
        GraphItemMeta west = meta(report, jpeg(ExifInterface.TAG_ORIENTATION, "6",
                ExifInterface.TAG_GPS_LATITUDE, "40/1,42/1,0/1", ExifInterface.TAG_GPS_LATITUDE_REF, "N",
                ExifInterface.TAG_GPS_LONGITUDE, "74/1,0/1,0/1", ExifInterface.TAG_GPS_LONGITUDE_REF, "W"));
        assertEquals("-74.0", west.getLongitude());
        assertEquals("-5", west.getTimezone());
        // Orientation 6 maps to LandscapeRight, 3 to PortraitUpsideDown and 8 to LandscapeLeft.
        assertEquals("LandscapeRight", west.getImage_composing());
        assertEquals("PortraitUpsideDown", meta(report, jpeg(ExifInterface.TAG_ORIENTATION, "3")).getImage_composing());
        GraphItemMeta undated = meta(report, jpeg(ExifInterface.TAG_ORIENTATION, "8", ExifInterface.TAG_DATETIME, ""));
        assertEquals("LandscapeLeft", undated.getImage_composing());
        // An empty EXIF date still gives the meta a non-null datetime.
        assertNotNull(undated.getImage_datetime());
    }
}
