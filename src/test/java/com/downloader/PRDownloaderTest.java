package com.downloader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The downloader stand-in fetches from a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class PRDownloaderTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    private final byte[] body = new byte[300_000];
    /** Holds back the rest of /slow.bin after its first bytes. */
    private final CountDownLatch release = new CountDownLatch(1);
    private final List<String> events = new ArrayList<>();
    private final List<Progress> progress = new ArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        new Random(7).nextBytes(body);
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/file.bin", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.createContext("/slow.bin", exchange -> {
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body, 0, 1000);
                out.flush();
                release.await(10, TimeUnit.SECONDS);
                out.write(body, 1000, body.length - 1000);
            } catch (IOException | InterruptedException e) {
                // the client has gone
            }
        });
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
    }

    @After
    public void stopServer() {
        release.countDown();
        server.stop(0);
    }

    @Test
    public void fileArrivesWholeAndProgressReachesTheTotal() throws Exception {
        String dir = folder.getRoot() + "/theme/image/";
        start("/file.bin", dir, "a.bin");
        idleUntil(() -> !events.isEmpty());

        assertEquals(List.of("complete"), events);
        assertArrayEquals(body, Files.readAllBytes(new File(dir, "a.bin").toPath()));
        Progress last = progress.get(progress.size() - 1);
        assertEquals(body.length, last.currentBytes);
        assertEquals(body.length, last.totalBytes);
    }

    @Test
    public void cancelStopsTheDownloadAndLeavesNoFile() throws Exception {
        String dir = folder.getRoot().getPath();
        int id = start("/slow.bin", dir, "b.bin");
        idleUntil(() -> !progress.isEmpty());
        File part = new File(dir, "b.bin.temp");
        assertTrue(part.exists());

        PRDownloader.cancel(id);
        release.countDown();
        idleUntil(() -> !part.exists());
        Thread.sleep(200);
        shadowOf(getMainLooper()).idle();

        assertTrue(events.isEmpty());
        assertFalse(new File(dir, "b.bin").exists());
    }

    @Test
    public void missingFileEndsInAServerError() throws Exception {
        start("/none.bin", folder.getRoot().getPath(), "c.bin");
        idleUntil(() -> !events.isEmpty());

        assertEquals(List.of("server error"), events);
        assertFalse(new File(folder.getRoot(), "c.bin").exists());
    }

    private int start(String path, String dir, String name) {
        String url = "http://127.0.0.1:" + server.getAddress().getPort() + path;
        return PRDownloader.download(url, dir, name).build()
                .setOnProgressListener(progress::add)
                .start(new OnDownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        events.add("complete");
                    }

                    @Override
                    public void onError(Error error) {
                        events.add(error.isServerError() ? "server error" : "connection error");
                    }
                });
    }

    /** Runs the main thread's posted calls until the condition holds. */
    private static void idleUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) {
                fail("timed out");
            }
            Thread.sleep(5);
            shadowOf(getMainLooper()).idle();
        }
    }
}
