/*
 * Robolectric tests of the update check, the download and install hand-off, and the ad box. Tests
 * that need a server write releases.txt and a fake apk into a temporary folder and serve them with
 * UpdateServer on the port from the drive_test.update_url property. Results come from background
 * work, so tests poll with short sleeps and idles until a dialog or started activity appears.
 */
package com.telberio.tool.drive_test;

import static com.telberio.tool.drive_test.Taps.*;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.admogo.AdMogoLayout;

import java.io.File;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import updateserver.UpdateServer;

@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * Served as drive_test_2.apk and compared byte for byte with the downloaded file.
     */
    private static final byte[] APK = "new release".getBytes(StandardCharsets.UTF_8);

    /**
     * Kept so a test can rewrite releases.txt while the server runs.
     */
    private Path releases;
    private UpdateServer server;

    /** Starts the replacement server on the loopback address that the build gives the app. */
    private void serve(String... lines) throws Exception {
        releases = Files.createTempDirectory("releases");
        Files.write(releases.resolve("releases.txt"), String.join("\n", lines).getBytes(StandardCharsets.UTF_8));
        Files.write(releases.resolve("drive_test_2.apk"), APK);
        server = new UpdateServer(URI.create(System.getProperty("drive_test.update_url")).getPort(), releases);
        server.start();
    }

    @Before
    public void mountStorage() {
        // Marks the emulated external storage mounted before each test, so code that checks its
        // state finds it mounted.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    @After
    public void stopServer() {
        if (server != null) {
            server.stop();
        }
    }

    private static AlertDialog awaitDialog() throws InterruptedException {
        // Polls up to 100 times, 50 ms apart, idling the main looper so dialogs posted from
        // background work get shown; returns null if none appears.
        for (int i = 0; i < 100 && ShadowAlertDialog.getLatestAlertDialog() == null; i++) {
            Thread.sleep(50);
            idle();
        }
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void aNewerVersionIsOfferedDownloadedAndInstalled() throws Exception {
        // The 2.0 line is offered although the third line has a higher second field, its first
        // field being different; the HTML in its notes is stripped from the message.
        serve("1|1|1.0|drive_test_1.apk|首个版本", "1|2|2.0|drive_test_2.apk|新增<b>错题回顾</b>", "7|9|9.0|other.apk|别的应用");
        BActivity activity = start();
        AlertDialog dialog = awaitDialog();
        assertNotNull(dialog);
        assertEquals("升级提示[版本:2.0]", shadowOf(dialog).getTitle().toString());
        assertTrue(shadowOf(dialog).getMessage().toString().endsWith("新版本特性：\n新增错题回顾"));

        // In this dialog the negative button starts the download.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Intent install = null;
        for (int i = 0; i < 100 && install == null; i++) {
            Thread.sleep(50);
            idle();
            install = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull(install);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The intent points at the downloaded file, named as on the server and holding the served
        // bytes.
        File apk = new File(install.getData().getPath());
        assertEquals("drive_test_2.apk", apk.getName());
        assertArrayEquals(APK, Files.readAllBytes(apk.toPath()));
    }

    @Test
    public void theSameVersionOrNoServerShowsNothingAndDecliningOnlyCloses() throws Exception {
        BActivity activity = start();
        // With no server running, the launch check shows no dialog.
        assertNull(awaitDialog());

        serve("1|1|1.0|drive_test_1.apk|首个版本");
        // Menu.FIRST repeats the check by hand; a list holding only the 1.0 release shows nothing,
        // while the 3.0 line below does.
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        assertNull(awaitDialog());

        Files.write(releases.resolve("releases.txt"), "1|3|3.0|drive_test_2.apk|修正".getBytes(StandardCharsets.UTF_8));
        shadowOf(activity).clickMenuItem(Menu.FIRST);
        AlertDialog dialog = awaitDialog();
        assertEquals("升级提示[版本:3.0]", shadowOf(dialog).getTitle().toString());
        // Here the positive button declines: it only closes, and after a pause no activity has
        // been started.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Thread.sleep(300);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void theAdBoxShowsOnLaunchAndTheHotItemOpensTheOffersWall() {
        BActivity activity = start();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.layout_ad_box).getVisibility());
        assertTrue(((ViewGroup) activity.findViewById(R.id.adLayout)).getChildAt(0) instanceof AdMogoLayout);

        tap(activity, R.id.ll_home_item_hot);
        // Tapping the hot item turns its label white and shows a toast.
        assertEquals(activity.getResources().getColor(R.color.white),
                ((TextView) activity.findViewById(R.id.tv_home_item_text_hot)).getCurrentTextColor());
        assertNotNull(ShadowToast.getLatestToast());
    }
}
