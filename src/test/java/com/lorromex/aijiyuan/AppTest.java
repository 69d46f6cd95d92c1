package com.lorromex.aijiyuan;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Instrumentation;
import android.os.Bundle;
import android.os.Looper;

import androidx.test.platform.app.InstrumentationRegistry;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.veldazo.library.base.BaseApplication;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.BooleanSupplier;

import backend.Server;
import backend.Store;
import cn.jzvd.Jzvd;
import io.reactivex.Scheduler;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

/** Base of the app's tests: the backend replacement runs on loopback and starts each test from its seed. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** The app's requests run on the io scheduler; counted here so a test ends only once its replies are in. */
    private static final AtomicInteger IO_BUSY = new AtomicInteger();
    private static final ExecutorService IO_POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "test-io");
        t.setDaemon(true);
        return t;
    });
    private static final Scheduler IO = Schedulers.from(r -> {
        IO_BUSY.incrementAndGet();
        try {
            IO_POOL.execute(() -> {
                try {
                    r.run();
                } finally {
                    IO_BUSY.decrementAndGet();
                }
            });
        } catch (RuntimeException e) {
            IO_BUSY.decrementAndGet();
            throw e;
        }
    }, true);

    /** The activities this test opened and not yet destroyed, with how far up they are (1 created, 2 started, 3 resumed). */
    private final Map<Activity, Integer> live = new LinkedHashMap<>();

    @Before
    public void startBackend() {
        RuntimeEnvironment.getApplication().registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            public void onActivityCreated(Activity a, Bundle b) {
                live.put(a, 1);
            }

            public void onActivityStarted(Activity a) {
                live.put(a, 2);
            }

            public void onActivityResumed(Activity a) {
                live.put(a, 3);
            }

            public void onActivityPaused(Activity a) {
                live.put(a, 2);
            }

            public void onActivityStopped(Activity a) {
                live.put(a, 1);
            }

            public void onActivitySaveInstanceState(Activity a, Bundle b) {
            }

            public void onActivityDestroyed(Activity a) {
                live.remove(a);
            }
        });
        RxJavaPlugins.setIoSchedulerHandler(s -> IO);
        // statics that outlive a test: butterknife's one-tap-per-looper-turn flag, the picker's 800 ms tap mark
        setStatic(butterknife.internal.DebouncingOnClickListener.class, "enabled", true);
        setStatic(com.luck.picture.lib.tools.DoubleUtils.class, "lastClickTime", 0L);
        Server.start();
        Server.reset();
    }

    /**
     * Ends a test cleanly for the next one: its requests and image loads are answered and handled
     * here (a late reply would land in the next test's main looper); the screens it opened are
     * closed as the system closes them (their timers, players and event bus subscriptions stop);
     * what the app keeps in statics for the process (Glide, the player, the event bus) is let go.
     */
    @After
    public void endTest() {
        try {
            settle();
            List<Activity> open = new ArrayList<>(live.keySet());
            Collections.reverse(open);
            Instrumentation in = InstrumentationRegistry.getInstrumentation();
            for (Activity a : open) {
                int stage = live.get(a);
                if (stage == 3) in.callActivityOnPause(a);
                if (stage >= 2) in.callActivityOnStop(a);
                in.callActivityOnDestroy(a);
            }
            settle();
        } finally {
            Glide.tearDown();
            shadowOf(Looper.getMainLooper()).idle();
            Jzvd.releaseAllVideos();
            setStatic(EventBus.class, "defaultInstance", null);
        }
    }

    /** Lets butterknife's click debouncing reset, as the main looper would between taps. */
    public void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper until no request is in flight and the replies are handled. */
    public static void settle() {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            boolean quiet = IO_BUSY.get() == 0;
            shadowOf(Looper.getMainLooper()).idle();
            if (quiet && IO_BUSY.get() == 0) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("requests still running after 10 s");
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void setStatic(Class<?> c, String name, Object value) {
        try {
            java.lang.reflect.Field f = c.getDeclaredField(name);
            f.setAccessible(true);
            f.set(null, value);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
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
