/*
 * Checks that broadcasts from the pliers service, sent to the running application, end up as
 * values in the "App" shared preferences. The main looper is idled after each round of sends so
 * that the registered receivers have run before the preferences are read. The second round sends
 * two broadcasts before one idle, so the final values show what their combined, in-order handling
 * leaves behind.
 */
package com.calmeria.epidemic.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import daltavex.calmeria.mobile.app.BaseApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ear-tag pliers' service reports to the app through broadcasts that the app's start registers for. */
@RunWith(RobolectricTestRunner.class)
public class DeviceManagerTest {

    @Test
    public void pliersBroadcastsReachTheSharedSettings() {
        Application app = RuntimeEnvironment.getApplication();
        // The receivers are registered when the app starts, so the test needs the manifest's
        // BaseApp rather than a plain Application.
        assertTrue(app instanceof BaseApp);
        SharedPreferences prefs = app.getSharedPreferences("App", Context.MODE_PRIVATE);

        app.sendBroadcast(new Intent("com.smartahc.android.aiot.service.device")
                .putExtra("com.smartahc.android.aiot.service.device.response", "AA:BB:CC:DD:EE:FF"));
        // Receivers run on the main looper; without idling, the preferences would still hold
        // nothing and both assertions would read null.
        shadowOf(Looper.getMainLooper()).idle();
        // A device broadcast that carries an address in its response extra sets the status to "1"
        // and stores that address.
        assertEquals("1", prefs.getString("connect_status", null));
        assertEquals("AA:BB:CC:DD:EE:FF", prefs.getString("Mac_Address", null));

        // a suspended device names its address in the second comma field
        app.sendBroadcast(new Intent("com.smartahc.android.aiot.service.suspension")
                .putExtra("com.smartahc.android.aiot.service.device.suspension", "pliers,11:22:33:44:55:66"));
        // a lost device clears the connection state
        app.sendBroadcast(new Intent("com.smartahc.android.aiot.service.device"));
        // Both broadcasts are handled here in send order: the suspension sets the address from the
        // text after the comma, then the broadcast with no extra sets the status to "2" and leaves
        // the address untouched.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("11:22:33:44:55:66", prefs.getString("Mac_Address", null));
        assertEquals("2", prefs.getString("connect_status", null));
    }
}
