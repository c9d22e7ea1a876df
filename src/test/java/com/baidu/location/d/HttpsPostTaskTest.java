/*
 * Tests HttpsPostTask against a local HTTPS server that is started once for the class. The server
 * echoes each request body back with a got: prefix, gzips the answer on /gzip and answers 404 on
 * /missing, and it stores the last body it received in a shared static field. Each test builds an
 * Owner with a form and a stale response through post, runs the task thread to completion, and
 * then checks the body sent, the response stored and the order of the owner's callbacks.
 */
package com.baidu.location.d;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.*;

import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.net.InetSocketAddress;
import java.security.KeyStore;
import java.util.*;
import java.util.zip.GZIPOutputStream;
import javax.net.ssl.*;
import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.ConscryptMode;

// Robolectric's Conscrypt provider breaks the JDK's TLS (ECFieldF2m in NamedGroup): use SunJSSE.
@ConscryptMode(ConscryptMode.Mode.OFF)
@RunWith(RobolectricTestRunner.class)
public class HttpsPostTaskTest {
    static HttpsServer server;
    /**
     * volatile because the server's handler thread writes it and the test thread reads it after
     * join.
     */
    static volatile String received;

    /**
     * Records every callback as a string, so one list assertion checks both which callbacks ran
     * and their order; onResult adds true or false.
     */
    static class Owner extends HttpsPostOwner {
        final List<String> calls = new ArrayList<>();
        public void a() { calls.add("a"); }
        public void b() { calls.add("b"); }
        public void onResult(boolean ok) { calls.add("" + ok); }
    }

    @BeforeClass
    public static void startServer() throws Exception {
        // Read from the source tree: the filtered test resources leave the keystore out.
        KeyStore ks = KeyStore.getInstance("PKCS12");
        char[] pw = "changeit".toCharArray();
        try (FileInputStream in = new FileInputStream("src/test/resources/localhost.p12")) {
            ks.load(in, pw);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509");
        kmf.init(ks, pw);
        TrustManagerFactory tmf = TrustManagerFactory.getInstance("PKIX");
        tmf.init(ks);
        SSLContext ssl = SSLContext.getInstance("TLS");
        ssl.init(kmf.getKeyManagers(), tmf.getTrustManagers(), null);
        // Any HttpsURLConnection made later in this JVM uses this context, whose trust managers
        // come from the same keystore that supplies the server's certificate.
        HttpsURLConnection.setDefaultSSLSocketFactory(ssl.getSocketFactory());
        server = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(ssl));
        server.createContext("/", x -> {
            received = new String(x.getRequestBody().readAllBytes(), UTF_8);
            String path = x.getRequestURI().getPath();
            byte[] body = ("got:" + received).getBytes(UTF_8);
            if (path.equals("/gzip")) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                try (GZIPOutputStream gz = new GZIPOutputStream(out)) { gz.write(body); }
                body = out.toByteArray();
                x.getResponseHeaders().set("Content-Encoding", "gzip");
            }
            // The length passed must be the final byte count, which is why a gzipped body replaces
            // the plain one before this call.
            x.sendResponseHeaders(path.equals("/missing") ? 404 : 200, body.length);
            x.getResponseBody().write(body);
            x.close();
        });
        server.start();
    }

    @AfterClass
    public static void stopServer() { server.stop(0); }

    static Owner post(String path, Map<String, Object> form) throws Exception {
        Owner o = new Owner();
        o.params = form;
        // The response is preset to stale so a test can tell whether the task overwrote it or
        // cleared it; non200ClearsBodyAndFails expects null.
        o.response = "stale";
        String url = "https://127.0.0.1:" + server.getAddress().getPort() + path;
        HttpsPostTask task = new HttpsPostTask(o, url);
        task.start();
        task.join(30000);
        assertEquals(url, o.url);
        return o;
    }

    @Test
    public void postsFormAndStoresBody() throws Exception {
        Map<String, Object> form = new LinkedHashMap<>();
        form.put("a", "1");
        form.put("b", 2);
        Owner o = post("/plain", form);
        // LinkedHashMap keeps insertion order, so the encoded form is a=1&b=2, with the Integer 2
        // written as its text.
        assertEquals("a=1&b=2", received);
        assertEquals("got:a=1&b=2", o.response);
        assertEquals(Arrays.asList("a", "b", "true"), o.calls);
    }

    @Test
    public void decodesGzipBodyOverSeveralChunks() throws Exception {
        String big = "x".repeat(3000);
        Owner o = post("/gzip", Collections.singletonMap("z", big));
        // The expected decompressed body is 3006 characters: the 6-character prefix got:z= plus
        // the 3000 x characters.
        assertEquals("got:z=" + big, o.response);
        assertEquals(Arrays.asList("a", "b", "true"), o.calls);
    }

    @Test
    public void non200ClearsBodyAndFails() throws Exception {
        Owner o = post("/missing", Collections.singletonMap("a", "1"));
        assertNull(o.response);
        assertEquals(Arrays.asList("a", "b", "false"), o.calls);
    }
}
