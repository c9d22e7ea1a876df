/*
 * Runs the app by hand under Robolectric instead of asserting anything. It prepares state,
 * launches an activity and then pumps the main looper forever, so the test never ends on its own.
 * The system property screen chooses the path: notice opens NoticeActivity with a stored username,
 * and any other value takes the seeded card-machine path.
 */
package com.elririo.tvshow.itrustoor;

import static android.os.Looper.getMainLooper;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

import com.elririo.tvshow.itrustoor.service.CardMachineService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;

/**
 * Starts the app in its host, Robolectric, and keeps its main looper turning until stopped:
 * mvn test -Dtest=AppStart opens the launcher activity and starts CardMachineService on the
 * database that Seed fills; -Dscreen=notice -Dusername=NAME opens NoticeActivity instead.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void run() throws Exception {
        // Sends Android log output to the console so the running app can be watched.
        ShadowLog.stream = System.out;
        Application app = RuntimeEnvironment.getApplication();
        if ("notice".equals(System.getProperty("screen"))) {
            // commit writes the preference synchronously, so the username is stored before the
            // activity is built.
            app.getSharedPreferences("model", Context.MODE_PRIVATE).edit()
                    .putString("username", System.getProperty("username", "")).commit();
            Robolectric.buildActivity(NoticeActivity.class).setup();
        } else {
            Seed.fill(app);
            WifiInfo wifi = ShadowWifiInfo.newInstance();
            // Gives the shadow Wi-Fi connection the loopback address, so code that asks for the
            // device IP gets a real value.
            shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
            shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup();
            app.sendBroadcast(new Intent("com.itrustoor.Service.mode").putExtra("Mode", "BackgroundService"));
            // Idling delivers the mode broadcast, which is what produces the service start that
            // the next line picks up.
            shadowOf(getMainLooper()).idle();
            Robolectric.buildService(CardMachineService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        }
        while (true) {
            shadowOf(getMainLooper()).idle();
            Thread.sleep(50);
        }
    }
}
