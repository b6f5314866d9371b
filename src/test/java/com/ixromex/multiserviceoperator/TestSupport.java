package com.ixromex.multiserviceoperator;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonParser;
import com.ixromex.multiserviceoperator.managers.ConfigurationManager;
import com.ixromex.multiserviceoperator.managers.SessionManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import backend.BackendServer;

/** Points the app under test at the backend stand-in, signs the demo driver in, waits for callbacks. */
public class TestSupport {
    private static BackendServer server;
    private static Object resetFor;

    /** The stand-in, started once; its state is reset at the first use in each test (Robolectric makes a new Application per test). */
    public static synchronized BackendServer backend() {
        if (server == null) server = BackendServer.start();
        if (resetFor != RuntimeEnvironment.getApplication()) {
            server.reset();
            resetFor = RuntimeEnvironment.getApplication();
        }
        return server;
    }

    public static void useBackend(Context context) {
        new SessionManager(context).setBaseUrl(backend().baseUrl());
    }

    /** Demo sign-in and configuration over HTTP, stored the way the app stores them. */
    public static void signIn(Context context) {
        useBackend(context);
        String login = post("api/driver/demo-login", "phone=5550100&player_id=test-player");
        SessionManager session = new SessionManager(context);
        session.setDriverDetails(login);
        session.setCurrency(JsonParser.parseString(login).getAsJsonObject().getAsJsonObject("data").get("currency").getAsString());
        session.setOnline(true);
        new ConfigurationManager(context).setConfiguration(post("api/driver/configuration", ""));
    }

    /** A push message as the push service hands it to the manifest receiver, titled "type:data". */
    public static void push(Context context, String type, String segment, String data, String orderStatus) {
        context.sendBroadcast(new Intent("com.ixromex.multiserviceoperator.PUSH").setPackage(context.getPackageName())
                .putExtra("title", type + ":" + data).putExtra("message", "M").putExtra("image", "NA").putExtra("type", type)
                .putExtra("segment_type", segment).putExtra("data", data).putExtra("screen", "")
                .putExtra("message_id", "1").putExtra("order_status", orderStatus));
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    public static void pointAtDeadServer(Context context) {
        new SessionManager(context).setBaseUrl("http://localhost:1/");
    }

    /** Idles the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("Condition not met within 10 s");
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static String post(String path, String form) {
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(backend().baseUrl() + path).openConnection();
            c.setRequestMethod("POST");
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = c.getOutputStream()) {
                out.write(form.getBytes(StandardCharsets.UTF_8));
            }
            return new String(c.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
