/*
 * Launches the main activity on a fixed 360x640dp xhdpi screen, lets queued main-thread work run,
 * then paints the window's decor view over white and saves it as a PNG. The steps run in this
 * order because the bitmap takes its size from the laid-out view.
 */
package com.galvivo.garbage;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;

import com.galvivo.garbage.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

/**
 * The start command's launcher (mvn -Pstart test), not a test: Robolectric, the host here, creates
 * MyApplication, launches the launcher activity and saves the screen as target/main_screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Pending main-looper tasks run first so that posted work reaches the view before it is
        // captured.
        ShadowLooper.idleMainLooper();
        View decor = activity.getWindow().getDecorView();
        // The bitmap matches the decor view's measured size; a zero width or height here would
        // make createBitmap throw.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // The white fill gives any transparent part of the window a solid background in the image.
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        // The relative path resolves against the working directory, and FileOutputStream fails if
        // the target directory does not exist.
        File out = new File("target", "main_screen.png");
        try (OutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        System.out.println("main screen: " + out.getAbsolutePath());
    }
}
