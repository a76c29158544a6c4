/*
 * Drives the test screen on paper test_1, with 30 questions and a pass mark of 24, by clicking its
 * views. It covers the prompts that require a tick and then a submit before moving on, and the
 * colours shown after a submit. It also checks that finishing early, or pressing Next after the
 * last question, opens TestResult with the score, and that back asks for confirmation. Each test
 * starts from a fresh activity built in @Before.
 */
package com.test.ghanadvladrivingtest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** The test screen, opened on test_1: row 1 answers "a,c" and row 2 answers "b". */
@RunWith(RobolectricTestRunner.class)
public class TestScreenTest {

    /**
     * The full name avoids a clash with JUnit's Test annotation.
     */
    private com.test.ghanadvladrivingtest.Test activity;

    @Before
    public void openFirstPaper() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), com.test.ghanadvladrivingtest.Test.class)
                .putExtra("paper", "test_1")
                .putExtra("title", "Test 1")
                .putExtra("totalQuestions", 30)
                .putExtra("correctAnswersRequired", 24);
        activity = Robolectric.buildActivity(com.test.ghanadvladrivingtest.Test.class, intent).setup().get();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
    }

    /**
     * An option's text colour shows its mark after a submit: green for a correct option, red for a
     * wrong one that was ticked, and white otherwise.
     */
    private int colour(int id) {
        return ((CheckBox) activity.findViewById(id)).getCurrentTextColor();
    }

    private String questionNo() {
        return ((TextView) activity.findViewById(R.id.textQuestionNo)).getText().toString();
    }

    /**
     * Takes the next started intent, checks that it opens TestResult and carries the question
     * count and pass mark, then returns it so the caller can check the score.
     */
    private Intent resultOpened() {
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(TestResult.class.getName(), result.getComponent().getClassName());
        assertEquals(30, result.getIntExtra("totalQuestions", 0));
        assertEquals(24, result.getIntExtra("correctAnswersRequired", 0));
        return result;
    }

    @Test
    public void promptsUntilAnAnswerIsTickedAndSubmitted() {
        // Submitting with nothing ticked only shows a toast.
        click(R.id.btnSubmitAnswer);
        assertEquals("Please choose your answer", ShadowToast.getTextOfLatestToast());

        // Next before a submit is refused, and the counter stays on question 1.
        click(R.id.btnNext);
        assertEquals("Please submit your answer first", ShadowToast.getTextOfLatestToast());
        assertEquals("Question: 1 of 30", questionNo());
    }

    @Test
    public void submitScoresAndColoursThenFinishReportsScoreSoFar() {
        // Ticking a and c, exactly row 1's answer, scores the question. Both options turn green
        // and the unticked b stays white.
        click(R.id.checkOption1);
        click(R.id.checkOption3);
        click(R.id.btnSubmitAnswer);
        assertEquals(Color.GREEN, colour(R.id.checkOption1));
        assertEquals(Color.WHITE, colour(R.id.checkOption2));
        assertEquals(Color.GREEN, colour(R.id.checkOption3));

        // Moving on resets every option to white.
        click(R.id.btnNext);
        assertEquals("Question: 2 of 30", questionNo());
        assertEquals(Color.WHITE, colour(R.id.checkOption1));
        // Row 2's answer is b, so ticking a scores nothing. The ticked a turns red and the
        // unticked b still shows green.
        click(R.id.checkOption1);
        click(R.id.btnSubmitAnswer);
        assertEquals(Color.RED, colour(R.id.checkOption1));
        assertEquals(Color.GREEN, colour(R.id.checkOption2));

        // Finishing early reports the score so far: one of the two answered questions was right.
        click(R.id.btnFinishTest);
        // A default of -1 tells a missing extra apart from a real score of 0.
        assertEquals(1, resultOpened().getIntExtra("correctAnswers", -1));
    }

    @Test
    public void nextAfterTheLastQuestionOpensTheResult() {
        // Each question gets option a ticked and submitted, right or wrong. Next on question 30
        // opens the result instead of moving on, so the counter stays at 30 of 30.
        for (int question = 1; question <= 30; question++) {
            click(R.id.checkOption1);
            click(R.id.btnSubmitAnswer);
            click(R.id.btnNext);
        }
        assertEquals("Question: 30 of 30", questionNo());
        resultOpened();
    }

    @Test
    public void backAsksBeforeLeavingTheTest() {
        // Back does not leave at once; it opens a confirmation dialog first.
        activity.onBackPressed();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Do you want to Exit the Test?", shadowOf(dialog).getMessage().toString());
        assertFalse(activity.isFinishing());

        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs the work posted by the dialog click before finishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }
}
