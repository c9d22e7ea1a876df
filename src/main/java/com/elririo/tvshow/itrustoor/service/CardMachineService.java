/*
 * Runs as a background Android service that listens on a UDP port for packets from networked
 * card-swipe machines. It answers each packet and turns card swipes into attendance records sent
 * to a cloud API through the application's Volley request queue. onCreate starts a repeating timer
 * that sends a cloud heartbeat and asks whether local tables need syncing, starts the UDP listener
 * thread, and uploads stored attendance rows whenever the network is available. The listener
 * dispatches each packet by a two-letter text prefix or by a command byte, looks cards up in the
 * local greenDAO database, and reports results as broadcast Intents. The swipe Intent, per-card
 * swipe times and IP-to-class map are service fields shared by the listener thread and request
 * callbacks.
 */
package com.elririo.tvshow.itrustoor.service;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.elririo.tvshow.itrustoor.Configuration;
import com.elririo.tvshow.itrustoor.Consts;
import com.elririo.tvshow.itrustoor.ITApplication;
import com.elririo.tvshow.itrustoor.MainActivity;
import com.elririo.tvshow.itrustoor.api.entity.APIResponse;
import com.elririo.tvshow.itrustoor.api.entity.Attends;
import com.elririo.tvshow.itrustoor.api.entity.CardTicket;
import com.elririo.tvshow.itrustoor.api.entity.Check;
import com.elririo.tvshow.itrustoor.api.entity.HeartBeat;
import com.elririo.tvshow.itrustoor.api.entity.HeartBeatResponse;
import com.elririo.tvshow.itrustoor.api.entity.UpdateTable;
import com.elririo.tvshow.itrustoor.api.request.AttendsRequest;
import com.elririo.tvshow.itrustoor.api.request.CardTicketRequest;
import com.elririo.tvshow.itrustoor.api.request.CheckRequest;
import com.elririo.tvshow.itrustoor.api.request.HeartBeatRequest;
import com.elririo.tvshow.itrustoor.db.DaoSession;
import com.elririo.tvshow.itrustoor.db.DbOpenHelper;
import com.elririo.tvshow.itrustoor.db.ITAttendance;
import com.elririo.tvshow.itrustoor.db.ITAttendanceDao;
import com.elririo.tvshow.itrustoor.db.ITCard;
import com.elririo.tvshow.itrustoor.db.ITCardDao;
import com.elririo.tvshow.itrustoor.db.ITClass;
import com.elririo.tvshow.itrustoor.db.ITClassDao;
import com.elririo.tvshow.itrustoor.db.ITPos;
import com.elririo.tvshow.itrustoor.db.ITPosDao;
import com.elririo.tvshow.itrustoor.db.ITSchool;
import com.elririo.tvshow.itrustoor.db.ITStudent;
import com.elririo.tvshow.itrustoor.db.ITStudentDao;
import com.elririo.tvshow.itrustoor.db.ITStudentSchool;
import com.elririo.tvshow.itrustoor.db.ITStudentSchoolDao;
import com.elririo.tvshow.itrustoor.db.ITTeacher;
import com.elririo.tvshow.itrustoor.db.ITTeacherDao;
import com.elririo.tvshow.itrustoor.db.ITUpdates;
import com.elririo.tvshow.itrustoor.db.ITUser;
import com.elririo.tvshow.itrustoor.db.ITUserDao;
import com.elririo.tvshow.itrustoor.util.CardMachine;
import com.elririo.tvshow.itrustoor.util.CommonUtils;
import com.elririo.tvshow.itrustoor.util.TransferType;
import com.elririo.tvshow.itrustoor.util.Util;

import de.greenrobot.dao.query.DeleteQuery;

import java.lang.reflect.Method;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

public class CardMachineService extends Service {

    private String TAG = CardMachineService.class.getSimpleName();
    /**
     * The single UDP listener; it is started in onCreate and its socket is closed in onDestroy.
     */
    private udpServerThread serverThread;
    /**
     * Created once in onCreate and reused for every swipe broadcast, so an extra set for one swipe
     * stays on the Intent until a later swipe overwrites it.
     */
    private Intent swipecardIntent;
    private Intent heartbeatIntent;
    private Intent heartbeatFingerIntent;
    private Intent fprConfigInttent;
    private Intent fprBrushInttent;
    /**
     * Preferences read for the card-matching mode, the repeat-swipe interval, the device model and
     * the class-push switch.
     */
    private SharedPreferences spmodel;
    private String curModel = "0";//刷卡模式

    /**
     * Maps each card string to the time in milliseconds of its last accepted swipe in normal mode;
     * it is cleared in onCreate, so every service start begins with no history.
     */
    private SharedPreferences brushCardSp;//刷卡时间SP
    private SharedPreferences.Editor brushCardSpedit;

    /**
     * Serial of the first stored school, sent in the cloud heartbeat; it stays empty until a
     * school row exists.
     */
    private String sn = "";
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Cached school rows for the heartbeat; null until the first timer tick loads them.
     */
    private List<ITSchool> schools = null;

    private String lastcard = "";
    private Date lasttime;
    private String lastpos;

