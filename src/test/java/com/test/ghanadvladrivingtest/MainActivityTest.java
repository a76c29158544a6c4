/*
 * Checks the home screen. The package's launch intent must resolve to MainActivity, and the screen
 * is drawn to a PNG. Its two buttons must start the flashcard choice screen and a random test
 * carrying the expected extras.
 */
package com.test.ghanadvladrivingtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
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
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Native graphics makes drawing produce real pixels. The qualifiers fix the screen at 360 by 640
 * dp, which is 720 by 1280 pixels at xhdpi's factor of two.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MainActivityTest {

    /** The app's start: the manifest's launcher is the home screen; its picture goes to target/. */
    @Test
    public void launcherOpensHomeScreen() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling the main looper runs pending layout first. Otherwise the decor view may report
        // zero size, which createBitmap rejects.
        shadowOf(Looper.getMainLooper()).idle();
        View screen = activity.getWindow().getDecorView();
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        // The path is relative to the working directory, so target/ must already exist or
        // FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/home-screen.png")) {
            // PNG is lossless, so the quality value 100 has no effect.
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void buttonsOpenFlashcardChoiceAndARandomTest() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        activity.findViewById(R.id.btnFlashcards).performClick();
        // getNextStartedActivity removes the intent it returns, so the next call sees the test
        // intent and not this one again.
        Intent flashcards = shadowOf(activity).getNextStartedActivity();
        assertEquals(FlashCardChoice.class.getName(), flashcards.getComponent().getClassName());

        activity.findViewById(R.id.btnTakeTest).performClick();
        Intent test = shadowOf(activity).getNextStartedActivity();
        // The full name is needed because Test alone would mean the JUnit annotation imported
        // above.
        assertEquals(com.test.ghanadvladrivingtest.Test.class.getName(), test.getComponent().getClassName());
        assertEquals("random", test.getStringExtra("paper"));
        // This 30 is MainActivity.TOTAL_QUESTIONS.
        assertEquals(30, test.getIntExtra("totalQuestions", 0));
        assertEquals(MainActivity.CORRECT_ANSWERS_REQUIRED, test.getIntExtra("correctAnswersRequired", 0));
    }
}
