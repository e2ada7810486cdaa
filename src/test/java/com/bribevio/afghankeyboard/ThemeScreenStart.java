/*
 * Renders the launcher screen into a PNG for a person to look at, and asserts nothing. Native
 * graphics mode is what makes the decor view draw real pixels into the bitmap.
 */
package com.bribevio.afghankeyboard;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Starts the app: runs the manifest's launcher activity in Robolectric, lets the ads arrive, and
 * saves the screen as target/theme-screen.png. Run by name: mvn -q test -Dtest=ThemeScreenStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ThemeScreenStart {

    @Test
    public void start() throws ClassNotFoundException, IOException {
        // This is null when the manifest declares no launcher activity, and the next line then
        // throws NullPointerException.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Loads the launcher class by name and passes it the launch intent, as a real launch
        // would; asSubclass throws ClassCastException if that class is not an Activity.
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // Lets the posted ad callbacks fill the screen before it is drawn.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        // The path is relative to the working directory; the target folder must exist, or opening
        // the stream fails.
        File png = new File("target/theme-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Theme screen saved to " + png.getAbsolutePath());
    }
}
