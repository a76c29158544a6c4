/*
 * Lets the user pick one of five flashcard sets and opens the Flashcard screen for it. The
 * activity is the click listener for all five text views. onClick maps the tapped view's id to a
 * paper key and a screen title, then sends both as Intent extras together with the question count
 * from MainActivity.
 */
package com.test.ghanadvladrivingtest;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Title: Flash Card Choice Screen
 * Description: Presents 5 choices of driving questions to study from.
 */
public class FlashCardChoice extends AppCompatActivity implements View.OnClickListener{

        /**
         * These are only used in onCreate to attach the click listener; onClick tells the views
         * apart by their id.
         */
        private TextView btnFlashcardsRandom, btnFlashcards1, btnFlashcards2, btnFlashcards3, btnFlashcards4;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard_choice);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        btnFlashcardsRandom = (TextView) findViewById(R.id.btnFlashcardsRandom);

        btnFlashcards1 = (TextView) findViewById(R.id.btnFlashcards1);

        btnFlashcards2 = (TextView) findViewById(R.id.btnFlashcards2);

        btnFlashcards3 = (TextView) findViewById(R.id.btnFlashcards3);

        btnFlashcards4 = (TextView) findViewById(R.id.btnFlashcards4);

        btnFlashcardsRandom.setOnClickListener(this);
        btnFlashcards1.setOnClickListener(this);
        btnFlashcards2.setOnClickListener(this);
        btnFlashcards3.setOnClickListener(this);
        btnFlashcards4.setOnClickListener(this);

        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    @Override
    public void onClick(View v) {
        // Every view registered in onCreate has a case below, so these empty defaults are sent
        // only for an id not listed.
        String paper = "";
        String title = "";
        Intent intent = new Intent();

        switch(v.getId()){
            case R.id.btnFlashcardsRandom:
                // The key "random" is not a table name; Flashcard replaces it with one of test_1
                // to test_4 when it loads each card.
                paper = "random";
                title = "Flashcards (Random)";
                break;
            case R.id.btnFlashcards1:
                paper = "test_1";
                title = "Flashcards 1";
                break;
            case R.id.btnFlashcards2:
                paper = "test_2";
                title = "Flashcards 2";
                break;
            case R.id.btnFlashcards3:
                paper = "test_3";
                title = "Flashcards 3";
                break;
            case R.id.btnFlashcards4:
                paper = "test_4";
                title = "Flashcards 4";
                break;
        }

        // The extra keys must match the ones Flashcard reads in its onCreate: paper, title and
        // totalQuestions.
        intent.setClass(getApplicationContext(), Flashcard.class)
                .putExtra("paper", paper)
                .putExtra("title", title)
                .putExtra("totalQuestions", MainActivity.TOTAL_QUESTIONS);
        startActivity(intent);

    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The Up arrow in the action bar behaves the same as the Back key.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Nothing is inflated, so the options menu is empty; the Up arrow is handled in
        // onOptionsItemSelected.
        return true;
    }
}
