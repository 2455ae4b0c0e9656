/*
 * Robolectric tests of ProposeActivity, the feedback form, opened from the me tab of each user
 * type. The first test covers the length limit, the empty-text check and a form sent without
 * photos. The second seeds three images through a media store provider and picks two in
 * GridGalleryActivity, then hands the result back to the form. It removes one photo in
 * ImagePreviewActivity and sends the other. Both tests read the last entry the server stored under
 * "feedback" and check that the home button returns to the matching main screen.
 */
package com.misalia.czmath.propose;

import android.Manifest;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.google.gson.JsonObject;
import com.misalia.czmath.R;
import com.misalia.czmath.student.main.StudentMainActivity;
import com.misalia.czmath.teacher.main.TeacherMainActivity;
import com.misalia.czmath.widgets.global.getphoto.GridGalleryActivity;
import com.misalia.czmath.widgets.global.imagepreview.ImagePreviewActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ProposeActivityTest {

    @Before
    public void setUp() {
        appInForeground();
    }

    @Test
    public void feedbackWithoutPhotosIsCheckedAndSentAsAForm() {
        Activity main = loginAsStudent();
        click(meTab(main, "studentMeFragment").findViewById(R.id.rl_propose));
        ProposeActivity propose = startNext(ProposeActivity.class);
        EditText describe = find(propose, R.id.et_describe);

        // 204 copies of one character exceed the limit: the counter stays at 200/200 and a toast
        // warns.
        describe.setText(new String(new char[204]).replace('\0', '题'));
        assertEquals("200/200", text(propose, R.id.tv_describe_num));
        assertEquals("你输入的字数已经超过了限制！", ShadowToast.getTextOfLatestToast());
        describe.setText("");
        click(propose, R.id.tv_submit);
        // Empty text is refused with a toast on submit.
        assertEquals("问题意见不能为空", ShadowToast.getTextOfLatestToast());

        describe.setText("答题卡翻页太慢");
        ((EditText) find(propose, R.id.et_contact)).setText(" 13900000000 ");
        click(propose, R.id.tv_submit);
        idleUntil(() -> find(propose, R.id.ll_success).getVisibility() == View.VISIBLE);
        // On success the form section is hidden and the success section is shown.
        assertEquals(View.GONE, find(propose, R.id.ll_table).getVisibility());
        JsonObject mail = lastFeedback();
        assertEquals("s1_sy", mail.get("user_id").getAsString());
        assertEquals("答题卡翻页太慢", mail.get("question").getAsString());
        assertEquals("13900000000", mail.get("contact").getAsString());
        assertEquals("1.0", mail.get("versionname").getAsString());
        // A form without photos stores an empty photos array.
        assertEquals(0, mail.getAsJsonArray("photos").size());

        click(propose, R.id.imgHome);
        assertEquals(StudentMainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
        assertTrue(propose.isFinishing());
    }

    @Test
    public void photosArePickedPreviewedAndSentAsMultipart() throws Exception {
        List<File> originals = mediaStoreImages(3);
        // The storage read permission is granted up front, before the gallery queries the media
        // store.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        Activity main = loginAsTeacher();
        click(meTab(main, "TeacherMeFragment").findViewById(R.id.rl_suggestion));
        ProposeActivity propose = startNext(ProposeActivity.class);
        GridView grid = find(propose, R.id.mGridPhotos);
        layout(grid);
        // With no photos the grid holds only the add cell, so position 0 opens the gallery.
        assertEquals(1, grid.getCount()); // the add cell

        grid.performItemClick(grid.getChildAt(0), 0, 0);
        // The request is kept because the gallery's result has to be handed back to the form with
        // receiveResult.
        ShadowActivity.IntentForResult request = shadowOf(propose).getNextStartedActivityForResult();
        GridGalleryActivity gallery = startNext(GridGalleryActivity.class);
        // The done button counts picked photos out of a limit of four.
        assertEquals("完成(0/4)", text(gallery, R.id.tv_done));
        GridView photos = find(gallery, R.id.gv_photos);
        layout(photos);
        assertEquals(3, photos.getCount());
        click(photos.getChildAt(0).findViewById(R.id.grid_item_image));
        // Picks the first and third images. The returned list starts with the first original's
        // path.
        click(photos.getChildAt(2).findViewById(R.id.grid_item_image));
        click(gallery, R.id.tv_done);
        Intent picked = shadowOf(gallery).getResultIntent();
        assertEquals(originals.get(0).getPath(), picked.getStringArrayListExtra("photos").get(0));
        shadowOf(propose).receiveResult(request.intent, Activity.RESULT_OK, picked);
        // Two photos are picked out of the four allowed.
        assertEquals("2/4", text(propose, R.id.img_num));

        // The form is laid out again so the grid has a child for the second photo.
        layout(propose.getWindow().getDecorView());
        assertTrue(grid.getHeight() > 0);
        // Position 1 is the second photo, so the preview shows 2/2. Deleting it leaves 1/4 on the
        // form.
        grid.performItemClick(grid.getChildAt(1), 1, 1);
        ImagePreviewActivity preview = startNext(ImagePreviewActivity.class);
        assertEquals("2/2", text(preview, R.id.tv_index));
        click(preview, R.id.tv_delete);
        assertEquals("1/4", text(propose, R.id.img_num));

        ((EditText) find(propose, R.id.et_describe)).setText("统计页希望能导出");
        click(propose, R.id.tv_submit);
        idleUntil(() -> find(propose, R.id.ll_success).getVisibility() == View.VISIBLE);
        JsonObject mail = lastFeedback();
        assertEquals("t1_sy", mail.get("user_id").getAsString());
        assertEquals(1, mail.getAsJsonArray("photos").size());
        for (File original : originals) {
            assertTrue(original.exists()); // only the compressed copies are deleted
        }
        // The uploaded file name differs from IMG_0.png, so the upload is not the original file.
        assertFalse(mail.getAsJsonArray("photos").get(0).getAsJsonObject().get("filename").getAsString().equals(originals.get(0).getName()));

        click(propose, R.id.imgHome);
        assertEquals(TeacherMainActivity.class.getName(), nextStartedActivity().getComponent().getClassName());
    }

    /**
     * Same as MeTabTest.meTab, repeated here because that one is package-private in another
     * package.
     */
    private static View meTab(Activity main, String tag) {
        click(main, R.id.rl_me);
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static JsonObject lastFeedback() {
        List<JsonObject> feedback = server().store("feedback", ArrayList::new);
        // Reads the most recent entry, so feedback stored by other tests does not matter. It fails
        // if nothing is stored.
        return feedback.get(feedback.size() - 1);
    }

    /** Puts n small pictures in the device's media store (a provider answering its image query). */
    private static List<File> mediaStoreImages(int n) throws Exception {
        final List<File> files = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            File file = new File(app().getExternalFilesDir(null), "IMG_" + i + ".png");
            Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
            // Each bitmap gets a different red value (0, 60 and 120 for i from 0 to 2), so the
            // three pictures differ.
            bitmap.eraseColor(Color.rgb(60 * i, 120, 200));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            files.add(file);
        }
        ContentProvider media = new ContentProvider() {
            @Override
            public boolean onCreate() {
                return true;
            }

            @Override
            public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
                // Whatever the query, the cursor has only the DATA column, with one row for each
                // file's path in creation order.
                MatrixCursor cursor = new MatrixCursor(new String[]{MediaStore.Images.Media.DATA});
                for (File file : files) {
                    cursor.addRow(new Object[]{file.getPath()});
                }
                return cursor;
            }

            @Override
            public String getType(Uri uri) {
                return "image/png";
            }

            // The writing operations are not used by these tests and change nothing.
            @Override
            public Uri insert(Uri uri, ContentValues values) {
                return null;
            }

            @Override
            public int delete(Uri uri, String selection, String[] args) {
                return 0;
            }

            @Override
            public int update(Uri uri, ContentValues values, String selection, String[] args) {
                return 0;
            }
        };
        // Registering under MediaStore.AUTHORITY sends media store queries made through
        // Robolectric's content resolver to this provider.
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, media);
        return files;
    }
}
