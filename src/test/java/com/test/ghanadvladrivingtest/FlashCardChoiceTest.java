/*
 * Checks that the second set button on the flashcard choice screen opens the Flashcard screen with
 * the extras for paper test_2, its title and 30 questions.
 */
package com.test.ghanadvladrivingtest;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlashCardChoiceTest {

    @Test
    public void setButtonOpensFlashcardsOfThatPaper() {
        FlashCardChoice activity = Robolectric.buildActivity(FlashCardChoice.class).setup().get();

        // The paper extra must match a table name in the bundled database, here "test_2".
        activity.findViewById(R.id.btnFlashcards2).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Flashcard.class.getName(), intent.getComponent().getClassName());
        assertEquals("test_2", intent.getStringExtra("paper"));
        assertEquals("Flashcards 2", intent.getStringExtra("title"));
        assertEquals(30, intent.getIntExtra("totalQuestions", 0));
    }
}
