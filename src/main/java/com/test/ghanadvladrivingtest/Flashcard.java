/*
 * Shows one question at a time from a test table, with its image and an answer the user can
 * reveal. onCreate reads the paper, title and question count from the Intent, prepares the
 * database helper and loads question 1. Previous and Next move currentQuestion between 1 and
 * totalQuestions and call fillAllFields. That method opens the database, reads the row whose _id
 * equals currentQuestion, fills the views and builds displayAnswer in advance. The reveal button
 * and the answer text swap visibility, and every move hides the answer again.
 */
package com.test.ghanadvladrivingtest;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.test.ghanadvladrivingtest.database.ExternalDatabaseHelper;

import java.io.IOException;

/**
 * Title: Flash Card questions Screen
 * Description: Provides flash card questions.
 */
public class Flashcard extends AppCompatActivity implements View.OnClickListener {

    // XML references
    private TextView textQuestionNo, textQuestion, textAnswer;
    private ImageView imageQuestion;
    private Button btnRevealAnswer, btnPrevious, btnNext;

    // Database references
    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;

    // Form settings
    private int currentQuestion = 1, totalQuestions;
    /**
     * TABLE_NAME starts as the paper key and is the table that gets queried; displayAnswer holds
     * the text shown on reveal and is rebuilt for each card.
     */
    private String paper = "", title = "" , TABLE_NAME = "" ,imageFileName = "", answer = ""
            ,displayAnswer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_flashcard);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extract passed in values
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");

        // For the random paper, fillAllFields replaces this value before any query runs.
        TABLE_NAME = paper;

        setTitle(title);

        // Initialise references to UI
        textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        textAnswer = (TextView) findViewById(R.id.textAnswer);
        btnRevealAnswer = (Button) findViewById(R.id.btnRevealAnswer);
        btnPrevious = (Button) findViewById(R.id.btnPrevious);
        btnNext = (Button) findViewById(R.id.btnNext);
        textAnswer.setOnClickListener(this);
        btnRevealAnswer.setOnClickListener(this);
        btnPrevious.setOnClickListener(this);
        btnNext.setOnClickListener(this);

        // Database creation
        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // This runs before the first fillAllFields, which opens the database through the same
            // helper; an IOException is only printed, and loading still goes on.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        fillAllFields();

        // Each card starts with the answer hidden and the reveal button showing.
        btnRevealAnswer.setVisibility(View.VISIBLE);
        textAnswer.setVisibility(View.GONE);

        // Load ads
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
    }

    private void fillAllFields() {

        // Get random paper if choice is "random"
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();
        // A new table is drawn on every call, so with the random paper each card number can come
        // from a different table among test_1 to test_4.
        if(paper.equals("random")){
            TABLE_NAME = randomPaperUtility.getPaper();
        }

        Cursor cursor = null;
        try {
            // Initialise database
            databaseOperations = externalDatabaseHelper.openDataBase();

            // populate text and image views
            cursor = databaseOperations.rawQuery("select * from " + TABLE_NAME + " where _id ="
                    + String.valueOf(currentQuestion), null);
            // Columns are read by position: 1 is the question text, 2 the image name, 3 to 8 the
            // texts of options a to f, and 9 the answer letters.
            cursor.moveToFirst();

            textQuestionNo.setText("Flashcard: " + currentQuestion + " of " + totalQuestions);

            textQuestion.setText(cursor.getString(1));

            imageFileName = cursor.getString(2);

            // A null image column hides the image view; otherwise the lower-cased name is looked
            // up as a drawable resource.
            if(imageFileName != null){
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            }
            else {
                imageQuestion.setVisibility(View.GONE);
            }

            // This is cleared so that answer text from the previous card is not carried over.
            displayAnswer = "";

            answer = cursor.getString(9);
            // Each letter found in the answer adds the matching option text as a dash-prefixed
            // line, in a to f order. For an answer of "b,d", the result is "- " plus column 4, a
            // newline, then "- " plus column 6. A newline is added only when text already exists,
            // so there is no leading blank line.
            if(answer.contains("a")){
                displayAnswer = "- " + cursor.getString(3);
            }
            if(answer.contains("b")){
                if(displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer += "- " + cursor.getString(4);
            }
            if(answer.contains("c")){
                if(displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer += "- " + cursor.getString(5);
            }
            if(answer.contains("d")){
                if(displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer += "- " + cursor.getString(6);
            }
            if(answer.contains("e")){
                if(displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer += "- " + cursor.getString(7);
            }
            if(answer.contains("f")){
                if(displayAnswer.length() > 0){
                    displayAnswer += "\n";
                }
                displayAnswer += "- " + cursor.getString(8);
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is opened and closed around every card instead of being held open.
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btnRevealAnswer:
                btnRevealAnswer.setVisibility(View.GONE);
                textAnswer.setVisibility(View.VISIBLE);
                // This shows the text fillAllFields already built; no query is made here.
                textAnswer.setText(displayAnswer);
                break;
            case R.id.btnNext:
                // At the last card nothing reloads, but the answer is still hidden again below.
                if (currentQuestion < totalQuestions) {
                    currentQuestion++;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
            case R.id.btnPrevious:
                // At card 1 Previous does not move; it only hides the answer.
                if(currentQuestion > 1){
                    currentQuestion--;
                    fillAllFields();
                }
                btnRevealAnswer.setVisibility(View.VISIBLE);
                textAnswer.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Resolves a drawable by name at run time: the name is looked up as drawable/<name> in this
     * app's package, and the result is set on the image view.
     */
    void loadImage(String fileName){
        String uri = "drawable/"+fileName;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        imageQuestion = (ImageView)findViewById( R.id.imageQuestion );
        Drawable image = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(image);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }
}
