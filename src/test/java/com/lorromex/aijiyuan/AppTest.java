package com.lorromex.aijiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.veldazo.library.base.BaseApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.function.BooleanSupplier;

import backend.Server;
import backend.Store;

/** Base of the app's tests: the backend replacement runs on loopback and starts each test from its seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    @Before
    public void startBackend() {
        Server.start();
        Server.reset();
    }

    /** Lets butterknife's click debouncing reset, as the main looper would between taps. */
    @After
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until cond holds; replies arrive from OkHttp's threads. */
    public static void waitFor(BooleanSupplier cond) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (cond.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("condition not reached in 10 s");
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** The first fragment of class c in the activity's fragment tree (pages and their children), or null. */
    public static <T extends androidx.fragment.app.Fragment> T fragment(androidx.fragment.app.FragmentActivity a, Class<T> c) {
        java.util.ArrayDeque<androidx.fragment.app.Fragment> todo = new java.util.ArrayDeque<>(a.getSupportFragmentManager().getFragments());
        while (!todo.isEmpty()) {
            androidx.fragment.app.Fragment f = todo.poll();
            if (c.isInstance(f)) return c.cast(f);
            if (f.isAdded()) todo.addAll(f.getChildFragmentManager().getFragments());
        }
        return null;
    }

    /** Signs in as the seed user (as the login screen leaves it) and returns that user's record. */
    public static JsonObject signIn() {
        JsonObject u = Store.all("user").get(0);
        String token = "t" + Store.newId();
        u.addProperty("token", token);
        BaseApplication.getInstance().setToken(token);
        BaseApplication.getInstance().setPersonId(Store.str(u, "personId"));
        return u;
    }
}
