/*
 * Opens the Flashcard screen on paper test_1 with 30 cards before each test. It checks what the
 * screen shows against rows read straight from the bundled database through row(). It covers the
 * first card's question, picture and hidden answer, revealing that answer, and stepping between
 * cards without going past either end.
 */
package com.test.ghanadvladrivingtest;

import static com.test.ghanadvladrivingtest.database.ExternalDatabaseHelperTest.row;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FlashcardTest {

    private Flashcard activity;

    @Before
    public void openFirstPaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), Flashcard.class)
                .putExtra("paper", "test_1")
                .putExtra("title", "Flashcards 1")
                .putExtra("totalQuestions", 30);
        // setup() runs the activity through create, start and resume, so its views are filled
        // before any assertion.
        activity = Robolectric.buildActivity(Flashcard.class, intent).setup().get();
    }

    private String text(int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Row 1 of test_1 has a picture and two correct options, a and c. */
    @Test
    public void firstCardShowsQuestionPictureAndBothCorrectOptions() throws Exception {
        // In a row, column 1 is the question, options start at column 3, and column 9 holds the
        // answer letters.
        String[] row = row("test_1", 1);
        assertEquals("Flashcard: 1 of 30", text(R.id.textQuestionNo));
        assertEquals(row[1], text(R.id.textQuestion));
        ImageView image = (ImageView) activity.findViewById(R.id.imageQuestion);
        assertEquals(View.VISIBLE, image.getVisibility());
        assertNotNull(image.getDrawable());
        assertEquals(View.GONE, activity.findViewById(R.id.textAnswer).getVisibility());

        activity.findViewById(R.id.btnRevealAnswer).performClick();

        assertEquals(View.VISIBLE, activity.findViewById(R.id.textAnswer).getVisibility());
        assertEquals("a,c", row[9]);
        // Each correct option gets its own line starting with "- ". Letter a maps to column 3 and
        // c to column 5, since the column is 3 plus the letter's offset from a.
        assertEquals("- " + row[3] + "\n- " + row[5], text(R.id.textAnswer));
    }

    @Test
    public void nextAndPreviousMoveAndStopAtBothEnds() throws Exception {
        // Previous on the first card keeps card 1 in place.
        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Flashcard: 1 of 30", text(R.id.textQuestionNo));

        activity.findViewById(R.id.btnRevealAnswer).performClick();
        // The answer is revealed just before moving on, so the next card must hide it again.
        activity.findViewById(R.id.btnNext).performClick();
        assertEquals("Flashcard: 2 of 30", text(R.id.textQuestionNo));
        assertEquals(row("test_1", 2)[1], text(R.id.textQuestion));
        // Row 2 has no picture, so the image view is gone.
        assertEquals(View.GONE, activity.findViewById(R.id.imageQuestion).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.textAnswer).getVisibility());

        // Thirty clicks from card 2 would reach card 32, so the counter stopping at 30 shows Next
        // halts at the last card.
        for (int click = 0; click < 30; click++) {
            activity.findViewById(R.id.btnNext).performClick();
        }
        assertEquals("Flashcard: 30 of 30", text(R.id.textQuestionNo));
        assertEquals(row("test_1", 30)[1], text(R.id.textQuestion));

        activity.findViewById(R.id.btnPrevious).performClick();
        assertEquals("Flashcard: 29 of 30", text(R.id.textQuestionNo));
    }
}
