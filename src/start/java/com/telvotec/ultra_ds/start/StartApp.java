/*
 * Drives a full app start on the JVM and reports where it ends. The manifest's launch intent
 * becomes the first activity; a polling loop then idles the main looper, picks up any activity the
 * app or the current top activity asked to start, builds that one as the new top, and stops once
 * no new start has shown up for a while. The final top activity's decor view is then walked for
 * visible texts and drawn into a bitmap. The config property, when given, is written to default
 * preferences before the first activity is created, so the app reads it during its own start.
 */
package com.telvotec.ultra_ds.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.preference.PreferenceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts Ultra DS on its host here, Robolectric: the manifest's launcher activity through the manifest's
 * Application, as a user who allows the storage permission. It idles the main looper until no activity is
 * started for a while (the splash's 9 s timer included), then prints the top activity and the texts on screen
 * and writes a PNG of the screen to target/start-screen.png. Run with `mvn test -Pstart` (see README);
 * `-Dultra_ds.config=JSON` stores JSON as the cached remote config first, as the app would have it cached.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("Application: " + app.getClass().getName());
        // Granted before any activity exists, so the start path never reaches a permission prompt.
        shadowOf(app).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE,
                android.Manifest.permission.READ_EXTERNAL_STORAGE);
        // Without the property nothing is written and the app starts with whatever it would find
        // without a cached config.
        String config = System.getProperty("ultra_ds.config");
        if (config != null) {
            PreferenceManager.getDefaultSharedPreferences(app).edit()
                    .putString("com.telvotec.ultra_ds.nds.host", config).commit();
            System.out.println("Cached config: " + config);
        }
        // Started activities are not run by Robolectric itself; each one has to be built by hand,
        // which is why the loop below exists.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
        Activity top = launch(intent, controllers);
        // The loop ends after 11 s of wall-clock time without a new activity, or after 20 s in
        // total. Example: a second activity starting at 4 s resets the quiet mark, so the loop
        // ends near 15 s unless another starts before then.
        long quietSince = System.currentTimeMillis();
        long deadline = quietSince + 20_000;
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - quietSince < 11_000) {
            // Runs every task now due on the main thread, including any that ask for the next
            // activity.
            shadowOf(Looper.getMainLooper()).idle();
            // Starts made through the Application context are recorded on the application's shadow
            // and starts made from an activity on that activity's shadow, so both are polled.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next == null) next = shadowOf(top).getNextStartedActivity();
            // An intent without a component, such as an implicit one, cannot be built into an
            // activity class and is dropped.
            if (next != null && next.getComponent() != null) {
                top = launch(next, controllers);
                quietSince = System.currentTimeMillis();
            }
            // Real time has to pass between polls so background threads can post their results to
            // the main looper.
            Thread.sleep(100);
        }
        // One last idle so work posted by the final activity's start has run before its screen is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("Top activity: " + top.getClass().getName() + (top.isFinishing() ? " (finishing)" : ""));
        System.out.println("Title: " + top.getTitle());
        View root = top.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("Texts on screen: " + texts);
        writePng(root, new File("target/start-screen.png"));
    }

    /**
     * Turns a started intent into a running activity: the component's class is loaded by name and
     * driven by setup() through create, start, resume and visible. Every controller is added to
     * the caller's list; the activity is returned as the new top.
     */
    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent, List<ActivityController<? extends Activity>> controllers) throws Exception {
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        System.out.println("Starting " + cls.getName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    /**
     * Depth-first, parents before children, so texts come out in view-tree order.
     */
    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE, whether INVISIBLE or GONE, is skipped together with
        // everything under it.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /**
     * Any failure while drawing or writing is caught and printed, so a missing screenshot never
     * fails the run after the texts have been printed.
     */
    private static void writePng(View root, File file) {
        try {
            // A decor view that was never laid out reports 0×0, which a bitmap cannot have, so
            // 320×480 is used instead.
            int width = root.getWidth() > 0 ? root.getWidth() : 320;
            int height = root.getHeight() > 0 ? root.getHeight() : 480;
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screen written to " + file.getAbsolutePath());
        } catch (Throwable e) {
            System.out.println("No PNG of the screen here: " + e);
        }
    }
}
