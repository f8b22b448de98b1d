/*
 * Scans an ID card from the live camera preview and returns the recognised fields to the caller.
 * surfaceCreated opens camera 0 and starts an NV21 preview, and onPreviewFrame keeps the latest
 * frame. Once surfaceChanged attaches the display, a timer asks for autofocus every 600 ms. Each
 * focus callback passes that frame, the preview size and the scan-area bounds to the OCR decoder.
 * The decoder posts results to resultHandler, which packs them into the result intent and
 * finishes. finish and surfaceDestroyed both release the timer, camera and decoder, and
 * decodeClosed lets a new surface reopen the decoder.
 */
package com.mitaza.runpaybus.ui.my.set.account.autonym;

import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.utils.general.CameraUtils;
import com.msd.ocr.idcard.LibraryInitOCR;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

@Route(path = "/tool/ScanIdCardActivity")
public class ScanIdCardActivity extends AppCompatActivity implements Camera.PreviewCallback, SurfaceHolder.Callback {

    private SurfaceView surfaceView;
    private SurfaceHolder surfaceHolder;
    /**
     * Latest preview frame, replaced on every frame and read by the focus callback; it stays null
     * until the first frame arrives.
     */
    private byte[] previewData;

    /**
     * Builds the handler that onCreate and surfaceCreated give to the decoder, so it must run
     * before any initDecode call.
     */
    void initResultHandler() {
        resultHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                // Only message 2 is handled; its obj is an Intent holding the decoder's JSON under
                // OCRResult, and other message codes are ignored.
                if (msg.what == 2) {
                    Intent intent = (Intent) msg.obj;
                    String resultStr = intent.getStringExtra("OCRResult");
                    try {
                        JSONObject obj = new JSONObject(resultStr);
                        String number = obj.optString("num");

                        String name = obj.optString("name");
                        Intent data = new Intent();
                        // optString yields an empty string for a missing key, so a result without
                        // a name still produces both labelled lines.
                        data.putExtra("OCRResult", "姓名：" + name + "\n身份证号:" + number + "\n");
                        data.putExtra("imgPath", obj.optString("imgPath"));
                        data.putExtra("name", obj.optString("name"));
                        data.putExtra("num", obj.optString("num"));
                        data.putExtra("birt", obj.optString("birt"));
                        data.putExtra("sex", obj.optString("sex"));
                        // The caller gets RESULT_OK with these extras; if the JSON fails to parse,
                        // nothing is set and scanning goes on.
                        setResult(RESULT_OK, data);
                        finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

            }
        };
    }
    /**
     * Null while no camera is open; surfaceCreated sets it and releaseCamera clears it.
     */
    Camera camera;
    /**
     * Non-null while the focus loop runs, which stops startAutoFocus from scheduling a second
     * timer when surfaceChanged fires again.
     */
    Timer focusTimer;
    Handler resultHandler;
    @Override
    public void finish() {
        super.finish();
        releaseCamera();
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        surfaceView = (SurfaceView) findViewById(R.id.mSurfaceView);
        scanArea = (ImageView) findViewById(R.id.view2);
        Window window = getWindow();
        window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        surfaceHolder = surfaceView.getHolder();
        surfaceHolder.addCallback(this);
        initResultHandler();
        LibraryInitOCR.initOCR(this);
        // The decoder receives resultHandler, so initResultHandler has to be called above this
        // line.
        LibraryInitOCR.initDecode(this, resultHandler, true);

        CameraUtils.setupActivity(this);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // Only the reference is stored here; decoding is driven by the focus timer, not by each
        // frame.
        previewData = data;
    }

    ImageView scanArea;

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        try {
            // If opening the camera failed, camera is null and the exception is caught here, so no
            // focus loop starts.
            camera.setPreviewDisplay(holder);
            startAutoFocus();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    // 自动聚焦
    void startAutoFocus() {
        if (focusTimer == null) {
            focusTimer = new Timer();
            // The task runs at once and then every 600 ms on the timer's own thread, and each run
            // requests one autofocus.
            focusTimer.schedule(new TimerTask() {
                public void run() {
                    // A local copy is used so that releaseCamera nulling the field cannot take
                    // effect between the null check and the call.
                    Camera c = camera;
                    if (c!=null) {
                        try {
                        c.autoFocus(new Camera.AutoFocusCallback() {
                            public void onAutoFocus(boolean isFocused, Camera camera1) {
                                // Runs after each focus attempt, whether or not it succeeded, but
                                // does nothing until a preview frame exists.
                                if (previewData != null) {
                                    Camera.Size imgSize = camera.getParameters().getPreviewSize();
                                    // The crop rectangle is the scan-area view's bounds relative
                                    // to its parent, sent along with the preview size of the
                                    // frame.
                                    Rect rect = new Rect();
                                    rect.top = scanArea.getTop();
                                    rect.right = scanArea.getRight();
                                    rect.left = scanArea.getLeft();
                                    rect.bottom = scanArea.getBottom();
                                    LibraryInitOCR
                                            .decode(rect, imgSize.width, imgSize.height, previewData);
                                    if (camera!=null) camera.cancelAutoFocus();
                                }
                            }
                        });
                        } catch (RuntimeException e) {
                            // An autoFocus failure only skips this run; the timer keeps firing.
                            e.printStackTrace();
                        }
                    }
                }
            }, 0, 600);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            // If a previous releaseCamera closed the decoder, it is reopened before the camera, so
            // a recreated surface resumes scanning.
            if (decodeClosed) {
                LibraryInitOCR.initDecode(this, resultHandler, true);
                decodeClosed = false;
            }
            // If opening fails, camera stays null and startPreview is skipped.
            camera = Camera.open(0);
            startPreview();//开启预览
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }
    /**
     * False at first because onCreate already starts the decoder; set by releaseCamera and cleared
     * in surfaceCreated.
     */
    private boolean decodeClosed;
    // 释放拍照资源
    void releaseCamera(){
        try {
            if (focusTimer!=null){
                // The timer stops before the camera is released, so no new focus request is made
                // on a released camera.
                focusTimer.cancel();
                focusTimer = null;
            }
            if (camera!=null){
                camera.stopPreview();
                camera.release();
                camera=null;
            }
            LibraryInitOCR.closeDecode();
            decodeClosed = true;
        } catch (Exception e){}
    }
    void startPreview() {
        try {
            // Registers this activity for frames, which fills previewData.
            camera.setPreviewCallback(this);
            Camera.Parameters params = camera.getParameters();
            params.setPreviewFormat(ImageFormat.NV21);
            Camera.Size szPreResol = CameraUtils.getBestPreviewSize(camera);
            //获取最佳预览分辨率
            params.setPreviewSize(szPreResol.width, szPreResol.height);
            params.setPictureSize(szPreResol.width, szPreResol.height);
            // The picture size is set to the chosen preview size before the parameters are
            // applied.
            camera.setParameters(params);
            camera.startPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
