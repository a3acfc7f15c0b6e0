/*
 * Serves the apps API locally, grants every permission the manifest requests and starts the
 * launcher activity that PackageManager resolves. It then waits until the first screen's strip
 * gets an adapter, draws the window into a bitmap and writes it out as a PNG. Finally it prints
 * the started class and the number of apps in the strip, 0 if no adapter arrived within Idle's 10
 * s.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import appsapi.AppsApiServer;

/**
 * Starts the app as its host would: the apps API replacement runs, the manifest's permissions are
 * granted as at install, and the launcher activity opens on a phone-sized screen. Saves the
 * window as target/screen.png.
 * Run with: mvn -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp {
    @Test
    public void launch() throws Exception {
        AppsApiServer server = new AppsApiServer();
        Application application = RuntimeEnvironment.getApplication();
        PackageManager packageManager = application.getPackageManager();
        // requestedPermissions comes from the package info only because GET_PERMISSIONS is passed;
        // the list is read from the manifest, so no test edit is needed when permissions change.
        shadowOf(application).grantPermissions(packageManager.getPackageInfo(
                application.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = packageManager.getLaunchIntentForPackage(application.getPackageName());
        // Built from the launch intent so the test follows whatever activity the manifest marks as
        // launcher.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        final RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recyler_view);
        Idle.until(() -> strip.getAdapter() != null);

        View window = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's laid-out size; with the 360 by 640 dp xhdpi
        // qualifiers that is 720 by 1280 px, about 3.5 MiB at 4 bytes a pixel.
        Bitmap bitmap = Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888);
        // The class's NATIVE graphics mode is what makes this draw call produce real pixels.
        window.draw(new Canvas(bitmap));
        // The relative path resolves against the working directory, which for a Maven run is the
        // module root where target already exists.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Started " + activity.getClass().getName() + "; apps in the strip: "
                + (strip.getAdapter() == null ? 0 : strip.getAdapter().getItemCount()));
        server.stop();
    }
}