    /**
     * Maps a card machine's IP address to the class name it registered with a "BM" packet;
     * checkCard reads it to push student names to the machines of a class.
     */
    private Map<String, String> mapclass = new HashMap<>();
    /**
     * Device serial from CommonUtils.getSN, fetched the first time any path finds it empty.
     */
    private String gsn = "";
    /**
     * Millisecond period passed to the heartbeat timer when it is scheduled; the heartbeat
     * callbacks store 60000 after a response and 6000 after an error.
     */
    private int timeb = 6000;
    /**
     * Bound to the main looper so showToast can be called from the UDP thread.
     */
    private Handler mHandler;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound; any bind attempt gets this exception.
        throw new UnsupportedOperationException("Not yet implemented");
    }

    /**
     * Toasts need a looper thread, so the message is posted to the main-thread handler; the
     * listener thread calls this when its socket fails or an unknown machine swipes.
     */
    private void showToast(final String msg) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Runs the first check 5 seconds after start and then every timeb milliseconds on the Timer's
     * own thread; each tick only enqueues a heartbeat request and a sync check, so it never waits
     * for the network.
     */
    private void startHeartBeatCheck() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                checkCloudHeartBeat();
                checkSync();
            }
        };
        mTimer.schedule(mTimerTask, 5000, timeb);
    }

    /**
     * When the cached school list is null or empty it is reloaded, so an empty list is retried on
     * every tick until a school appears; sn is then taken from the first school and kept.
     */
    private void checkCloudHeartBeat() {

        if (schools == null) {
            schools = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITSchoolDao().loadAll();
        }
        if (schools.size() == 0) {
            schools = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITSchoolDao().loadAll();
        } else if (sn == "") {
            sn = schools.get(0).getSn();
        }

        // One Intent per heartbeat, filled by whichever callback runs and then broadcast.
        final Intent cloudHeartBeatIntent = new Intent("com.itrustoor.Service.CloudHeartbeat");
        HeartBeatRequest request = new HeartBeatRequest(new Response.Listener<APIResponse<HeartBeatResponse>>() {
            @Override
            public void onResponse(APIResponse<HeartBeatResponse> response) {
                // A successful reply reports heartbeat true and, when data is present, the server
                // time from the first element; a null or failed reply reports false.
                if (response != null && response.isOK()) {
                    cloudHeartBeatIntent.putExtra("heartbeat", true);
                    if (response.getData() != null) {
                        HeartBeatResponse data = response.getData().get(0);
                        cloudHeartBeatIntent.putExtra("servertime", data.getStime());
                    }
                } else {
                    cloudHeartBeatIntent.putExtra("heartbeat", false);
                }
                timeb = 60000;
                sendBroadcast(cloudHeartBeatIntent);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                timeb = 6000;
                cloudHeartBeatIntent.putExtra("heartbeat", false);
                sendBroadcast(cloudHeartBeatIntent);
            }
        });
        // The body carries only sn, which is still empty while no school row exists.
        HeartBeat heartBeat = new HeartBeat();
        heartBeat.setSn(sn);
        request.setRequestBody(heartBeat);
        ITApplication.getInstance().getReQuestQueue().add(request);

    }

    /**
     * Sends stored attendance rows one at a time: it takes the first row with Upload 0, posts it,
     * and on success deletes that row by id and calls itself for the next, so requests run in
     * sequence. On error the chain stops and the row stays for the next connectivity change or
     * service start.
     */
    private void uploadCards() {
        ITAttendanceDao dao = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITAttendanceDao();
        List<ITAttendance> attendances = dao.queryBuilder().where(ITAttendanceDao.Properties.Upload.eq(0)).list();
        if (attendances != null && attendances.size() > 0) {
            final ITAttendance attendance = attendances.get(0);
            Attends attend = new Attends();
            attend.setCard(attendance.getCard());
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // Stored times are seconds; the 1000L keeps the product in long, since even 3,000,000
            // seconds times 1000 gives 3,000,000,000, above Integer.MAX_VALUE.
            String dateString = formatter.format(new Date(attendance.getAtt_time() * 1000L));
            attend.setAtt_time(dateString);
            attend.setType(attendance.getType());
            attend.setRtwy_id(attendance.getRtwy_id());
            attend.setSch_id(attendance.getSch_id());
            attend.setModel("");
            if (TextUtils.isEmpty(gsn)) {
                gsn = CommonUtils.getSN(getApplicationContext());
            }
            attend.setSn(gsn);

            // The id is captured so the success callback can delete exactly this row by key.
            final long id = attendance.getId();

            AttendsRequest request = new AttendsRequest(new Response.Listener<APIResponse<Attends>>() {

                @Override
                public void onResponse(APIResponse<Attends> response) {
                    ITAttendanceDao dao = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITAttendanceDao();
                    // Deleting by id with executeDeleteWithoutDetachingEntities removes the row
                    // without touching entities greenDAO already holds in memory.
                    DeleteQuery<ITAttendance> attendance = dao.queryBuilder().where(ITAttendanceDao.Properties.Id.eq(id)).buildDelete();
                    attendance.executeDeleteWithoutDetachingEntities();
                    // Recursing only after the delete means the next query no longer returns this
                    // row.
                    uploadCards();
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    Log.e("httperror:", "error " + error.getMessage());
                }
            });
            request.setRequestBody(attend);
            ITApplication.getInstance().getReQuestQueue().add(request);
        }
    }

    /**
     * Order matters here: the handler and preferences exist before the listener thread can use
     * them, and swipecardIntent is created before the thread starts reading and filling it.
     * Clearing the swipe-time preferences resets repeat-swipe suppression on every start.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        Log.i(TAG, "onCreate");
        mHandler = new Handler(Looper.getMainLooper());
        spmodel = getSharedPreferences(Util.MODEL, MODE_PRIVATE);
        brushCardSp = getSharedPreferences(Util.BRUSH_CARD, MODE_PRIVATE);
        brushCardSpedit = brushCardSp.edit();
        brushCardSpedit.clear();
        brushCardSpedit.commit();
        swipecardIntent = new Intent("com.itrustoor.Service.Swipecard");
        startHeartBeatCheck();
        serverThread = new udpServerThread();
        serverThread.start();
        if (CommonUtils.isNetworkAvailable(this)) {
            uploadCards();
        }

        IntentFilter mFilter = new IntentFilter();
        mFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(mNetworkReceiver, mFilter);
        // Only logs the integer form of the fixed address getWifiIp reports while the hotspot is
        // on; the thread object is created just to reach inetAddressToInt and is not started.
        try {
            udpServerThread udpThread = new udpServerThread();
            int ipInt = udpThread.inetAddressToInt(InetAddress.getByName("192.168.43.1"));
            Log.i("json", "ip2Int = " + ipInt);
        } catch (UnknownHostException e) {
            e.printStackTrace();
        }
    }

    /**
     * On each connectivity broadcast with a network available, starts the upload chain again so
     * rows stored while offline are sent.
     */
    private BroadcastReceiver mNetworkReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
                if (CommonUtils.isNetworkAvailable(CardMachineService.this)) {
                    uploadCards();
                }
            }
        }
    };

    /**
     * Asks the server whether any local table is out of date. It returns at once while
     * Configuration.needSync is already set. The request is sent only when a school and at least
     * one ITUpdates row exist, carrying the first school's id, flag 1 and each table's last update
     * time. A reply with data broadcasts needsync true when the server lists any table and false
     * for an empty list; errors and null data broadcast nothing.
     */
    private void checkSync() {

        if (Configuration.needSync) {
            return;
        }
        CheckRequest request = new CheckRequest(new Response.Listener<APIResponse<UpdateTable>>() {
            @Override
            public void onResponse(APIResponse<UpdateTable> response) {
                if (response != null && response.isOK()) {
                    List<UpdateTable> tables = response.getData();
                    if (tables != null) {
                        Intent syncIntent = new Intent("com.itrustoor.Service.Sync");
                        if (tables.size() > 0) {
                            Log.d(TAG, "need sync");
                            syncIntent.putExtra("needsync", true);
                        } else {
                            Log.d(TAG, "don't need sync");
                            syncIntent.putExtra("needsync", false);
                        }
                        sendBroadcast(syncIntent);
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        });

        Check check = new Check();
        List<ITSchool> schools =
                DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITSchoolDao().loadAll();
        if (schools != null && schools.size() != 0) {
            check.setSch_id(schools.get(0).getId());
            check.setFlag(1);
            List<ITUpdates> updates = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITUpdatesDao().loadAll();
            if (updates != null && updates.size() != 0) {
                List<UpdateTable> tables = new ArrayList<UpdateTable>();
                for (ITUpdates update : updates) {
                    UpdateTable table = new UpdateTable();
                    table.setTable(update.getTable());
                    // A table with no recorded update time is sent as time 0, the start of the
                    // epoch in local time.
                    Long updateTime = 0L;
                    if (update.getUpdate_time() != null) {
                        updateTime = update.getUpdate_time();
                    }
                    // updateTime unboxes to long, so multiplying by 1000 cannot overflow int here.
                    Date currentTime = new Date(updateTime * 1000);
                    SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    String dateString = formatter.format(currentTime);
                    table.setTime(dateString);
                    tables.add(table);
                    Log.d(TAG, table.getTable() + "--" + dateString);
                }
                check.setTables(tables);
                request.setRequestBody(check);
                ITApplication.getInstance().getReQuestQueue().add(request);
            }

        } else {
            Log.e(TAG, "can not found school info in checkSync");
        }
    }

    /**
     * Closing the socket makes the blocked receive call throw, which is how the listener loop
     * ends.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.i(TAG, "onDestroy");
        mTimer.cancel();
        mTimerTask.cancel();
        serverThread.closeThread();
        unregisterReceiver(mNetworkReceiver);
    }

    /**
     * Returns the platform's default restart behaviour; start Intents carry nothing this service
     * reads.
     */
    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Receives every packet into one reused buffer and handles it on this thread before receiving
     * the next, so database lookups and replies for different machines run one after another.
     * Handlers read the whole buffer through getData rather than only the received length.
     */
    private class udpServerThread extends Thread {

        private TransferType transferType = new TransferType();
        private byte[] content = new byte[Util.PACKET_LENGTH];
        private DatagramSocket socket = null;
        private DatagramPacket packet = null;
        private boolean threadRun = true; // 线程运行标志位

        /**
         * Binds to all interfaces on Util.UDP_PORT; if binding fails the thread toasts and exits
         * and nothing starts it again.
         */
        @Override
        public void run() {
            super.run();
            try {
                Log.i(TAG, "udpServerThread run");
                if (socket == null) {
                    InetSocketAddress inetSocketAddress = new InetSocketAddress("0.0.0.0", Util.UDP_PORT);
                    socket = new DatagramSocket(inetSocketAddress);
                }
                packet = new DatagramPacket(content, content.length);
            } catch (SocketException e) {
                Log.e(TAG, "create udp socket failed", e);
                showToast("创建UDP侦听端口失败!");
                return;
            }

            try {
                // Any exception, including the one raised when closeThread closes the socket,
                // leaves this loop and closes the socket.
                while (true) {


                    socket.receive(packet);

                    Log.e(TAG, "Handling client at " + packet.getAddress().getHostAddress() +
                            " at port " + packet.getPort());

                    analyse(socket, packet);
                }
            } catch (Exception e) {
                e.printStackTrace();
                Log.e(TAG, "receive card machine socket error, closing socket, exiting thread", e);
                socket.close();
            }
        }

        /**
         * Closing the socket is what stops run, since the loop waits inside receive.
         */
        private void closeThread() {
            threadRun = false;
            Log.d(TAG, "closing socket in closeThread");
            if (socket != null) {
                socket.close();
            }
        }

        // 通过隐藏接口查询热点状态，3 和 13 表示已开启
        public boolean getWifiApState() {
            // Any reflection failure, such as the hidden method being absent, reads as hotspot
            // off.
            try {
                WifiManager wifiManager = (WifiManager) getSystemService(WIFI_SERVICE);
                Method method = wifiManager.getClass().getMethod("getWifiApState");
                int state = ((Integer) method.invoke(wifiManager)).intValue();
                return 3 == state || 13 == state;
            } catch (Exception e) {
                e.printStackTrace();
                return false;
            }
        }

        /*
        ip地址转int
         */
        public int inetAddressToInt(InetAddress inetAddr) throws IllegalArgumentException {
            byte[] addr = inetAddr.getAddress();

            if (addr.length != 4) {
                throw new IllegalArgumentException("Not an IPv4 address");
            }

            return ((addr[3] & 0xff) << 24) |
                    ((addr[2] & 0xff) << 16) |
                    ((addr[1] & 0xff) << 8) |
                    (addr[0] & 0xff);
        }

        /**
         * While Wi-Fi is off and the hotspot is on, returns the fixed hotspot address; in every
         * other case, including a failed address parse, it returns the address WifiInfo reports
         * for the current connection.
         */
        public int getWifiIp() {
            WifiManager wifiManager = (WifiManager) ITApplication.getInstance().getSystemService(WIFI_SERVICE);


            if (!wifiManager.isWifiEnabled()) {
                if (getWifiApState()) {
                    InetAddress local = null;
                    try {
                        local = InetAddress.getByName("192.168.43.1");
                        return inetAddressToInt(local);
                    } catch (UnknownHostException e) {
                        e.printStackTrace();
                    }
                }
            }

            WifiInfo wifiInfo = wifiManager.getConnectionInfo();
            int ipAddress = wifiInfo.getIpAddress();
            Log.e("IP", wifiInfo.getIpAddress() + "");
            return ipAddress;
        }

        /**
         * Text commands are checked first; only a buffer whose first two characters match no text
         * command goes to the binary dispatch below. recstr covers the whole buffer, including
         * bytes left over from longer earlier packets, so the text commands mark their end with
         * "END".
         */
        private boolean analyse(DatagramSocket socket, DatagramPacket packet) {
            byte[] data = packet.getData();
            boolean isclass = true;
            String recstr = new String(data);

            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < data.length; i++) {
                String strHex = transferType.BinaryToHexString(data[i]);
                sb.append(strHex);
            }

            Log.i("json", "data = " + sb.toString());
            String sendmsg;
            DaoSession session = DbOpenHelper.getDaoSession(ITApplication.getInstance());
            if (recstr.length() >= 2) {
                String msg = recstr.substring(0, 2);
                switch (msg) {
                    case "BM":
                        // The class name lies between the prefix and "END": for "BM3AEND" p is 4
                        // and tclass is "3A"; p > 2 rejects an empty name or a missing marker.
                        int p = recstr.indexOf("END");
                        if (p > 2) {
                            Log.e("socket:", "收到报名");
                            String tclass = recstr.substring(2, p);
                            if (gsn.equals("")) {
                                gsn = CommonUtils.getSN(getApplicationContext());
                            }
                            String ip = packet.getAddress().getHostAddress();
                            int port = packet.getPort();
                            // The reply is "SDBM" followed by this device's serial, sent back to
                            // the sender's address and port.
                            CardMachine.sendPacketB(socket, ip, port, ("SDBM" + gsn).getBytes());
                            for (Map.Entry<String, String> entry : mapclass.entrySet()) {
                                if (entry.getKey().equals(packet.getAddress().toString())) {
                                    if (!entry.getValue().equals(tclass)) {
                                        mapclass.remove(packet.getAddress().toString());
                                        mapclass.put(ip, tclass);
                                    }
                                    // The break ends iteration right after the map may have been
                                    // changed, before the loop could read it again.
                                    break;
                                }
                            }
                            // Whatever the loop did, this put leaves the sender's address mapped
                            // to the newest class name, replacing any earlier one for that
                            // address.
                            mapclass.put(ip, tclass);
                        }
                        break;
                    // Replies with the names of the students in the named class, joined by "|":
                    // two students A and B give "SDBXA|B". Only the first class with that name is
                    // used.
                    case "BX":
                        sendmsg = "SDBX";
                        p = recstr.indexOf("END");
                        if (p < 2) {
                            break;
                        }
                        String tclass = recstr.substring(2, p);
                        Log.e(TAG, tclass + "");
                        List<ITClass> classes = session.getITClassDao().queryBuilder().where(ITClassDao.Properties.Name.eq(tclass)).list();
                        if (classes != null && classes.size() != 0) {
                            List<ITStudentSchool> stuschs = session.getITStudentSchoolDao().queryBuilder().where(ITStudentSchoolDao.Properties.Class_id.eq(classes.get(0).getId())).list();
                            for (int i = 0; i < stuschs.size(); i++) {
                                List<ITStudent> stu = session.getITStudentDao().queryBuilder().where(ITStudentDao.Properties.Id.eq(stuschs.get(i).getStu_id())).list();
                                if (stu != null && stu.size() != 0) {
                                    sendmsg = sendmsg + stu.get(0).getRealname();
                                    if (i != stuschs.size() - 1) {
                                        sendmsg = sendmsg + "|";
                                    }
                                }
                            }
                        } else {
                            // An unknown class name gives an empty reply, sent as a zero-length
                            // datagram.
                            sendmsg = "";
                        }
                        String ip = packet.getAddress().getHostAddress();
                        int port = packet.getPort();
                        Log.e(TAG, sendmsg);
                        CardMachine.sendPacketB(socket, ip, port, sendmsg.getBytes());
                        break;
                    // Replies with every stored class name joined by "|", as in "SDBJ1A|1B"; with
                    // no classes the reply is just "SDBJ".
                    case "BJ":
                        sendmsg = "SDBJ";
                        List<ITClass> classList = session.getITClassDao().queryBuilder().list();
                        if (classList != null && classList.size() != 0) {
                            for (int i = 0; i < classList.size(); i++) {
                                ITClass clazz = classList.get(i);
                                sendmsg += clazz.getName();
                                if (i != classList.size() - 1) {
                                    sendmsg += "|";
                                }
                            }
                        } else {
                            Log.e("班级为空", "");
                        }
                        ip = packet.getAddress().getHostAddress();
                        port = packet.getPort();
                        CardMachine.sendPacketB(socket, ip, port, sendmsg.getBytes());
                        break;
                    default:
                        // Any other two characters mark the packet as binary, so it falls through
                        // to the command-byte dispatch.
                        isclass = false;
                }
            }
            if (!isclass && data != null && data.length >= 4) {
                // Byte 4 is the command; its hex text is compared with the protocol constants in
                // Util, and unknown commands are ignored.
                String cmd = transferType.BinaryToHexString(data[4]);

                switch (cmd) {
                    case Util.PROTOCOL_HEARTBEAT_CMD:
                        analyseHeartbeatCmd(socket, packet);
                        break;
                    case Util.PROTOCOL_SWIPECARD_ATTENDANCE_CMD:
                        analyseAttendanceCmd(socket, packet);
                        break;
                    case Util.PROTOCOL_GETIP_CMD:
                        // The local address is looked up per request, so it follows changes
                        // between Wi-Fi and hotspot.
                        int ip = getWifiIp();
                        analyseGetIpCmd(socket, packet, ip);
                        break;
                    default:
                        break;
                }
            }

            return true;

        }

        /**
         * 回复卡机的WLAN配置请求
         */
        private void analyseSendWlanCmd(DatagramSocket socket, DatagramPacket packet) {
            String ssid = "iToo";
            String password = "YOUR_WLAN_PASSWORD";
            // CardMachine.repeatWlanPacket builds and sends the reply from the fixed network name
            // and password.
            CardMachine.repeatWlanPacket(socket, packet, ssid, password, transferType);
        }

        /**
         * 解析卡机的心跳包
         */
        private void analyseHeartbeatCmd(DatagramSocket socket, DatagramPacket packet) {
            byte[] data = packet.getData();
            if (data == null || data.length < 5) {
                return;
            }
            // Byte 3 identifies the machine and byte 5 carries its power reading, both passed on
            // as hex text.
            String device = transferType.BinaryToHexString(data[3]);
            String pwr = transferType.BinaryToHexString(data[5]);
            heartbeatIntent = new Intent("com.itrustoor.Service.Heartbeat");
            heartbeatIntent.putExtra("device", device);
            heartbeatIntent.putExtra("pwr", pwr);
            // The sender's address and port go into the broadcast so the receiver can tell
            // machines apart.
            heartbeatIntent.putExtra("ip", packet.getAddress().getHostAddress());
            heartbeatIntent.putExtra("port", packet.getPort());
            sendBroadcast(heartbeatIntent);
            // The heartbeat is answered after the broadcast; CardMachine.repeatHeartbeatPacket
            // builds the reply from the received packet.
            CardMachine.repeatHeartbeatPacket(socket, packet, transferType);
        }

        private void analyseGetIpCmd(DatagramSocket socket, DatagramPacket packet, int ip) {
            byte[] data = packet.getData();
            String device = transferType.BinaryToHexString(data[3]);
            String pwr = transferType.BinaryToHexString(data[5]);
            Log.i(TAG, "device: " + device + ", pwr: " + pwr);
            // The reply carries the integer address from getWifiIp, in WifiInfo byte order.
            CardMachine.repeatGetIpPacket(socket, packet, ip, transferType);
        }

        /**
         * Outside review mode, posts an attendance record for the card with the current time; the
         * row is stored locally with Upload 0 only when the request fails, so uploadCards resends
         * it later. In review mode, asks the server to register the card and broadcasts the
         * outcome with mode "3". In both modes nothing happens when no school is stored.
         */
        private void sendCard(final ITPos pos, final String device, final String card) {
            if (spmodel.getInt("cardmatchmode", Consts.CARD_MACHINE_MODE_NORAL) != Consts.CARD_MACHINE_MODE_REVIEW) {//非新卡入库模式
                final Attends attend = new Attends();
                attend.setCard(card);
                attend.setAtt_time(CommonUtils.getStringDate());
                if (gsn.equals("")) {
                    gsn = CommonUtils.getSN(getApplicationContext());
                }
                attend.setSn(gsn);
                attend.setType(pos.getType());
                attend.setRtwy_id(pos.getRtwy_id());
                // The model comes from the "dev" preference, empty when unset.
                attend.setModel(getSharedPreferences(Util.MODEL, MODE_PRIVATE).getString("dev", ""));
                List<ITSchool> schools = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITSchoolDao().loadAll();
                if (schools != null && schools.size() != 0) {
                    attend.setSch_id(schools.get(0).getId());
                    final ITAttendance attendance = new ITAttendance();
                    attendance.setCard(card);
                    attendance.setType(pos.getType());
                    // Milliseconds divided by 1000 and cast to int give the seconds that
                    // uploadCards multiplies back.
                    attendance.setAtt_time((int) (new Date().getTime() / 1000));
                    attendance.setSch_id(schools.get(0).getId());
                    attendance.setRtwy_id(pos.getRtwy_id());
                    attendance.setUpload(0);
                    AttendsRequest request = new AttendsRequest(new Response.Listener<APIResponse<Attends>>() {
                        @Override
                        public void onResponse(APIResponse<Attends> response) {
                            // On success nothing is stored, since the server already has the
                            // record.
                            DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITAttendanceDao();
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ITAttendanceDao dao = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITAttendanceDao();
                            dao.insert(attendance);
                        }
                    });
                    request.setRequestBody(attend);
                    ITApplication.getInstance().getReQuestQueue().add(request);
                }
            } else {//新卡入库模式
                Log.e("刷卡模式", "新卡入库");
                // A private copy is filled here, so swipes handled later on the listener thread,
                // which change the shared Intent, cannot alter what this response broadcasts.
                final Intent swipecardIntent = new Intent(CardMachineService.this.swipecardIntent); // the callbacks run on the main thread
                final CardTicket cardticket = new CardTicket();
                swipecardIntent.putExtra("device", device);
                swipecardIntent.putExtra("card", card);
                List<ITSchool> schools = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITSchoolDao().loadAll();
                if (schools != null && schools.size() != 0) {
                    // The card and school travel in the query string; the CardTicket body below is
                    // sent with no fields set.
                    String parame = "?sys=KND" + "&card=" + card + "&sch_id=" + schools.get(0).getId();
                    CardTicketRequest request = new CardTicketRequest(parame, new Response.Listener<APIResponse<CardTicket>>() {
                        @Override
                        public void onResponse(APIResponse<CardTicket> response) {
                            Log.e("返回数据", response.getCode() + "code");
                            if (response != null && response.isOK()) {//成功
                                // Every outcome sets legal "no" and mode "3"; only status differs:
                                // "ok", "exist" or "no".
                                swipecardIntent.putExtra("legal", "no");
                                swipecardIntent.putExtra("status", "ok");
                                swipecardIntent.putExtra("mode", "3");
                                sendBroadcast(swipecardIntent);
                            } else {//失败
                                if (response.getCode() == 1105) {//卡号存在
                                    swipecardIntent.putExtra("status", "exist");
                                } else {//其他原因

                                    swipecardIntent.putExtra("status", "no");
                                }
                                swipecardIntent.putExtra("legal", "no");
                                swipecardIntent.putExtra("mode", "3");
                                sendBroadcast(swipecardIntent);
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {//失败
                            swipecardIntent.putExtra("legal", "no");
                            swipecardIntent.putExtra("status", "no");
                            swipecardIntent.putExtra("mode", "3");
                            sendBroadcast(swipecardIntent);
                        }
                    });
                    request.setRequestBody(cardticket);
                    ITApplication.getInstance().getReQuestQueue().add(request);
                }
            }
        }

        /**
         * Fills the shared swipe Intent with the card holder's details and broadcasts it,
         * returning null on success. When the card, a teacher record or a student record is
         * missing it returns an error message without broadcasting, and the caller broadcasts the
         * failure. A missing parent, school link or class only blanks or skips those extras.
         */
        private String checkCard(int type, final String device, final String card) {
            DaoSession session = DbOpenHelper.getDaoSession(ITApplication.getInstance());

            String errorMessage = null;
            Log.i(TAG, "SwipeCard - device: " + device + ", card: " + card + ", type: " + type);
            swipecardIntent.putExtra("type", type);
            swipecardIntent.putExtra("device", device);
            swipecardIntent.putExtra("card", card);
            ITCardDao cardDao = session.getITCardDao();
            List<ITCard> cards = cardDao.queryBuilder().where(ITCardDao.Properties.Card.eq(card)).list();
            if (cards != null && cards.size() != 0) {
                ITCard itCard = cards.get(0);
                swipecardIntent.putExtra("legal", "yes");
                // A positive teacher id marks a teacher card; any other card is handled as a
                // student's.
                if (itCard.getTchrid() > 0) {//老师
                    List<ITTeacher> tchrs = session.getITTeacherDao().queryBuilder().where(ITTeacherDao.Properties.Id.eq(itCard.getTchrid())).list();
                    if (tchrs == null || tchrs.size() == 0) {
                        errorMessage = "无该卡老师信息";
                        Log.e(TAG, "can not found teacher info for card:" + card);
                        return errorMessage;
                    } else {
                        ITTeacher teacher = tchrs.get(0);
                        swipecardIntent.putExtra("jiazhangname", teacher.getName());
                        swipecardIntent.putExtra("jiazhangpicture", teacher.getPicture());
                        swipecardIntent.putExtra("jiazhangphone", "老师");
                    }
                } else {//学生
                    List<ITUser> users = session.getITUserDao().queryBuilder().where(ITUserDao.Properties.Id.eq(itCard.getUserid())).list();
                    if (users == null || users.size() == 0) {
                        Log.e(TAG, "can not found user info for card:" + card);
                        swipecardIntent.putExtra("jiazhangname", "");
                        swipecardIntent.putExtra("jiazhangpicture", "");
                        swipecardIntent.putExtra("jiazhangphone", "");
                    } else {
                        ITUser user = users.get(0);
                        swipecardIntent.putExtra("jiazhangname", user.getRealname());
                        swipecardIntent.putExtra("jiazhangpicture", user.getPicture());
                        // Numbers longer than 8 characters keep the first 3 and everything from
                        // index 8: "12345678901" becomes "123*901". Shorter numbers are shown in
                        // full.
                        if(user.getPhone().length()>8){
                            swipecardIntent.putExtra("jiazhangphone", user.getPhone().substring(0,3)+"*"+user.getPhone().substring(8));
                        }else{
                            swipecardIntent.putExtra("jiazhangphone", user.getPhone());
                        }
                    }
                    // The student lookup comes after the parent lookup, so a card with a parent
                    // but no student still fails with an error.
                    List<ITStudent> students = session.getITStudentDao().queryBuilder().where(ITStudentDao.Properties.Id.eq(itCard.getStuid())).list();
                    Log.e(TAG, "学生ID"+itCard.getStuid());
                    if (students == null || students.size() == 0) {
                        errorMessage = "无该卡学生信息";
                        Log.e(TAG, "can not found stuent info for card:" + card);
                        return errorMessage;
                    } else {
                        ITStudent student = students.get(0);
                        swipecardIntent.putExtra("name", student.getRealname());
                        swipecardIntent.putExtra("picture", student.getPicture());

                        // Only the first school link and class found are used for the class name.
                        List<ITStudentSchool> studentSchools = session.getITStudentSchoolDao().queryBuilder().where(ITStudentSchoolDao.Properties.Stu_id.eq(student.getId())).list();
                        if (studentSchools == null || studentSchools.size() == 0) {
                            Log.e(TAG, "can not found student school info:" + itCard.getStuid());
                        } else {
                            ITStudentSchool studentSchool = studentSchools.get(0);

                            List<ITClass> classes = session.getITClassDao().queryBuilder().where(ITClassDao.Properties.Id.eq(studentSchool.getClass_id())).list();
                            if (classes == null || classes.size() == 0) {
                                Log.e(TAG, "can not found student class info:" + studentSchool.getClass_id());
                                swipecardIntent.putExtra("class", "");
                            } else {
                                ITClass clazz = classes.get(0);
                                swipecardIntent.putExtra("class", clazz.getName());

                                final String classid = clazz.getName().toString();

                                Log.e(TAG, "发送学生数据");
                                SharedPreferences sp = getSharedPreferences(Util.MODEL, MODE_PRIVATE);
                                // With the pushclass preference on, "SDXS" plus the student's name
                                // goes to every machine registered for this class in mapclass, on
                                // Util.UDP_PORT rather than the port the machine last used,
                                // through the thread's own socket.
                                boolean pushclass = sp.getBoolean("pushclass", false);
                                if (pushclass) {
                                    for (Map.Entry<String, String> entry : mapclass.entrySet()) {
                                        if (entry.getValue().toString().equals(classid)) {
                                            Log.e("开始发送学生数据", classid + "");
                                            String ip = entry.getKey().toString();
                                            String sendmsg = "SDXS" + student.getRealname();
                                            CardMachine.sendPacketB(socket, ip, Util.UDP_PORT, sendmsg.getBytes());
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached only when no early return happened, so each success broadcasts once
                // here.
                sendBroadcast(swipecardIntent);
            } else {
                errorMessage = "该卡号不存在";
                Log.e(TAG, "card not exist:" + card);
            }
            return errorMessage;
        }


        /**
         * Bytes 3 and 5 hold the device id and power; bytes 6 to 15 form the card. The device must
         * be registered as an ITPos by serial; the cardmatchmode preference then picks how the
         * swipe is handled. An unregistered device gets a toast and no reply.
         */
        private void analyseAttendanceCmd(DatagramSocket socket, DatagramPacket packet) {
            byte[] data = packet.getData();
            String device = transferType.BinaryToHexString(data[3]);
            String pwr = transferType.BinaryToHexString(data[5]);
            String card = "";
            // Each byte is appended as its signed decimal value, so bytes 0 to 9 give "0123456789"
            // and a byte 0x9C adds "-100"; the card string's length therefore varies with the byte
            // values.
            for (int i = 6; i < 16; i++) {
                card += String.valueOf(data[i]);
            }

            List<ITPos> poses = DbOpenHelper.getDaoSession(ITApplication.getInstance()).getITPosDao().queryBuilder().where(ITPosDao.Properties.Sn.eq(device)).list();
            if (poses != null && poses.size() != 0) {
                Date nowDate = new Date(System.currentTimeMillis());
                ITPos pos = poses.get(0);
                // The type is set on the loaded entity in memory only and is not written back.
                pos.setType(MainActivity.IN_OUT_SCHOOL_TYPE);

                String errorMessage;
                switch (spmodel.getInt("cardmatchmode", Consts.CARD_MACHINE_MODE_NORAL)) {
                    case Consts.CARD_MACHINE_MODE_NORAL:
                        // Normal mode: a swipe repeated within the interval is shown but not
                        // recorded. With the default 60 seconds, a swipe 30,000 ms after the last
                        // accepted one gives 30000 < 60000, so mode is "1" and sendCard is
                        // skipped.
                        int interval = spmodel.getInt("Interval", 60);

                        // A stored time of 0 means the card has no accepted swipe since the
                        // service started.
                        if (brushCardSp.getLong(card, 0) != 0 && nowDate.getTime() - brushCardSp.getLong(card, 0) < interval * 1000) {
                            swipecardIntent.putExtra("mode", "1");
                        } else {
                            sendCard(pos, device, card);
                            // The time is stored only for accepted swipes, so repeats do not
                            // extend the interval.
                            brushCardSpedit.putLong(card, System.currentTimeMillis());
                            brushCardSpedit.commit();
                            swipecardIntent.putExtra("mode", "0");
                        }
                        // The card is checked and shown even for a suppressed repeat; the reply to
                        // the machine depends only on whether checkCard found an error.
                        errorMessage = checkCard(pos.getType(), device, card);
                        if (TextUtils.isEmpty(errorMessage)) {
                            CardMachine.repeatAttendancePacket(socket, packet, Util.CARD_LEGAL_YES, transferType);
                        } else {
                            CardMachine.repeatAttendancePacket(socket, packet, Util.CARD_LEGAL_NO, transferType);
                            // The failure broadcast overwrites the holder extras checkCard may
                            // have left on the shared Intent with placeholder values and the error
                            // message.
                            swipecardIntent.putExtra("device", device);
                            swipecardIntent.putExtra("card", card);
                            swipecardIntent.putExtra("legal", "no");
                            swipecardIntent.putExtra("picture", "static/img/no.jpg");
                            swipecardIntent.putExtra("name", "未知卡号");
                            swipecardIntent.putExtra("type", pos.getType());
                            swipecardIntent.putExtra("message", errorMessage);
                            sendBroadcast(swipecardIntent);
                        }
                        break;

                    // Assignment mode records the swipe as attendance through sendCard, always
                    // tells the machine the card is legal, and broadcasts mode "2" with legal "no"
                    // without looking the card up.
                    case Consts.CARD_MACHINE_MODE_ASSIGN:
                        Log.e("刷卡模式", "卡分配模式");
                        sendCard(pos, device, card);
                        CardMachine.repeatAttendancePacket(socket, packet, Util.CARD_LEGAL_YES, transferType);
                        swipecardIntent.putExtra("device", device);
                        swipecardIntent.putExtra("card", card);
                        swipecardIntent.putExtra("legal", "no");
                        swipecardIntent.putExtra("mode", "2");
                        sendBroadcast(swipecardIntent);
                        break;

                    // Review mode replies legal at once; sendCard then takes its review branch,
                    // which asks the server to register the card and broadcasts the result when
                    // the response arrives.
                    case Consts.CARD_MACHINE_MODE_REVIEW://新卡入库模式
                        Log.e("刷卡模式", "新卡入库模式");
                        CardMachine.repeatAttendancePacket(socket, packet, Util.CARD_LEGAL_YES, transferType);
                        sendCard(pos, device, card);
                        break;
                }
            } else {
                Log.e(TAG, "received no register device:{}");
                showToast("接收到未注册刷卡机的刷卡信息！");
            }
        }

        /**
         * 解析录卡命令
         */
        private void analyseRecordCmd(DatagramSocket socket, DatagramPacket packet) {
            // Every byte of the buffer is appended as signed decimal text, then characters 10 to
            // 19 are kept; since a byte prints as one to four characters, those positions do not
            // map to fixed bytes. The result is only logged.
            byte[] data = packet.getData();
            String device = transferType.BinaryToHexString(data[3]);
            String card = "";
            for (int i = 0; i < data.length; i++) {
                card += data[i];
            }
            card = card.substring(10, 20); // 截取一部分作为卡号
            Log.i(TAG, "RecordCard - device: " + device + ", card: " + card);
        }

        /**
         * 解析录卡确认结果命令
         */
        private void analyseConfirmRecordCmd(DatagramSocket socket, DatagramPacket packet) {
        }

        /**
         * 解析刷卡确认命令
         */
        private void analyseConfirmAttendanceCmd(DatagramSocket socket, DatagramPacket packet) {
        }
    }


}
