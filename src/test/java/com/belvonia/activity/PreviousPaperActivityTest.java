/*
 * Tests PreviousPaperActivity's network path by setting the JVM's HTTP proxy properties to a local
 * port, so plain-HTTP requests that honour them reach that server. openWithPortal starts
 * stubs/ExamPortal.java as a child process with a chosen notices file, opens the activity and
 * waits for its loading dialog to close. The portal field holds that process so the @After method
 * can kill it; it stays null in tests that use their own server or none.
 */
package com.belvonia.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.file.Files;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Previous Paper against the exam portal's stand-in (stubs/ExamPortal.java), reached as the HTTP proxy. */
@RunWith(RobolectricTestRunner.class)
public class PreviousPaperActivityTest
{
    private Process portal;

    @After
    public void stopPortal()
    {
        if (portal != null) {
            portal.destroy();
        }
    }

    @Test
    public void listsThePreviousPaperSubjectsInOrder() throws Exception
    {
        RecyclerView list = openWithPortal("stubs/notices.tsv").faqRecyclerView;
        Object[] subjects = new Object[list.getChildCount()];
        for (int i = 0; i < subjects.length; i++) {
            subjects[i] = ((TextView) list.getChildAt(i)).getText().toString();
        }
        assertArrayEquals(new Object[]{"Bank PO Prelims 2024", "SSC CGL Tier I 2023", "SSC CHSL 2023"}, subjects);
    }

    @Test
    public void nonSuccessAnswerLeavesTheListEmpty() throws Exception
    {
        File notices = File.createTempFile("notices", ".tsv");
        notices.deleteOnExit();
        // The only notice has type general, and the test relies on the activity requesting another
        // type. The portal then answers status failure, and the activity is expected to set no
        // adapter.
        Files.writeString(notices.toPath(), "1\tgeneral\tHoliday\tThe portal is closed.\n");
        assertNull(openWithPortal(notices.getPath()).faqRecyclerView.getAdapter());
    }

    @Test
    public void unreachableServerClosesTheDialog() throws Exception
    {
        // freePort returns a port whose socket was already closed, so nothing listens there and
        // the connection fails. awaitAnswer then asserts that the dialog still closes.
        useProxy(freePort());
        Start.awaitAnswer(Robolectric.setupActivity(PreviousPaperActivity.class));
    }

    @Test
    public void answerThatIsNotJsonClosesTheDialog() throws Exception
    {
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // 8 is the byte count of "not json", so the body arrives whole with status 200 and
            // only JSON parsing can fail.
            exchange.sendResponseHeaders(200, 8);
            exchange.getResponseBody().write("not json".getBytes());
            exchange.close();
        });
        server.start();
        useProxy(server.getAddress().getPort());
        try {
            Start.awaitAnswer(Robolectric.setupActivity(PreviousPaperActivity.class));
        } finally {
            // Stopping in finally frees the port even when awaitAnswer's assertion fails.
            server.stop(0);
        }
    }

    private PreviousPaperActivity openWithPortal(String notices) throws Exception
    {
        int port = freePort();
        String java = System.getProperty("java.home") + "/bin/java";
        portal = new ProcessBuilder(java, "stubs/ExamPortal.java", String.valueOf(port), notices).redirectErrorStream(true).start();
        // Blocks until the portal prints its first line, which it does after server.start. This
        // way the proxy port is listening before the activity sends its request; with
        // redirectErrorStream, a startup error also ends the wait.
        new BufferedReader(new InputStreamReader(portal.getInputStream())).readLine();
        useProxy(port);
        PreviousPaperActivity activity = Robolectric.setupActivity(PreviousPaperActivity.class);
        Start.awaitAnswer(activity);
        return activity;
    }

    private static void useProxy(int port)
    {
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port));
    }

    private static int freePort() throws Exception
    {
        // Port 0 lets the OS pick a free port, and the socket is closed on return so another
        // server can bind it.
        try (ServerSocket socket = new ServerSocket(0)) {
            return socket.getLocalPort();
        }
    }
}
