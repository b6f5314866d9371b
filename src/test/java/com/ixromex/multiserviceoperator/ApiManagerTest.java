/*
 * Checks ApiManager's callback order when the server answers with a body it cannot parse: a local
 * HttpServer on a free port returns an HTML page with status 200, the session's base URL is
 * pointed at it, and a wallet-transactions POST must report ON_START at once, then ON_END, then
 * the parse callback. The helper holds the shared order checks; the test only adds the third.
 */
package com.ixromex.multiserviceoperator;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.robolectric.RuntimeEnvironment;

import com.ixromex.multiserviceoperator.common.EndPoints;
import com.ixromex.multiserviceoperator.common.OnApiCallListeners;
import com.ixromex.multiserviceoperator.managers.ApiManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;
import com.sun.net.httpserver.HttpServer;
import com.androidnetworking.error.ANError;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/** ApiManager: an unreadable answer reports start, end, then the parse exception. */
@RunWith(RobolectricTestRunner.class)
public class ApiManagerTest {
    private final Context context = RuntimeEnvironment.getApplication();

    private List<String> post() {
        // Each listener adds one entry, so the list is the log of callbacks in the order they
        // came.
        List<String> calls = new ArrayList<>();
        new ApiManager(context).postRequest(EndPoints.WalletTransactions, new OnApiCallListeners() {
            public void onProgress(String tag, String isProgress) { calls.add(tag + " " + isProgress); }
            public void onResultOne(String tag, String response) { calls.add("one " + response); }
            public void onResultZero(String tag, String message) { calls.add("zero " + message); }
            public void onError(String tag, ANError error) { calls.add("error"); }
            public void onApiParseException(String tag, String message) { calls.add("parse"); }
        }, new HashMap<>());
        // Checked before any waiting, so ON_START must arrive synchronously inside postRequest.
        assertEquals("WalletTransactions ON_START", calls.get(0));
        // Waits for start, end and one result; reading the second entry only after this avoids
        // racing the network thread.
        TestSupport.waitFor(() -> calls.size() == 3);
        assertEquals("WalletTransactions ON_END", calls.get(1));
        return calls;
    }

    @Test
    public void unreadableAnswerGivesParseException() throws Exception {
        // Port 0 lets the system pick any free port, read back through getAddress() below.
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 0), 0);
        server.createContext("/", exchange -> {
            byte[] body = "<html>maintenance</html>".getBytes();
            // Status 200 with the exact length, so the failure can only come from the body, not
            // from an HTTP error.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        try {
            // Set before post() so the request goes to this local server.
            new SessionManager(context).setBaseUrl("http://localhost:" + server.getAddress().getPort());
            assertEquals("parse", post().get(2));
        } finally {
            // stop(0) closes at once, freeing the port even when an assert failed.
            server.stop(0);
        }
    }
}
