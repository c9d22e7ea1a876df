/*
 * Checks how the launcher activity CardManageMode controls CardMachineService through the mode
 * broadcast. Each stop test first opens the activity and sends BackgroundService so that the
 * service starts. It then triggers one exit route, which is an InspectionMode broadcast, the
 * switch button or a D-pad left key. It expects both a recorded service stop and the activity
 * finishing.
 */
package com.elririo.tvshow.itrustoor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.KeyEvent;
import android.widget.ImageButton;

import com.elririo.tvshow.itrustoor.service.CardMachineService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class CardManageModeTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void mode(String mode) {
        app.sendBroadcast(new Intent("com.itrustoor.Service.mode").putExtra("Mode", mode));
        // Broadcasts are delivered on the main looper, so idling here lets the receiver act before
        // the caller's assertions run.
        shadowOf(getMainLooper()).idle();
    }

    private CardManageMode openWithService() {
        CardManageMode activity = Robolectric.buildActivity(CardManageMode.class).setup().get();
        mode("BackgroundService");
        // getNextStartedService removes the start it returns, so the check sees the start caused
        // by this broadcast.
        assertEquals(CardMachineService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        return activity;
    }

    private void assertServiceStoppedAndClosed(CardManageMode activity) {
        assertEquals(CardMachineService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appStartsFromItsManifestAndOpensTheLauncher() {
        // Confirms that the manifest's application class is the instance Robolectric created and
        // that its request queue is one shared object.
        assertSame(app, ITApplication.getInstance());
        assertSame(ITApplication.getInstance().getReQuestQueue(), ITApplication.getInstance().getReQuestQueue());
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(CardManageMode.class.getName(), launch.getComponent().getClassName());
        CardManageMode activity = Robolectric.buildActivity(CardManageMode.class, launch).setup().get();
        assertTrue(activity.findViewById(R.id.imageButton) instanceof ImageButton);
    }

    @Test
    public void inspectionModeStopsTheService() {
        CardManageMode activity = openWithService();
        mode("InspectionMode");
        assertServiceStoppedAndClosed(activity);
    }

    @Test
    public void switchButtonStopsTheService() {
        CardManageMode activity = openWithService();
        activity.findViewById(R.id.imageButton).performClick();
        assertServiceStoppedAndClosed(activity);
    }

    @Test
    public void dpadLeftStopsTheService() {
        CardManageMode activity = openWithService();
        // onKeyDown is called directly rather than dispatched through the window, so this checks
        // the activity's own key handling.
        activity.onKeyDown(KeyEvent.KEYCODE_DPAD_LEFT, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_LEFT));
        assertServiceStoppedAndClosed(activity);
    }
}
