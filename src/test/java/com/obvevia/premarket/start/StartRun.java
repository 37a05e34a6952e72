package com.obvevia.premarket.start;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * The README's start command runs this (it is not one of the tests): the app starts under
 * Robolectric from its launcher, through the real AppApplication, against the backend stand-in
 * whose address the command passes in (premarket.baseUrl, premarket.socket.address). Each screen
 * it reaches is printed as a view tree, and drawn to a PNG in start.out where the native graphics
 * can draw. On the sign-in screen it types start.email and signs in, as a new user would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartRun {

    private static final long WAIT_MS = Long.getLong("start.waitMs", 20_000);

    private final File out = new File(System.getProperty("start.out", "target/start"));
    private final List<ActivityController<? extends Activity>> open = new ArrayList<>();
    private int screen;

    @Test
    public void run() throws Exception {
        out.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // The platform creates the start-up provider before any activity; Robolectric does not.
        Robolectric.setupContentProvider(InitializationProvider.class, app.getPackageName() + ".androidx-startup");

        // Robolectric's active network has no capabilities; a device on line reports internet access.
        ConnectivityManager connectivity = app.getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        Shadows.shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);

        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity activity = start(launch);
        while (activity != null) {
            settle(activity);
            report(activity);
            if (activity.getClass().getSimpleName().equals("LoginActivity")) {
                signIn(activity);
            } else if (activity.getClass().getSimpleName().equals("PromotionActivity")) {
                System.out.println("Closing the promotion");
                click(activity, "promotion_close");
            }
            activity = next(activity);
        }
    }

    private Activity start(Intent intent) throws Exception {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        String name = info != null ? info.activityInfo.name : intent.getComponent().getClassName();
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(name);
        // The screen under the new one stops, as on a device.
        ActivityController<? extends Activity> below = controllerOf(topActivity());
        if (below != null) {
            below.pause().stop();
        }
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        open.add(controller);
        System.out.println();
        System.out.println("Started " + type.getName());
        return controller.get();
    }

    /** The next screen: one the current screen started, or the one under it once it finished. */
    private Activity next(Activity current) throws Exception {
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end) {
            idle();
            Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (started != null && started.getComponent() == null
                    && RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(started, 0) == null) {
                // A system screen (the notification permission dialog, settings): reported, not run.
                System.out.println("The app asks the system for " + started.getAction());
                continue;
            }
            if (started != null) {
                return start(started);
            }
            if (current.isFinishing()) {
                System.out.println(current.getClass().getSimpleName() + " finished");
                controllerOf(current).pause().stop().destroy();
                ActivityController<? extends Activity> below = controllerOf(topActivity());
                if (below == null) {
                    return null;
                }
                below.restart().resume();
                return below.get();
            }
            Thread.sleep(50);
        }
        return null;
    }

    private ActivityController<? extends Activity> controllerOf(Activity activity) {
        for (ActivityController<? extends Activity> controller : open) {
            if (controller.get() == activity) {
                return controller;
            }
        }
        return null;
    }

    private Activity topActivity() {
        for (int i = open.size() - 1; i >= 0; i--) {
            Activity activity = open.get(i).get();
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                return activity;
            }
        }
        return null;
    }

    /** Lets the screen load: main-looper work and background requests, until the view tree is quiet. */
    private void settle(Activity activity) throws InterruptedException {
        String last = "";
        int quiet = 0;
        long end = System.currentTimeMillis() + WAIT_MS;
        while (System.currentTimeMillis() < end && quiet < 10) {
            idle();
            Thread.sleep(100);
            String now = tree(activity.getWindow().getDecorView(), 0, new StringBuilder()).toString();
            quiet = now.equals(last) ? quiet + 1 : 0;
            last = now;
            if (activity.isFinishing() || Shadows.shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null) {
                return;
            }
        }
    }

    private static void idle() {
        Shadows.shadowOf(Looper.getMainLooper()).idle();
    }

    private void signIn(Activity activity) {
        int emailId = activity.getResources().getIdentifier("login_email", "id", activity.getPackageName());
        int submitId = activity.getResources().getIdentifier("login_submit", "id", activity.getPackageName());
        String email = System.getProperty("start.email", "new.user@example.com");
        System.out.println("Signing in as " + email);
        ((EditText) activity.findViewById(emailId)).setText(email);
        activity.findViewById(submitId).performClick();
    }

    private static void click(Activity activity, String idName) {
        activity.findViewById(activity.getResources().getIdentifier(idName, "id", activity.getPackageName())).performClick();
    }

    private void report(Activity activity) throws Exception {
        screen++;
        View root = activity.getWindow().getDecorView();
        System.out.println("=== Screen " + screen + ": " + activity.getClass().getSimpleName() + " ===");
        System.out.print(tree(root, 0, new StringBuilder()));
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            try {
                Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
                root.draw(new Canvas(bitmap));
                File png = new File(out, String.format("%02d-%s.png", screen, activity.getClass().getSimpleName()));
                try (FileOutputStream stream = new FileOutputStream(png)) {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
                }
                System.out.println("PNG: " + png.getPath());
            } catch (RuntimeException | LinkageError e) {
                System.out.println("PNG: not drawn here (" + e + ")");
            }
        }
    }

    /** One line per shown view: class, id, and the text of text views. */
    private static StringBuilder tree(View view, int depth, StringBuilder text) {
        if (view.getVisibility() != View.VISIBLE) {
            return text;
        }
        text.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
        // Ids generated at run time (View.generateViewId) have no package byte and no name.
        if (view.getId() != View.NO_ID && (view.getId() >>> 24) != 0) {
            try {
                text.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                // an id without a resource name
            }
        }
        if (view instanceof TextView) {
            CharSequence value = ((TextView) view).getText();
            if (value != null && value.length() > 0) {
                text.append(" \"").append(value.toString().replace('\n', ' ')).append('"');
            }
        }
        text.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                tree(group.getChildAt(i), depth + 1, text);
            }
        }
        return text;
    }
}
