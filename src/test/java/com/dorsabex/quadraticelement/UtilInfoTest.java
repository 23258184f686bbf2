/*
 * Checks Util's read-only helpers: app, version and device values, log forwarding, manifest ids,
 * installed-package and permission probes, and how savePicture rewrites a file and adds it to the
 * gallery.
 */
package com.dorsabex.quadraticelement;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.provider.Settings;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;

@RunWith(RobolectricTestRunner.class)
public class UtilInfoTest {

    @Test
    public void appAndDeviceInfo() {
        AppActivity activity = Host.launch();
        // The ID is set after launch, so the check passes only if Util reads the setting when
        // asked rather than at start-up.
        Settings.Secure.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");

        assertEquals("APP_VIVO", Util.getChannel());
        assertEquals("com.brarera.njcs.vivo", Util.getPKGName());
        assertEquals("Quadratic Element", Util.getGameName());
        assertEquals(363, Util.getVersionCode());
        assertEquals("3.6.3", Util.getVersionName());
        assertEquals("a1b2c3", Util.getAndroidID());
        Util.print_log("hello");
        // print_log must reach XLog with this fixed prefix ahead of the message.
        assertTrue(Host.logs("XLog").contains("[Javascript-Test-Print]=> hello"));
    }

    @Test
    public void socialConfigFromTheManifestAndInstalledApps() {
        AppActivity activity = Host.launch();

        assertEquals("YOUR_QQ_APP_ID", Util.getQqAppId());
        assertEquals("YOUR_QQ_APP_SECRET", Util.getQqSecret());
        assertEquals("YOUR_WX_APP_ID", Util.getWxAppId());
        assertEquals(0, Util.getQQCanShow());
        assertEquals(0, Util.getWXCanShow());
        for (String app : new String[] {"com.tencent.mobileqq", "com.tencent.mm"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = app;
            shadowOf(activity.getPackageManager()).installPackage(info);
        }
        // The same getters move from 0 to 1 once the shadow package manager has the two packages,
        // so they must ask on each call.
        assertEquals(1, Util.getQQCanShow());
        assertEquals(1, Util.getWXCanShow());
    }

    @Test
    public void permissionCheck() {
        AppActivity activity = Host.launch();

        assertEquals(0, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));
        shadowOf(activity.getApplication()).grantPermissions("android.permission.WRITE_EXTERNAL_STORAGE");
        // The argument is a bare name: granting android.permission.WRITE_EXTERNAL_STORAGE turns
        // the answer to 1, so the prefix is added for the caller.
        assertEquals(1, Util.checkIsGrandPermission("WRITE_EXTERNAL_STORAGE"));
        assertEquals(0, Util.checkIsGrandPermission("CAMERA"));
    }

    @Test
    public void savePictureReencodesAsPngAndAddsItToTheGallery() throws Exception {
        AppActivity activity = Host.launch();
        File picture = new File(activity.getCacheDir(), "shot.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            // Written as JPEG despite the .png name, so a PNG signature afterwards proves
            // savePicture decoded and re-encoded the file instead of copying it.
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ShadowContentResolver resolver = shadowOf(activity.getContentResolver());

        // Bad input must be skipped without throwing: text that is not JSON, then a file whose
        // bytes are not an image.
        Util.savePicture("not json");
        File notPicture = new File(activity.getCacheDir(), "notes.png");
        Files.write(notPicture.toPath(), "notes".getBytes());
        Util.savePicture("{\"fileName\":\"notes\",\"filePath\":\"" + notPicture.getAbsolutePath() + "\"}");
        // The undecodable file must stay as it was and nothing may reach MediaStore.
        assertEquals("notes", new String(Files.readAllBytes(notPicture.toPath())));
        assertTrue(resolver.getInsertStatements().isEmpty());

        Util.savePicture("{\"fileName\":\"shot\",\"filePath\":\"" + picture.getAbsolutePath() + "\"}");

        byte[] head = new byte[4];
        try (FileInputStream in = new FileInputStream(picture)) {
            in.read(head);
        }
        // 0x89 then "PNG" are the first four bytes of the PNG signature, so the file in place now
        // holds PNG data.
        assertArrayEquals(new byte[] {(byte) 0x89, 'P', 'N', 'G'}, head);
        List<ShadowContentResolver.InsertStatement> inserts = resolver.getInsertStatements();
        assertEquals(1, inserts.size());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, inserts.get(0).getUri());
        // The display name is the JSON fileName as given, with no extension added.
        assertEquals("shot", inserts.get(0).getContentValues().getAsString(MediaStore.Images.Media.DISPLAY_NAME));
        Intent scan = shadowOf(activity.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        // The scan broadcast points at the original path, so the PNG is written over the source
        // file.
        assertEquals(Uri.fromFile(picture), scan.getData());
    }
}
