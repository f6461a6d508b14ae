/*
 * Robolectric tests for PreviewWordActivity as the 查看 button of CasePushDetailsActivity opens it,
 * and for leaving PreviewVideoActivity. setUp logs in a new user through CommunityScreens before
 * every test. messageWithDocument loads case push cp1 from the backend, takes the first message
 * that has a file name and opens its detail screen via toThisActivity. The preview tests grant or
 * deny the camera and storage permissions on the application's shadow before opening the preview.
 * deny hands the RxPermissions fragment a denied result by hand, and textOf flattens a view tree's
 * text for the file viewer checks.
 */
package com.elrivio.lawyerSystem.client;

import static com.elrivio.lawyerSystem.client.CommunityScreens.start;
import static com.elrivio.lawyerSystem.client.CommunityScreens.started;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.elrivio.lawyerSystem.client.bean.CasePushListDetailsResult.DataDTO.DeatilsDTO.ManjianListDTO;
import com.elrivio.lawyerSystem.client.service.LawyerServiceImp;
import com.elrivio.lawyerSystem.client.view.act.CasePushDetailsActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewVideoActivity;
import com.elrivio.lawyerSystem.client.view.act.PreviewWordActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** PreviewWordActivity as a case-push message opens it, and leaving the video preview. */
@RunWith(RobolectricTestRunner.class)
public class PreviewTest {

    /**
     * The same array, in the same order, is granted, denied and passed to the fake permission
     * result, whose two -1 entries line up with it.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    private Application app;

    @Before
    public void setUp() {
        TestSupport.useBackend();
        CommunityScreens.loginNewUser();
        // Kept for the permission shadows and for building Intents.
        app = RuntimeEnvironment.getApplication();
    }

    /** CasePushDetailsActivity showing the backend's case-push message that carries a document. */
    private CasePushDetailsActivity messageWithDocument() {
        // The first message with a non-empty file name is chosen; get() throws if the details hold
        // none.
        ManjianListDTO message = LawyerServiceImp.getInstance().casePushListDetails("cp1", 1).blockingFirst()
                .getData().getDeatils().getManjianList().stream().filter(m -> !m.getFileName().isEmpty()).findFirst().get();
        // A bare activity serves only as the screen toThisActivity starts from, so its next
        // started Intent can be read.
        android.app.Activity list = org.robolectric.Robolectric.buildActivity(android.app.Activity.class).setup().get();
        CasePushDetailsActivity.toThisActivity(list, message);
        return start(CasePushDetailsActivity.class, shadowOf(list).getNextStartedActivity());
    }

    @Test
    public void documentIsDownloadedFromTheBackendAndShown() {
        // J-COMMUNITY-27: 查看 downloads the file and the viewer shows it (name and size here).
        shadowOf(app).grantPermissions(PERMISSIONS);
        CasePushDetailsActivity message = messageWithDocument();
        message.findViewById(R.id.tv_look).performClick();
        Intent open = started(message, PreviewWordActivity.class);
        assertEquals("受理通知书.pdf", open.getStringExtra("title"));
        PreviewWordActivity preview = start(PreviewWordActivity.class, open);
        assertEquals("受理通知书.pdf", ((TextView) preview.findViewById(R.id.tv_title)).getText().toString());
        View viewer = preview.findViewById(R.id.sfv_container);
        // The viewer's text starts with the saved file name only once the download has finished,
        // hence the wait.
        TestSupport.waitUntil(() -> textOf(viewer).startsWith("acceptance-notice.pdf"));
        // The downloaded file is expected under the app's files directory in contracts, and it
        // must not be empty.
        java.io.File file = new java.io.File(preview.getFilesDir(), "contracts/acceptance-notice.pdf");
        assertTrue(file.length() > 0);
        // The viewer shows the size as Formatter.formatFileSize renders the file's actual length.
        assertTrue(textOf(viewer).contains(android.text.format.Formatter.formatFileSize(preview, file.length())));

        // J-COMMUNITY-29: back closes the screen.
        preview.findViewById(R.id.iv_back).performClick();
        assertTrue(preview.isFinishing());

        // A download that fails closes the loading dialog and says why.
        PreviewWordActivity.toThisActivity(message, "http://127.0.0.1:9/files/doc/acceptance-notice.pdf", "受理通知书.pdf");
        PreviewWordActivity failed = start(PreviewWordActivity.class, started(message, PreviewWordActivity.class));
        TestSupport.waitUntil(() -> "网络连接失败，请检查网络".equals(TestSupport.toast()));
        // The latest dialog is the loading one, which must be closed after the failure.
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(textOf(failed.findViewById(R.id.sfv_container)).startsWith("acceptance-notice.pdf"));
    }

