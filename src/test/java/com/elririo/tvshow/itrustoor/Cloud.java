/*
 * Manages one shared python3 process running stubs/cloud.py and gives tests helpers for it:
 * reading its stored attendance records over HTTP, and waiting on the main looper until an
 * asynchronous condition holds. start and stop are synchronized and do nothing when the process is
 * already in the wanted state, so several test classes can call start without launching
 * duplicates.
 */
package com.elririo.tvshow.itrustoor;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

/** Runs the cloud stand-in, stubs/cloud.py, for the tests. */
public class Cloud {
    private static Process process;

    public static synchronized void start() throws Exception {
        if (process == null) {
            process = new ProcessBuilder("python3", "stubs/cloud.py").redirectErrorStream(true).start();
            // Blocks until the script prints its first line, which is taken as the sign that it is
            // ready; end of stream means it exited first.
            if (new BufferedReader(new InputStreamReader(process.getInputStream())).readLine() == null) {
                throw new IllegalStateException("cloud stand-in did not start");
            }
            // The shutdown hook kills the process if a run ends without calling stop.
            Runtime.getRuntime().addShutdownHook(new Thread(process::destroy));
        }
    }

    public static synchronized void stop() throws Exception {
        if (process != null) {
            process.destroy();
            process.waitFor();
            process = null;
        }
    }

    /** The attendance records the stand-in has stored. */
    public static String attends() throws Exception {
        try (InputStream in = new URL(Configuration.API_TVSHOWSERVER_URL + "attends").openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    /** Turns the app's main looper, where the cloud's answers arrive, until the condition holds. */
    public static void await(BooleanSupplier condition) throws InterruptedException {
        // Polls every 20 ms for up to 15 seconds, idling the looper before each check, and fails
        // the test when time runs out.
        for (long end = System.currentTimeMillis() + 15000; System.currentTimeMillis() < end; Thread.sleep(20)) {
            shadowOf(getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
        }
        fail("timed out");
    }
}
