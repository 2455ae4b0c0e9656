/*
 * Checks the app-update flow against the local server's seed data. The first test signs in as a
 * student, taps update in the me tab and confirms the dialog. It then runs the started
 * DownloadApkService by hand and checks that the downloaded file goes to the installer and carries
 * the served version code. The second test signs in as a teacher and changes the served version
 * code. It checks the "latest" toast, then the network-error toast for an unreadable code, and
 * restores the seed afterwards.
 */
package com.misalia.czmath.framwork.download;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.google.gson.JsonObject;
import com.misalia.czmath.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipFile;

import static com.misalia.czmath.AppTestSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class DownloadApkServiceTest {

    @Before
    public void setUp() {
        // Marks the app as the foreground process, so changing screens does not raise
        // BaseActivity's leave-warning toast, which would disturb the toast checks.
        appInForeground();
    }

    @Test
    public void newerVersionIsDownloadedAndHandedToTheInstaller() throws Exception {
        // Granted up front so the download is not held back by the storage permission.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(meTab(loginAsStudent(), "studentMeFragment").findViewById(R.id.rl_update));
        // Waits until the dialog is showing and has its confirm button, since the version check
        // completes asynchronously.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button) != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(dialog.findViewById(R.id.confirm_button));
        // Confirming must also close the dialog.
        assertTrue(!dialog.isShowing());

        Intent service = shadowOf(app()).getNextStartedService();
        assertEquals(DownloadApkService.class.getName(), service.getComponent().getClassName());
        // Robolectric only records the startService call, so the service is built here from that
        // intent and given one start command.
        Robolectric.buildService(DownloadApkService.class, service).create().startCommand(0, 1);
        // Runs the main looper until the service has queued the install intent.
        idleUntil(() -> shadowOf(app()).peekNextStartedActivity() != null);

        Intent install = nextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        File apk = new File(app().getExternalFilesDir(null), DownloadApkService.APK_NAME);
        // Opens the downloaded file as a zip; its assets/version.txt must read versionCode=
        // followed by the seed's app version_code, tying the file to the server's data.
        try (ZipFile zip = new ZipFile(apk)) {
            String note = new String(readAll(zip.getInputStream(zip.getEntry("assets/version.txt"))), StandardCharsets.UTF_8);
            assertEquals("versionCode=" + server().seed().getAsJsonObject("app").get("version_code").getAsString(), note.trim());
        }
    }

    @Test
    public void versionNotNewerIsReportedAsLatest_unreadableAsAFailure() {
        View me = meTab(loginAsTeacher(), "TeacherMeFragment");
        // The seed object is changed in place, so the finally block puts back the served value for
        // later tests.
        JsonObject app = server().seed().getAsJsonObject("app");
        String served = app.get("version_code").getAsString();
        try {
            // A served code of 1 counts as not newer, so the check reports 已经是最新版本.
            app.addProperty("version_code", "1");
            click(me.findViewById(R.id.ll_checkup));
            idleUntil(() -> "已经是最新版本".equals(ShadowToast.getTextOfLatestToast()));
            // Cleared so the next wait cannot match the first toast.
            ShadowToast.reset();
            app.addProperty("version_code", "1.0.1"); // not a version code
            click(me.findViewById(R.id.ll_checkup));
            // A code that does not parse must show the network_error string instead of offering an
            // update.
            idleUntil(() -> app().getString(R.string.network_error).equals(ShadowToast.getTextOfLatestToast()));
        } finally {
            app.addProperty("version_code", served);
        }
    }

    private static View meTab(Activity main, String tag) {
        click(main, R.id.rl_me);
        // The fragment is looked up by the tag the main activity gives it; a wrong tag fails the
        // test with an exception here.
        return ((FragmentActivity) main).getSupportFragmentManager().findFragmentByTag(tag).getView();
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        byte[] buf = new byte[1024];
        // Copies 1024-byte chunks until read reports the end of the stream.
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }
}
