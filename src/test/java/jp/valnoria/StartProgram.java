/*
 * Runs the app as a program under Robolectric rather than checking anything. The class setup
 * starts a local ValnoRiaStandIn server and puts its base URL in the "valnoria.server" system
 * property. start() then builds a first intent from "start.target", launches it and settles the
 * looper, and keeps launching whatever the shown activity started, for at most eight hops. The
 * last activity that came up goes to report, which prints its visible texts through printTexts and
 * draws its decor view into a PNG. If an activity throws while starting, the stack trace is
 * printed and no report is made.
 */
package jp.valnoria;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.FileOutputStream;
import java.util.List;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start command (see README): Robolectric boots the App class that the manifest names, then this opens the
 * launcher activity (or the activity or deep-link URI given in -Dstart.target) against the API stand-in, runs the main looper until it
 * settles, follows the activities that the program starts by itself, and prints what shows. Not part of the tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartProgram {

    /** The API stand-in from stubs/ runs on this machine, and the app's server setting points at it. */
    @BeforeClass
    public static void startServerStandIn() {
        standin.ValnoRiaStandIn server = standin.ValnoRiaStandIn.start(0);
        System.setProperty("valnoria.server", server.getBaseUrl());
        System.out.println("[start] API stand-in at " + server.getBaseUrl());
    }

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("[start] application: " + app.getClass().getName());
        String target = System.getProperty("start.target", "");
        Intent intent;
        if (target.isEmpty()) {
            intent = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        } else if (target.contains(":/")) {
            intent = new Intent(Intent.ACTION_VIEW, Uri.parse(target)).setPackage(app.getPackageName());
        } else {
            intent = new Intent().setClassName(app, target);
        }
        Activity shown = null;
        // The loop ends when the shown activity starts nothing more, because intent becomes null.
        // The cap of 8 hops stops activities that keep starting one another from looping forever.
        for (int hop = 0; intent != null && hop < 8; hop++) {
            // The launcher and URI intents carry no component. They are resolved through the
            // package manager, and the first match is used when several activities answer.
            if (intent.getComponent() == null) {
                List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(intent, 0);
                if (found.isEmpty()) {
                    System.out.println("[start] no activity answers " + intent);
                    break;
                }
                intent.setClassName(app, found.get(0).activityInfo.name);
            }
            System.out.println("[start] launching " + intent.getComponent().getClassName());
            // Class.forName is outside the try, so an unknown class name throws out of start()
            // instead of being reported below.
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // Throwable is caught so that Errors raised during create or resume are also printed.
            // The return then skips report.
            try {
                // setup() drives the activity through create, start and resume. settle lets posted
                // and background work finish before the activity is read as the shown one.
                ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
                settle();
                shown = controller.get();
            } catch (Throwable e) {
                System.out.println("[start] " + cls.getName() + " failed to start:");
                e.printStackTrace(System.out);
                return;
            }
            // The intent comes from the application's shadow, so a start made from any activity is
            // picked up here. The next hop launches it even when the shown activity is finishing;
            // only the log line depends on that.
            intent = shadowOf(app).getNextStartedActivity();
            if (intent != null && !shown.isFinishing()) {
                System.out.println("[start] " + shown.getClass().getName() + " started " + intent);
            }
        }
        report(shown);
    }

    /**
     * 50 rounds of 200 ms looper time plus a 40 ms real sleep come to 10 s of main-looper time and
     * at least 2 s of wall time. After an interrupt, the flag is set again, so each later sleep
     * throws at once and the remaining rounds only idle the looper.
     */
    private static void settle() {
        // Background work (IO dispatchers, OkHttp) runs on real threads, so real time passes too.
        for (int i = 0; i < 50; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
            try {
                Thread.sleep(40);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    private static void report(Activity activity) throws Exception {
        System.out.println("[start] showing: " + activity.getClass().getName());
        View root = activity.getWindow().getDecorView();
        printTexts(root);
        // Bitmap.createBitmap rejects a width or height of 0. A decor view that was never laid out
        // therefore gives a 1x1 image instead of an error.
        int w = Math.max(root.getWidth(), 1), h = Math.max(root.getHeight(), 1);
        try {
            Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            // The path is relative to the working directory unless "start.png" gives another one.
            String file = System.getProperty("start.png", "target/screen.png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("[start] screen written to " + file + " (" + w + "x" + h + ")");
        } catch (Throwable e) {
            // A failed screenshot only prints a line, so the texts already printed still stand as
            // the result.
            System.out.println("[start] no screenshot: " + e);
        }
    }

    /**
     * The walk is depth-first, and a view's text prints before its children's texts. An INVISIBLE
     * or GONE view hides its whole subtree. Buttons and edit fields are TextView subclasses, so
     * their texts are printed too.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("[text] " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
