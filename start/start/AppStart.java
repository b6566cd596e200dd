/*
 * Runs the whole app in Robolectric for 25 s of looper time, following every screen it starts. It
 * then saves the last screen and reports how many posts the app's server received. The loop keeps
 * one controller as the front screen, and bringToFront replaces it each time the app starts
 * another.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;

import app.ReferrerInstall;
import appserver.AppServer;

/**
 * The app's start on this machine, with Robolectric as its host (README: the start command). It
 * does the host's part only: the Play Store's referrer service and the app's server (stand-ins)
 * are there, the launcher intent starts LoadingActivity, the main looper runs as on a device, each
 * activity that the app starts is brought to the front, and the front screen is saved as a PNG
 * under target/ (the tests' working directory). Its input is the remote-config file that -Dremoteconfig.file names.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class AppStart {
    @Test
    public void start() throws Exception {
        // The server, the url property and the referrer are all set before getApplication. With
        // LazyApplication on, the application is created only at that call, so whatever it reads
        // on start is already in place.
        AppServer server = new AppServer(AppServer.DEFAULT_PORT);
        System.setProperty("app.server.url", "http://127.0.0.1:" + AppServer.DEFAULT_PORT + "/");
        ReferrerInstall.install(System.getProperty("installreferrer.referrer", "utm_source=google-play&utm_medium=organic"));
        Application app = RuntimeEnvironment.getApplication();
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        ActivityController<? extends Activity> front = bringToFront(null, launcher);
        // 25 s of the device's time, in steps that let the app's timer threads run too
        for (int step = 0; step < 250; step++) {
            // The real sleep gives the app's own threads wall-clock time, while idleFor moves the
            // looper clock by the same 100 ms. 250 steps of 100 ms make 25 s.
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // One intent is taken per step. If the app starts two at once, the second is taken on
            // the next step, 100 ms later.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                front = bringToFront(front, next);
            }
        }
        View root = front.get().getWindow().getDecorView();
        // The window must be laid out, because a zero width or height makes createBitmap throw.
        // NATIVE graphics mode is what makes draw paint real pixels.
        Bitmap shot = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(shot));
        File file = new File("start-screen.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("front: " + front.get().getClass().getSimpleName() + ", screenshot " + file.getAbsolutePath());
        System.out.println("posted to the app's server: " + server.posts.size());
        server.stop();
    }

    /** Starts the activity of intent over the current front one, as the system would. */
    @SuppressWarnings("unchecked")
    private static ActivityController<? extends Activity> bringToFront(ActivityController<? extends Activity> current, Intent intent) throws ClassNotFoundException {
        if (current != null) {
            // The old screen is paused before the new one is set up and stopped only after it, as
            // on a device where the new screen becomes visible over the old one.
            current.pause();
        }
        // The intent must name its component, or there is no class to load here.
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> next = Robolectric.buildActivity(type, intent).setup();
        System.out.println("front: " + type.getSimpleName());
        if (current != null) {
            current.stop();
            if (current.get().isFinishing()) {
                current.destroy();
            }
        }
        return next;
    }
}
