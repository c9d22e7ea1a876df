/*
 * Tests NoticeActivity against the cloud script. open stores the username in the model shared
 * preferences and then builds the activity. The first test checks the notice fields shown, that
 * refresh clears them until a new answer arrives, and that the back button finishes the activity.
 * The second test walks through three dialogs, for an empty username, for teacher2 and for a
 * stopped server.
 */
package com.elririo.tvshow.itrustoor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class NoticeActivityTest {

    @BeforeClass
    public static void cloud() throws Exception {
        Cloud.start();
    }

    private static NoticeActivity open(String username) {
        RuntimeEnvironment.getApplication().getSharedPreferences("model", Context.MODE_PRIVATE).edit()
                .putString("username", username).commit();
        return Robolectric.buildActivity(NoticeActivity.class).setup().get();
    }

    private static String text(NoticeActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    private static void awaitDialog(String message) throws InterruptedException {
        // Matches on the latest dialog's message text, so a dialog left from an earlier open
        // cannot satisfy the wait.
        Cloud.await(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && message.equals(shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString()));
    }

    @Test
    public void showsTheNewestNoticeOfTheUsersSchoolAndRefreshes() throws Exception {
        NoticeActivity activity = open("teacher1");
        Cloud.await(() -> !text(activity, R.id.tvNotice).isEmpty());
        assertEquals("周五下午运动会 Sports day on Friday afternoon", text(activity, R.id.tvNotice));
        assertEquals("阳光小学 Sunny Primary School", text(activity, R.id.tvNoticeSchName));
        assertEquals("2020-09-10 10:30:00", text(activity, R.id.tvNoticeCreateDate));

        activity.findViewById(R.id.ibtnNoticeRefresh).performClick();
        // Refresh clears the field synchronously, so the empty value is checked before any answer
        // can arrive.
        assertEquals("", text(activity, R.id.tvNoticeSchName));
        Cloud.await(() -> !text(activity, R.id.tvNoticeSchName).isEmpty());

        activity.findViewById(R.id.ibtnNoticeGoBack).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void noUsernameNoNoticeOrNoServerShowTheirDialogs() throws Exception {
        open("");
        awaitDialog("无法获取用户信息!");
        open("teacher2");
        awaitDialog("更新数据失败,请联系客服!");
        // With the server stopped the request must fail; finally restarts it so later tests in the
        // same JVM still find it running.
        Cloud.stop();
        try {
            open("teacher1");
            awaitDialog("向服务器请求数据失败!");
        } finally {
            Cloud.start();
        }
    }
}
