package com.talrevex.huiyun.permission;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PermissionReqTest {

    private final StringBuilder calls = new StringBuilder();

    private PermissionResult record() {
        return new PermissionResult() {
            @Override
            public void onGranted() {
                calls.append("granted;");
            }

            @Override
            public void onDenied() {
                calls.append("denied;");
            }
        };
    }

    @Test
    public void grantedPermissionsAnswerAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        PermissionReq.with(activity).permissions(Permissions.CAMERA).result(record()).request();
        assertEquals("granted;", calls.toString());
    }

    @Test
    public void missingPermissionsAreAskedForAndTheAnswerDelivered() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PermissionReq.with(activity).permissions(Permissions.CONTACTS).result(record()).request();
        assertEquals("", calls.toString());

        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertNotNull(asked);
        assertArrayEquals(new String[]{Manifest.permission.READ_CONTACTS}, asked.requestedPermissions);

        // a code the request did not use changes nothing
        PermissionReq.onRequestPermissionsResult(activity, 1001, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("", calls.toString());

        PermissionReq.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals("denied;", calls.toString());

        PermissionReq.with(activity).permissions(Permissions.CAMERA).result(record()).request();
        asked = shadowOf(activity).getLastRequestedPermission();
        PermissionReq.onRequestPermissionsResult(activity, asked.requestCode, asked.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals("denied;granted;", calls.toString());
    }
}
