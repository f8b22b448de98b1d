/*
 * Robolectric tests of the merchant code screen and the scanner it opens. The first test decodes
 * the shown bitmap with ZXing to check the encoded text, then logs in as a second user whose shop
 * gets no code. The second test registers a back camera and opens the scanner, then reaches
 * QRCodeView's private camera by reflection. It feeds the camera a dark preview frame and then one
 * carrying the shown code, and checks the tip, the title, the vibration and the torch mode.
 */
package com.mitaza.runpaybus.ui.my.code;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.hardware.Camera;
import android.os.Vibrator;
import android.widget.ImageView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;

import cn.bingoogolapple.qrcode.core.QRCodeView;

/** The merchant's collection QR code, the QR scanner with its torch. */
@RunWith(RobolectricTestRunner.class)
public class CodeTest {

    @Rule
    public AppRule app = new AppRule();

    /**
     * Text the first user's code must decode to.
     */
    private static final String CODE = "businessId=1001,businessName=林记火锅";

    private static Bitmap shown(CodeActivity code) {
        BitmapDrawable d = (BitmapDrawable) ((ImageView) code.findViewById(R.id.map_screen_img)).getDrawable();
        // Returns null when the view holds no drawable, as for a shop without a code.
        return d == null ? null : d.getBitmap();
    }

    @Test
    public void codeShowsTheMerchantsQrCode() throws Exception {
        AppRule.loginAs("1001", "13800000001");
        CodeActivity code = AppRule.open("/my/CodeActivity");
        Bitmap qr = shown(code);
        assertEquals(150, qr.getWidth());
        int[] pixels = new int[qr.getWidth() * qr.getHeight()];
        qr.getPixels(pixels, 0, qr.getWidth(), 0, 0, qr.getWidth(), qr.getHeight());
        // RGBLuminanceSource turns the ARGB pixels into luminance for the binarizer.
        RGBLuminanceSource source = new RGBLuminanceSource(qr.getWidth(), qr.getHeight(), pixels);
        assertEquals(CODE, new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText());

        // a shop that is not approved gets no code, and is told why
        AppRule.loginAs("1002", "13800000002");
        assertNull(shown(AppRule.open("/my/CodeActivity")));
        assertEquals("店铺未通过审核", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scannerReadsACodeAndTogglesTheTorch() throws Exception {
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        // Registers a back-facing camera at id 0 so the scanner has one to open.
        ShadowCamera.addCameraInfo(0, back);
        AppRule.loginAs("1001", "13800000001");
        CodeActivity code = AppRule.open("/my/CodeActivity");
        Bitmap qr = shown(code);
        AppRule.click(code, R.id.pay_scan_tv);
        ZxingScanActivity scan = AppRule.openNext();
        QRCodeView view = scan.findViewById(R.id.zxingview);
        // The view keeps its camera in a private field named camera, and reflection reaches it so
        // the test can push preview frames.
        Field field = QRCodeView.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(view);
        assertTrue(shadowOf(camera).isPreviewing());
        String tip = view.getScanBoxView().getTipText();

        // a dark frame asks for the torch, a bright one with the merchant's code is read
        Camera.Size size = camera.getParameters().getPreviewSize();
        // A YUV 4:2:0 preview frame is a width × height luminance plane followed by half as many
        // chroma bytes, hence the factor of 3/2.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        Arrays.fill(frame, (byte) 10);
        shadowOf(camera).invokePreviewCallback(frame);
        // A frame of luminance 10 everywhere reads as too dark, so the torch hint is added to the
        // tip on a new line.
        assertEquals(tip + "\n环境过暗，请打开闪光灯", view.getScanBoxView().getTipText());
        Arrays.fill(frame, (byte) 255);
        for (int y = 0; y < qr.getHeight(); y++) {
            for (int x = 0; x < qr.getWidth(); x++) {
                // Each code pixel is copied into the luminance plane 20 rows down and 20 columns
                // in. The low byte of the ARGB value is the blue channel, which equals the grey
                // level for a black and white code. The preview must be at least 170 pixels each
                // way for this to fit.
                frame[(y + 20) * size.width + x + 20] = (byte) (qr.getPixel(x, y) & 0xFF);
            }
        }
        shadowOf(camera).invokePreviewCallback(frame);
        // A bright frame clears the hint again.
        assertEquals(tip, view.getScanBoxView().getTipText());
        assertEquals("扫描结果为：" + CODE, scan.getTitle().toString());
        Vibrator vibrator = (Vibrator) RuntimeEnvironment.getApplication().getSystemService(Context.VIBRATOR_SERVICE);
        // A read result vibrates for 200 ms.
        assertEquals(200, shadowOf(vibrator).getMilliseconds());

        // the torch: the first tap takes the "on" branch (closing), the next one lights it
        AppRule.click(scan, R.id.open_flashlight);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera.getParameters().getFlashMode());
        AppRule.click(scan, R.id.open_flashlight);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera.getParameters().getFlashMode());
        AppRule.click(scan, R.id.img_close);
        assertTrue(scan.isFinishing());
    }
}
