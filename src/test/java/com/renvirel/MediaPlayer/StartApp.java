package com.renvirel.MediaPlayer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;

import com.ua.obvalin.tv_server.ProviderServer;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

/**
 * The start command (README), not a test (its name keeps it out of a plain `mvn test`): the host's part only.
 * Starts the replacement server as the provider, puts the device on Wi-Fi with the Android id given by
 * -Ddevice (default: a known device), launches the launcher activity (MainTVActivity with -Dlauncher=tv),
 * follows each activity the app starts as Android would, until the app waits for the user; then prints the
 * screen reached and draws it (with its dialog, if one shows) to target/start-<screen>.png.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        ProviderServer server = ProviderServer.start();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, System.getProperty("device", "a1b2c3d4e5f60001"));

        Class<? extends Activity> launcher = "tv".equals(System.getProperty("launcher")) ? MainTVActivity.class : MainActivity.class;
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(launcher).setup();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(app).getNextStartedActivity()) != null) {
            if (next.getComponent() == null) {
                System.out.println("The app hands over to another app: " + next);
                break;
            }
            ActivityController<? extends Activity> previous = screen;
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup();
            previous.pause().stop();
            if (previous.get().isFinishing())
                previous.destroy();
            shadowOf(Looper.getMainLooper()).idle();
        }

        Activity activity = screen.get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        boolean withDialog = dialog != null && dialog.isShowing();
        String name = activity.getClass().getSimpleName();
        System.out.println("Reached screen: " + name + (withDialog ? " (with a dialog)" : "")
                + (activity.isFinishing() ? " (closing)" : ""));

        View decor = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        decor.draw(canvas);
        if (withDialog) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.translate((decor.getWidth() - dialogView.getWidth()) / 2f, (decor.getHeight() - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
        }
        File png = new File("target/start-" + name + ".png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Saved " + png.getAbsolutePath());
        server.stop();
    }
}
