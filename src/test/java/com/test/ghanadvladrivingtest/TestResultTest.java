/*
 * Checks the result screen's score text and where the pass mark falls, using 30 questions and a
 * pass mark of 24.
 */
package com.test.ghanadvladrivingtest;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TestResultTest {

    /**
     * Builds the screen with the three extras it reads, varying only the count of correct answers.
     */
    private TestResult showResult(int correctAnswers) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TestResult.class)
                .putExtra("correctAnswers", correctAnswers)
                .putExtra("totalQuestions", 30)
                .putExtra("correctAnswersRequired", 24);
        return Robolectric.buildActivity(TestResult.class, intent).setup().get();
    }

    private static String text(TestResult activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void passMarkDecidesPassedOrFailed() {
        // A score of 24 equals the pass mark and must pass. A score of 23, one below it, must
        // fail.
        TestResult passed = showResult(24);
        assertEquals("Score: 24 of 30", text(passed, R.id.textScore));
        assertEquals("Passed", text(passed, R.id.textResult));

        TestResult failed = showResult(23);
        assertEquals("Score: 23 of 30", text(failed, R.id.textScore));
        assertEquals("Failed", text(failed, R.id.textResult));
    }
}
