/*
 * Tests the customer-service chat pieces in isolation. ChatConfig keeps notices in the customer's
 * message box, runs its callback later on the main thread, and holds update listeners once each
 * and in order. The connection-settings screen saves its fields to the "jx_setting" preferences
 * when paused and reloads them. The attachment FileProvider serves files with name and size, the
 * generated Glide request type loads an image at the asked size, and PermissionHelper asks only
 * for missing permissions and matches answers by request code.
 */
package com.mitaza.runpaybus.ui.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.core.content.FileProvider;

import com.bumptech.glide.Glide;
import com.jxccp.im.chat.common.entity.JXCustomerConfig;
import com.jxccp.im.chat.common.message.JXMessage;
import com.jxccp.im.chat.manager.JXImManager;
import com.mitaza.runpaybus.AppRule;
import com.mitaza.runpaybus.R;
import com.mitaza.runpaybus.ui.service.glide.GlideRequestOptions;
import com.mitaza.runpaybus.ui.service.glide.GlideRequests;
import com.mitaza.runpaybus.ui.service.glide.PermissionHelper;
import com.mitaza.runpaybus.ui.service.view.JXSettingActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.imageio.ImageIO;

/** Chat settings, connection settings screen, attachment FileProvider, Glide requests, permission helper, order contracts. */
@RunWith(RobolectricTestRunner.class)
public class ChatPartsTest {

    @Rule
    public AppRule app = new AppRule();

    @Test
    public void chatConfig() throws Exception {
        // ChatConfig is a singleton, so the state set in this test goes through the same instance.
        ChatConfig config = ChatConfig.getInstance();
        JXCustomerConfig customer = new JXCustomerConfig();
        customer.setCid("13800000002");
        // The customer id set here decides whose message box the notice is saved to.
        JXImManager.Config.getInstance().setCustomerConfig(customer);

        // a notice is kept in the customer's message box, read and received
        JXMessage notice = config.saveNotification("s1", "会话已结束", Collections.singletonMap("type", "close"));
        assertEquals(JXMessage.Type.NOTIFICATION, notice.getType());
        assertEquals(JXMessage.Direction.RECEIVE, notice.getDirect());
        // The first five messages of the box are read; the newest notice comes first.
        assertEquals("会话已结束", JXImManager.McsUser.getInstance().getMessagesInBox(0, 5, config.getDeviceId()).get(0).getContent());

        // the callback runs later on the main thread, and the one set by then is the one called
        List<String> calls = new ArrayList<>();
        config.setCallback(() -> calls.add("first"));
        // runCallback only posts work: the callback is read when the posted work runs, not when it
        // is posted, so "first" is replaced before it can run.
        config.runCallback();
        config.setCallback(() -> calls.add("second:" + (Looper.myLooper() == Looper.getMainLooper())));
        assertTrue(calls.isEmpty());
        AppRule.idle();
        // Idle runs the posted work on the main looper; the flag records that it ran on the main
        // thread.
        assertEquals("[second:true]", calls.toString());

        // update listeners are held once each and called in order
        ChatConfig.UpdateListener a = () -> calls.add("a");
        ChatConfig.UpdateListener b = () -> calls.add("b");
        config.addUpdateListener(a);
        config.addUpdateListener(b);
        // Adding a again and adding null change nothing: a and b fire once each in the order they
        // were added.
        config.addUpdateListener(a);
        config.addUpdateListener(null);
        config.notifyUpdateListeners();
        config.removeUpdateListener(a);
        config.notifyUpdateListeners();
        // Trace: [second:true], then a and b from the first notify, then only b after a is
        // removed.
        assertEquals("[second:true, a, b, b]", calls.toString());

        // no order page set: the built-in one; no order repository: no orders
        assertEquals("http://web.example:9000/createOrder.html", config.getOrderUrl());
        // Without an order repository both lookups return null, not empty lists.
        assertNull(config.getChatMessages(1, 5));
        assertNull(config.getChatSessions(1, 5));
    }

