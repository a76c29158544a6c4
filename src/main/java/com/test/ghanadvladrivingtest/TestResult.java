/*
 * Shows the outcome of a finished test from three int extras: answers correct, total questions and
 * the pass mark. It writes a score line and then "Passed" in green or "Failed" in red. The up
 * arrow in the action bar acts like the back button.
 */
package com.test.ghanadvladrivingtest;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.TextView;

/**
 * Title: Test Result Screen
 * Description: Shows the score of a test and whether it is passed.
 */
public class TestResult extends AppCompatActivity {

    private TextView textScore, textResult;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_result);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extract passed in values
        int correctAnswers = getIntent().getExtras().getInt("correctAnswers");
        int totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        // A missing key reads as 0.
        int correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        textScore = (TextView) findViewById(R.id.textScore);
        textResult = (TextView) findViewById(R.id.textResult);

        textScore.setText("Score: " + correctAnswers + " of " + totalQuestions);
        // The pass mark counts as a pass: with 24 required, 24 of 30 passes and 23 fails.
        if (correctAnswers >= correctAnswersRequired) {
            textResult.setText("Passed");
            textResult.setTextColor(Color.GREEN);
        } else {
            textResult.setText("Failed");
            textResult.setTextColor(Color.RED);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow leaves this screen as back would, then still falls through to the default
        // handling.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No menu items are inflated. Returning true only lets the options menu be shown, and it
        // is empty.
        return true;
    }
}
