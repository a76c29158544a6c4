/*
 * The home screen routes its two buttons to the next screens. One click listener serves both
 * buttons and picks the target activity by the clicked view's id. The test button sends the test
 * screen the paper "random", a title, the question count and the pass mark as intent extras.
 */
package com.test.ghanadvladrivingtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;

/**
 * Title: Home Screen
 * Description: The app's start, leading to the flashcards or to a test.
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * The pass mark: correct answers out of TOTAL_QUESTIONS that a test needs.
     */
    public static final int CORRECT_ANSWERS_REQUIRED = 24;
    /**
     * With CORRECT_ANSWERS_REQUIRED at 24, a test passes at 24 of 30 answers correct, which is
     * 80%.
     */
    public static final int TOTAL_QUESTIONS = 30;

    private Button btnFlashcards, btnTakeTest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        btnFlashcards = (Button) findViewById(R.id.btnFlashcards);
        btnTakeTest = (Button) findViewById(R.id.btnTakeTest);

        // Only these two buttons are given this listener, so a click always matches one of the two
        // cases in onClick and the intent always gets a target class.
        btnFlashcards.setOnClickListener(this);
        btnTakeTest.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent();

        switch (v.getId()) {
            case R.id.btnFlashcards:
                intent.setClass(getApplicationContext(), FlashCardChoice.class);
                break;
            case R.id.btnTakeTest:
                intent.setClass(getApplicationContext(), Test.class)
                        .putExtra("paper", "random")
                        .putExtra("title", "Driving Test")
                        .putExtra("totalQuestions", TOTAL_QUESTIONS)
                        .putExtra("correctAnswersRequired", CORRECT_ANSWERS_REQUIRED);
                break;
        }
        startActivity(intent);
    }
}