    @Test
    public void connectionSettingsAreStored() {
        ActivityController<JXSettingActivity> c = Robolectric.buildActivity(JXSettingActivity.class).setup();
        JXSettingActivity screen = c.get();
        EditText host = screen.findViewById(R.id.edt_host);
        // unset: the SDK's server address and the default boxes
        assertEquals("127.0.0.1", host.getText().toString());
        assertEquals("0", ((EditText) screen.findViewById(R.id.edt_port)).getText().toString());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_transfer)).isChecked());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_suborg)).isChecked());

        host.setText("10.0.2.2");
        ((EditText) screen.findViewById(R.id.edt_cid)).setText("13800000001");
        ((CheckBox) screen.findViewById(R.id.cb_messagebox)).setChecked(false);
        ((CheckBox) screen.findViewById(R.id.cb_suborg)).setChecked(true);
        // Pausing the screen is what saves the fields and sets the OK result.
        c.pause();
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("jx_setting", Context.MODE_PRIVATE);
        assertEquals("10.0.2.2", prefs.getString("host", null));
        assertEquals("13800000001", prefs.getString("cid", null));
        assertFalse(prefs.getBoolean("messageBox", true));
        c.stop().destroy();

        // reopened: the stored values; the suborg box hidden when the caller says so; a cleared host falls back
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), JXSettingActivity.class).putExtra("suborg", false);
        c = Robolectric.buildActivity(JXSettingActivity.class, intent).setup();
        screen = c.get();
        assertEquals("10.0.2.2", ((EditText) screen.findViewById(R.id.edt_host)).getText().toString());
        assertFalse(((CheckBox) screen.findViewById(R.id.cb_messagebox)).isChecked());
        assertTrue(((CheckBox) screen.findViewById(R.id.cb_suborg)).isChecked());
        assertEquals(View.GONE, screen.findViewById(R.id.cb_suborg).getVisibility());
        ((EditText) screen.findViewById(R.id.edt_host)).setText("");
        // A host cleared to nothing is saved on pause, and the next open falls back to the default
        // address.
        c.pause().stop().destroy();
        screen = Robolectric.buildActivity(JXSettingActivity.class).setup().get();
        assertEquals("127.0.0.1", ((EditText) screen.findViewById(R.id.edt_host)).getText().toString());
    }

    @Test
    public void attachmentUri() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File voice = new File(context.getFilesDir(), "jx/voice.amr");
        voice.getParentFile().mkdirs();
        // Five ASCII bytes, so the provider should report a size of 5.
        Files.write(voice.toPath(), "#!AMR".getBytes(StandardCharsets.US_ASCII));
        Uri uri = FileProvider.getUriForFile(context, "com.mitaza.runpaybus.jxfileprovider", voice);
        // The authority plus the "files" path segment map the app's files directory into the
        // content URI.
        assertEquals("content://com.mitaza.runpaybus.jxfileprovider/files/jx/voice.amr", uri.toString());
        try (Cursor cursor = context.getContentResolver().query(uri, null, null, null, null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals("voice.amr", cursor.getString(cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(5, cursor.getLong(cursor.getColumnIndex(OpenableColumns.SIZE)));
        }
    }

    @Test
    public void glideLoadsAnImage() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File png = new File(context.getCacheDir(), "avatar.png");
        // An 8×6 PNG is written with the desktop JVM's ImageIO, which Robolectric tests can use.
        ImageIO.write(new BufferedImage(8, 6, BufferedImage.TYPE_INT_RGB), "png", png);
        // Glide.with returns the generated request manager, so it can be cast to GlideRequests.
        GlideRequests requests = (GlideRequests) Glide.with(context);
        ImageView view = new ImageView(context);
        requests.load(png).apply(new GlideRequestOptions().override(8, 6).centerCrop()).into(view);
        // Glide decodes off the calling thread, so the test polls until the bitmap is set.
        AppRule.waitFor(() -> view.getDrawable() instanceof BitmapDrawable);
        BitmapDrawable drawable = (BitmapDrawable) view.getDrawable();
        assertEquals(8, drawable.getBitmap().getWidth());
        // override(8, 6) with centerCrop keeps the source size, so the bitmap stays 8×6.
        assertEquals(6, drawable.getBitmap().getHeight());
    }

    @Test
    public void permissionHelper() {
        // Any started activity serves as the host for permission requests.
        Activity activity = Robolectric.buildActivity(JXSettingActivity.class).setup().get();
        PermissionHelper helper = new PermissionHelper();
        List<String> calls = new ArrayList<>();
        PermissionHelper.PermissionCallback callback = new PermissionHelper.PermissionCallback() {
            @Override
            public void onGranted() {
                calls.add("granted");
            }

            @Override
            public void onDenied() {
                calls.add("denied");
            }
        };
        // CAMERA is already granted, so the request should cover RECORD_AUDIO alone.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        String[] perms = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
        helper.requestPermissions(activity, 7, perms, callback);
        // only the missing one is asked for; the answer for another request is ignored
        assertEquals("[android.permission.RECORD_AUDIO]", java.util.Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));
        // An answer with request code 8 doesn't match request 7 and is ignored.
        helper.onRequestPermissionsResult(8, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        helper.onRequestPermissionsResult(7, perms, new int[]{PackageManager.PERMISSION_DENIED});
        // An empty result array counts as denied, the same as an explicit denial.
        helper.onRequestPermissionsResult(7, perms, new int[0]);
        helper.onRequestPermissionsResult(7, perms, new int[]{PackageManager.PERMISSION_GRANTED});
        // Each matching answer calls the callback, so request 7's three answers give denied,
        // denied, granted.
        assertEquals("[denied, denied, granted]", calls.toString());
        // all held already: granted at once
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        calls.clear();
        // When everything is already held, onGranted runs at once and no request is made.
        new PermissionHelper().requestPermissions(activity, 9, perms, callback);
        assertEquals("[granted]", calls.toString());
        try {
            // Passing the Application instead of an activity throws a RuntimeException with this
            // message.
            helper.requestPermissions(RuntimeEnvironment.getApplication(), 7, perms, callback);
            throw new AssertionError("a context that is no activity was taken");
        } catch (RuntimeException expected) {
            assertEquals("Context must be an Activity", expected.getMessage());
        }
    }
}