    @Test
    public void deniedPermissionsExplainAndLeaveOrOpenSettings() {
        // J-COMMUNITY-28: without the permissions a toast and a fixed dialog; cancel closes the screen.
        shadowOf(app).denyPermissions(PERMISSIONS);
        // Marks both permissions as ones whose rationale may be shown, meaning they were denied
        // before but can still be asked for again.
        for (String permission : PERMISSIONS) {
            shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, true);
        }
        CasePushDetailsActivity message = messageWithDocument();
        message.findViewById(R.id.tv_look).performClick();
        PreviewWordActivity preview = start(PreviewWordActivity.class, started(message, PreviewWordActivity.class));
        deny(preview);
        // The dialog is read after deny has waited for it to appear.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请在设置中同意所需权限，否则可能无法正常使用！", TestSupport.toast());
        // The dialog cannot be dismissed by cancelling, so the user has to use one of its buttons.
        assertFalse(shadowOf(dialog).isCancelable());
        dialog.findViewById(R.id.txt_cancle).performClick();
        assertTrue(preview.isFinishing());

        // The other button opens the app's settings page and also closes the screen.
        message.findViewById(R.id.tv_look).performClick();
        PreviewWordActivity again = start(PreviewWordActivity.class, started(message, PreviewWordActivity.class));
        deny(again);
        // The second preview shows its own dialog, not the one from the first.
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != dialog);
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.txt_confirm).performClick();
        // The confirm button opens this app's details settings page before the screen closes.
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, shadowOf(again).getNextStartedActivity().getAction());
        assertTrue(again.isFinishing());
    }

    @Test
    public void videoPreviewLeavesByItsBackButtons() {
        // J-COMMUNITY-29: the player's back button and the system back both close the video.
        Intent play = new Intent(app, PreviewVideoActivity.class).putExtra("video_url", "http://127.0.0.1/files/video-103.mp4");
        PreviewVideoActivity video = start(PreviewVideoActivity.class, play);
        cn.jzvd.JZVideoPlayerStandard player = video.findViewById(R.id.js_video_view);
        // The back button has to be visible on the player for its click to be a real path out.
        assertEquals(View.VISIBLE, player.backButton.getVisibility());
        player.backButton.performClick();
        assertTrue(video.isFinishing());
        // A second instance of the same Intent checks system back on its own.
        PreviewVideoActivity other = start(PreviewVideoActivity.class, play);
        other.onBackPressed();
        assertTrue(other.isFinishing());
    }

    /** The user denies the system permission request. */
    private static void deny(PreviewWordActivity preview) {
        // Hands the fragment tagged RxPermissions a result with both permissions denied (-1 is
        // PackageManager.PERMISSION_DENIED), then waits until the preview has shown its dialog.
        preview.getSupportFragmentManager().findFragmentByTag("RxPermissions")
                .onRequestPermissionsResult(42, PERMISSIONS, new int[]{-1, -1});
        TestSupport.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    /**
     * Concatenates the text of every TextView in the tree depth-first, with no separator; a group
     * holding a TextView "a.pdf" and a TextView "12 kB" yields "a.pdf12 kB", and other leaf views
     * add nothing.
     */
    private static String textOf(View root) {
        if (root instanceof TextView) {
            return ((TextView) root).getText().toString();
        }
        if (root instanceof android.view.ViewGroup) {
            StringBuilder out = new StringBuilder();
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                out.append(textOf(((android.view.ViewGroup) root).getChildAt(i)));
            }
            return out.toString();
        }
        return "";
    }
}
