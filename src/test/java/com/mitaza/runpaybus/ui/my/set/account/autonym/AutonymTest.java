/*
 * Covers real-name verification: the intro screen, the ID-card check in AutonymPicActivity, and
 * the camera preview loop of ScanIdCardActivity. AutonymPicActivity takes the OCR results for both
 * sides of a card, checks the front's name against its number, uploads both images and submits.
 * Scan results reach it through direct onActivityResult calls with intents built by scanned,
 * holding JPEGs written by image. The store's idcards table decides whether a name matches a
 * number, so changing it switches the outcome between the fail dialog and the success dialog,
 * whose button leads to the pay password screen.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.google.gson.JsonObject;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.net.HttpRequester;
import com.mitaza.runpaybus.net.OssPaths;
import com.mitaza.runpaybus.ui.dialog.AutonymDialog;
import com.mitaza.runpaybus.ui.dialog.AutonymFailDialog;
import com.mitaza.runpaybus.ui.my.set.account.paypwd.PayPwdVerificationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;

/** Real-name intro, real-name check with the dialogs, the ID-card scanner screen. */
@RunWith(RobolectricTestRunner.class)
public class AutonymTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Writes a 32 by 20 JPEG into the cache directory and returns its path; the test later
     * compares these bytes with the uploaded copy.
     */
    private static String image(String name) throws Exception {
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(32, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 80, out);
        }
        return file.getPath();
    }

    /** What the OCR scan screen hands back for a side of the card. */
    private static Intent scanned(String ocrJson, String fullImg) {
        // OCRResult carries the recognised fields as a JSON string, and fullImg carries the path
        // of the card picture.
        return new Intent().putExtra("OCRResult", ocrJson).putExtra("fullImg", fullImg);
    }

    private static void waitForDialog(Class<?> type) throws InterruptedException {
        // Polls until the newest dialog is of the given type and showing; the assertion repeats
        // the type check once the wait ends.
        AppRule.waitFor(() -> type.isInstance(ShadowDialog.getLatestDialog()) && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(type.isInstance(ShadowDialog.getLatestDialog()));
    }

    @Test
    public void introShowsItsTitle() throws Exception {
        Activity intro = AppRule.open("/my/setAutonymActivity");
        assertEquals(AutonymActivity.class, intro.getClass());
        assertFalse(intro.isFinishing());
    }

    @Test
    public void idCardCheckUploadsBothSidesAndSubmits() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        AppRule.openMainTabs();
        AutonymPicActivity pic = AppRule.open("/my/setAutonymPicActivity");
        String front = image("front.jpg");
        String back = image("back.jpg");

        // submitting before both sides are scanned asks for the scans and uploads nothing
        AppRule.click(pic, R.id.autonym_btn);
        assertEquals("请先扫描身份证正反面", ShadowToast.getTextOfLatestToast());
        assertFalse(pic.isFinishing());

        // the OCR stand-in opens no scanner, so the scans' answers are handed to the screen as the scanner would
        AppRule.click(pic, R.id.autoynym_front_layout);
        assertNull(AppRule.nextStarted());
        // Request code 1001 is used for the front side and 1002 for the back. Text that is not
        // JSON is refused with a toast.
        pic.onActivityResult(1001, Activity.RESULT_OK, scanned("not json", front));
        assertEquals("图片解析失败", ShadowToast.getTextOfLatestToast());
        // A name that does not match the number in the store is refused once the check runs.
        // frontMedia stays null, so that front is not kept.
        pic.onActivityResult(1001, Activity.RESULT_OK, scanned("{\"name\":\"李四\",\"num\":\"33010619900101123X\"}", front));
        AppRule.idle();
        assertEquals("实名认证不通过：姓名与身份证号不一致", ShadowToast.getTextOfLatestToast());
        assertNull(pic.frontMedia);
        pic.onActivityResult(1001, Activity.RESULT_OK, scanned("{\"name\":\"张明\",\"num\":\"33010619900101123X\"}", front));
        AppRule.idle();
        // A back scan that carries a name is refused with a toast asking for the back side; the
        // empty object is accepted as a back.
        pic.onActivityResult(1002, Activity.RESULT_OK, scanned("{\"name\":\"张明\"}", back));
        assertEquals("请扫描身份证反面", ShadowToast.getTextOfLatestToast());
        pic.onActivityResult(1002, Activity.RESULT_OK, scanned("{}", back));

        // the record office no longer agrees: the fail dialog shows the backend's message
        JsonObject idcards = app.store().table("idcards");
        // Changing the name on record after the front has passed makes the final submit fail.
        idcards.addProperty("33010619900101123X", "王五");
        pic.findViewById(R.id.autonym_btn).performClick();
        waitForDialog(AutonymFailDialog.class);
        Dialog fail = ShadowDialog.getLatestDialog();
        assertEquals("实名认证不通过：姓名与身份证号不一致", AppRule.text(fail, R.id.tv_content));
        fail.findViewById(R.id.btn_setting).performClick();
        assertFalse(fail.isShowing());

        idcards.addProperty("33010619900101123X", "张明");
        AppRule.idle();
        pic.findViewById(R.id.autonym_btn).performClick();
        waitForDialog(AutonymDialog.class);
        // The submitted check is stored under the merchant's autonym object.
        JsonObject autonym = app.store().merchant("1001").getAsJsonObject("autonym");
        assertEquals("张明", autonym.get("realName").getAsString());
        // the check's "男" goes out as 2, its birthday with slashes
        assertEquals("2", autonym.get("sex").getAsString());
        assertEquals("1990/01/01", autonym.get("birthDate").getAsString());
        // The back image is stored under a key ending in _back.jpg.
        assertEquals("057188880001_back.jpg", autonym.get("backIdKey").getAsString());
        // Fetches the front image through the app's own host and path mapping and checks that its
        // bytes equal the scanned file, so the upload sends the file unchanged.
        try (InputStream in = new URL(HttpRequester.hostUrl(OssPaths.fullUrl(autonym.get("positiveIdKey").getAsString()))).openStream()) {
            assertArrayEquals(Files.readAllBytes(new File(front).toPath()), in.readAllBytes());
        }
        // The success dialog's button finishes the screen and opens the pay password check.
        AppRule.click(ShadowDialog.getLatestDialog(), R.id.btn_setting);
        assertTrue(pic.isFinishing());
        assertEquals(PayPwdVerificationActivity.class.getName(), AppRule.nextScreen());
    }

    @Test
    public void idCardScannerRecognisesNothing() throws Exception {
        ScanIdCardActivity scan = AppRule.open("/tool/ScanIdCardActivity");
        SurfaceView surface = scan.findViewById(R.id.mSurfaceView);
        SurfaceHolder holder = surface.getHolder();
        // The fake holder's callbacks are run by hand with a 480 by 320 surface, which starts the
        // camera preview.
        for (SurfaceHolder.Callback cb : shadowOf(surface).getFakeSurfaceHolder().getCallbacks()) {
            cb.surfaceCreated(holder);
            cb.surfaceChanged(holder, 0, 480, 320);
        }
        Camera camera = scan.camera;
        assertTrue(shadowOf(camera).isPreviewing());
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The frame is sized width × height × 3 / 2 bytes, the size of an NV21 preview frame.
        shadowOf(camera).invokePreviewCallback(new byte[size.width * size.height * 3 / 2]);
        // After receiving a frame the scanner requests autofocus; the focus result is then fed
        // back as a success.
        AppRule.waitFor(() -> shadowOf(camera).hasRequestedAutoFocus());
        shadowOf(camera).invokeAutoFocusCallback(true, camera);
        AppRule.idle();
        // the OCR stand-in finds no card: no result, the scanner stays open
        assertFalse(scan.isFinishing());
        // Finishing the scanner releases the camera.
        scan.finish();
        assertTrue(shadowOf(camera).isReleased());
    }
}
