package com.elririo.tvshow.itrustoor.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;

import com.elririo.tvshow.itrustoor.Cloud;
import com.elririo.tvshow.itrustoor.Seed;
import com.elririo.tvshow.itrustoor.db.ITAttendanceDao;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drives the service as card machines and class boards do: UDP packets to port 60016. */
@RunWith(RobolectricTestRunner.class)
public class CardMachineServiceTest {
    /**
     * A card number absent from the seeded data.
     */
    private static final String UNKNOWN_CARD = "0009999999";
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Every recorded broadcast in arrival order; awaitBroadcast uses its size to tell new ones
     * from old.
     */
    private final List<Intent> broadcasts = new ArrayList<>();
    private ServiceController<CardMachineService> service;
    private DatagramSocket machine;

    @BeforeClass
    public static void cloud() throws Exception {
        // Started once for the class; the service's heartbeat, sync and attendance upload go to
        // it.
        Cloud.start();
    }

    @Before
    public void start() throws Exception {
        Seed.fill(app);
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The GetIp reply is expected to carry 127, 0, 0, 1, taken from this address.
        shadowOf(wifi).setInetAddress(InetAddress.getLoopbackAddress());
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(wifi);
        IntentFilter filter = new IntentFilter();
        for (String action : new String[] { "Swipecard", "Heartbeat", "CloudHeartbeat", "Sync" }) {
            filter.addAction("com.itrustoor.Service." + action);
        }
        app.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(new Intent(intent));
            }
        }, filter);
        service = Robolectric.buildService(CardMachineService.class).create();
        machine = new DatagramSocket();
        // Without a timeout a send with no reply would block forever; with it, receive throws
        // SocketTimeoutException after 500 ms.
        machine.setSoTimeout(500);
        // The service starts listening asynchronously, so heartbeats are retried up to 20 times,
        // about 10 s, until one is answered; if none is, setup still returns and the tests fail
        // later.
        for (int i = 0; i < 20; i++) { // until the service listens
            try {
                send(packet(0x03, ""));
                return;
            } catch (SocketTimeoutException e) {
                // not yet
            }
        }
    }

    @After
    public void stop() {
        service.destroy();
        machine.close();
    }

    /**
     * Frame layout: 0x7E at byte 0, 0x01 at 3, the command at 4, 0x01 at 5, one digit value per
     * byte from 6, and 0x3C at 31; for example "0009999999" puts 0, 0, 0, 9, ... into bytes 6 to
     * 15, and more than 25 digits would overwrite byte 31.
     */
    private static byte[] packet(int command, String card) {
        byte[] packet = new byte[32];
        packet[0] = 0x7E;
        packet[3] = 0x01;
        packet[4] = (byte) command;
        packet[5] = 0x01;
        for (int i = 0; i < card.length(); i++) {
            packet[6 + i] = (byte) (card.charAt(i) - '0');
        }
        packet[31] = 0x3C;
        return packet;
    }

    /**
     * Blocks for one reply of up to 512 bytes, trimmed to its real length.
     */
    private byte[] send(byte[] packet) throws Exception {
        machine.send(new DatagramPacket(packet, packet.length, InetAddress.getLoopbackAddress(), 60016));
        DatagramPacket reply = new DatagramPacket(new byte[512], 512);
        machine.receive(reply);
        return Arrays.copyOf(reply.getData(), reply.getLength());
    }

    private String sendText(String command) throws Exception {
        return new String(send(command.getBytes(StandardCharsets.UTF_8)), StandardCharsets.UTF_8);
    }

    /** The last broadcast of the action, once one has arrived after those already seen. */
    private Intent awaitBroadcast(String action) throws Exception {
        // Only broadcasts after this index satisfy the wait, so an older broadcast of the same
        // action cannot end it early.
        int seen = broadcasts.size();
        Cloud.await(() -> broadcasts.subList(seen, broadcasts.size()).stream().anyMatch(i -> i.getAction().endsWith(action)));
        Intent last = null;
        for (Intent intent : broadcasts) {
            last = intent.getAction().endsWith(action) ? intent : last;
        }
        return last;
    }

    private void cardMatchMode(int mode) {
        // commit writes synchronously, so the service sees the mode before the next packet.
        app.getSharedPreferences("model", Context.MODE_PRIVATE).edit().putInt("cardmatchmode", mode).commit();
    }

    @Test
    public void heartbeatIsConfirmedAndGetIpAnswersTheBoxsIp() throws Exception {
        // A reply starts with 0x3E, echoes byte 3 and sets the high bit of the command, so 0x03
        // becomes 0x83 and 0x05 becomes 0x85.
        byte[] reply = send(packet(0x03, ""));
        assertEquals(0x3E, reply[0]);
        assertEquals(0x01, reply[3]);
        assertEquals((byte) 0x83, reply[4]);
        assertEquals("01", awaitBroadcast(".Heartbeat").getStringExtra("device"));

        reply = send(packet(0x05, ""));
        assertEquals((byte) 0x85, reply[4]);
        assertArrayEquals(new byte[] { 127, 0, 0, 1 }, Arrays.copyOfRange(reply, 5, 9));
    }

    @Test
    public void swipeOfAKnownCardIsLegalAndBroadcastWithItsStudent() throws Exception {
        // Byte 5 of the swipe reply is 1 for an accepted card and 0 for an unknown one.
        assertEquals(0x01, send(packet(0x01, Seed.CARD))[5]);
        Intent swipe = awaitBroadcast("Swipecard");
        assertEquals("yes", swipe.getStringExtra("legal"));
        assertEquals("0", swipe.getStringExtra("mode"));
        assertEquals("张小明", swipe.getStringExtra("name"));
        assertEquals(Seed.CLASS, swipe.getStringExtra("class"));
        assertEquals("张大明", swipe.getStringExtra("jiazhangname"));
        // The seeded phone "13812345678" keeps its first three and last three digits around a
        // star.
        assertEquals("138*678", swipe.getStringExtra("jiazhangphone"));

        send(packet(0x01, Seed.CARD)); // again within the interval
        // A repeat swipe within the interval gives mode "1" instead of "0".
        assertEquals("1", awaitBroadcast("Swipecard").getStringExtra("mode"));

        assertEquals(0x00, send(packet(0x01, UNKNOWN_CARD))[5]);
        swipe = awaitBroadcast("Swipecard");
        assertEquals("no", swipe.getStringExtra("legal"));
        assertEquals("该卡号不存在", swipe.getStringExtra("message"));
    }

    @Test
    public void classBoardsRegisterAndListClassesAndStudents() throws Exception {
        // A BX command without END; the heartbeat answered just after shows the service keeps
        // listening.
        byte[] unended = ("BX" + Seed.CLASS).getBytes(StandardCharsets.UTF_8);
        machine.send(new DatagramPacket(unended, unended.length, InetAddress.getLoopbackAddress(), 60016));
        assertEquals((byte) 0x83, send(packet(0x03, ""))[4]); // the service still listens
        // Text replies are "SD" plus the two request letters; BM registers the board for the class
        // and returns the device serial.
        assertEquals("SDBM" + Build.SERIAL, sendText("BM" + Seed.CLASS + "END"));
        assertEquals("SDBJ" + Seed.CLASS, sendText("BJ"));
        assertEquals("SDBX张小明", sendText("BX" + Seed.CLASS + "END"));
    }

    @Test
    public void assignModeAcceptsAnyCard() throws Exception {
        cardMatchMode(1);
        assertEquals(0x01, send(packet(0x01, UNKNOWN_CARD))[5]);
        Intent swipe = awaitBroadcast("Swipecard");
        assertEquals("2", swipe.getStringExtra("mode"));
        assertEquals(UNKNOWN_CARD, swipe.getStringExtra("card"));
    }

    @Test
    public void newCardModeAddsTheCardToTheLibraryOnce() throws Exception {
        cardMatchMode(2);
        // The current milliseconds minus their first three digits give a 10-digit number, like
        // UNKNOWN_CARD, that differs between runs so the first swipe finds it new.
        String card = String.valueOf(System.currentTimeMillis()).substring(3);
        send(packet(0x01, card));
        assertEquals("ok", awaitBroadcast("Swipecard").getStringExtra("status"));
        send(packet(0x01, card));
        assertEquals("exist", awaitBroadcast("Swipecard").getStringExtra("status"));
    }

    @Test
    public void everyTickPostsTheHeartbeatAndChecksSync() throws Exception {
        // No packet is sent; the wait relies on the service's own periodic tick.
        Intent heartbeat = awaitBroadcast("CloudHeartbeat");
        assertTrue(heartbeat.getBooleanExtra("heartbeat", false));
        assertTrue(heartbeat.getLongExtra("servertime", 0) > 0);
        assertTrue(awaitBroadcast("Sync").getBooleanExtra("needsync", false));
    }

    @Test
    public void swipeIsKeptWhileTheCloudIsDownAndUploadedOnStart() throws Exception {
        ITAttendanceDao attendances = Seed.fill(app).getITAttendanceDao();
        Cloud.stop();
        try {
            send(packet(0x01, Seed.CARD));
            // With the cloud down the swipe is expected to be stored with Upload 0; finally
            // restarts the cloud even if the wait fails, so later tests have it.
            Cloud.await(() -> attendances.queryBuilder().where(ITAttendanceDao.Properties.Upload.eq(0)).count() == 1);
        } finally {
            Cloud.start();
        }
        // A fresh service is expected to upload the pending row, leaving the attendance table
        // empty and the card in the cloud's attendance.
        service.destroy();
        service = Robolectric.buildService(CardMachineService.class).create();
        Cloud.await(() -> attendances.count() == 0);
        assertTrue(Cloud.attends().contains(Seed.CARD));
    }
}
