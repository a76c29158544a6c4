/*
 * Runs a scored multiple-choice test over a question table, with up to six tick boxes as options.
 * onCreate reads the paper, title, question count and pass mark from the Intent, prepares the
 * database and loads question 1 through fillAllFields. That method resets the boxes and fills them
 * from the row whose _id equals currentQuestion. Submit calls checkAnswer, which builds the ticked
 * letters, compares them with the stored answer, colours the options and sets isAnswered; Next
 * only advances once isAnswered is true. After the last question, or at any time through Finish,
 * TestResult is started with the score, the question count and the pass mark.
 */
package com.test.ghanadvladrivingtest;

import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.test.ghanadvladrivingtest.ads.AdManager;
import com.test.ghanadvladrivingtest.database.ExternalDatabaseHelper;

import java.io.IOException;

/**
 * Title: Test Screen
 * Description: Provides driving questions to test students on.
 */
public class Test extends AppCompatActivity implements View.OnClickListener{

    // XML References
    private TextView textQuestionNo, textQuestion;
    private Button btnNext, btnSubmitAnswer, btnFinishTest;
    private CheckBox checkOption1, checkOption2, checkOption3, checkOption4, checkOption5, checkOption6;
    private ImageView imageQuestion;

    /**
     * Set by a submitted answer and cleared by fillAllFields; Next refuses to move while it is
     * false, so each question must be submitted before the next one loads.
     */
    private boolean isAnswered = false;

    // Database references
    private SQLiteDatabase databaseOperations;
    private ExternalDatabaseHelper externalDatabaseHelper;
    /**
     * Built once and reused for both routes to TestResult.
     */
    private Intent intentPermitResult;

    // Form settings
    private int currentQuestion = 1, correctAnswers = 0, totalQuestions, correctAnswersRequired;
    private String paper = "", title = "" , TABLE_NAME = "" ,imageFileName = "", answer = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Extract passed in values
        paper = getIntent().getExtras().getString("paper");
        title = getIntent().getExtras().getString("title");
        totalQuestions = getIntent().getExtras().getInt("totalQuestions");
        // correctAnswersRequired is only forwarded to TestResult; this screen never compares the
        // score with it.
        correctAnswersRequired = getIntent().getExtras().getInt("correctAnswersRequired");

        TABLE_NAME = paper;

        setTitle(title);
        intentPermitResult = new Intent();

        // Initialise references to UI
        textQuestionNo = (TextView) findViewById(R.id.textQuestionNo);
        textQuestion = (TextView) findViewById(R.id.textQuestion);
        imageQuestion = (ImageView) findViewById(R.id.imageQuestion);
        checkOption1 = (CheckBox) findViewById(R.id.checkOption1);
        checkOption2 = (CheckBox) findViewById(R.id.checkOption2);
        checkOption3 = (CheckBox) findViewById(R.id.checkOption3);
        checkOption4 = (CheckBox) findViewById(R.id.checkOption4);
        checkOption5 = (CheckBox) findViewById(R.id.checkOption5);
        checkOption6 = (CheckBox) findViewById(R.id.checkOption6);
        btnNext = (Button) findViewById(R.id.btnNext);
        btnSubmitAnswer = (Button) findViewById(R.id.btnSubmitAnswer);
        btnFinishTest = (Button) findViewById(R.id.btnFinishTest);

        // Ticking a box also reaches onClick, but no case matches a box id, so ticks alone do
        // nothing until Submit is pressed.
        checkOption1.setOnClickListener(this);
        checkOption2.setOnClickListener(this);
        checkOption3.setOnClickListener(this);
        checkOption4.setOnClickListener(this);
        checkOption5.setOnClickListener(this);
        checkOption6.setOnClickListener(this);

        btnNext.setOnClickListener(this);
        btnSubmitAnswer.setOnClickListener(this);
        btnFinishTest.setOnClickListener(this);

        // Database creation
        externalDatabaseHelper = new ExternalDatabaseHelper(this);
        try {
            // This runs before fillAllFields opens the database through this helper; an
            // IOException is only printed.
            externalDatabaseHelper.createDataBase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        fillAllFields();

        // Load ads
        AdView adView = (AdView) this.findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        // Full screen Adverts
        AdManager adMgr = new AdManager(this);
        adMgr.createAd();
    }

    private void fillAllFields() {

        isAnswered = false;

        // Get random paper if choice is "random"
        RandomPaperUtility randomPaperUtility = new RandomPaperUtility();
        // The same six boxes are reused for every question, so the colour, enabled state and tick
        // from the last answer are reset before the new text goes in.
        checkOption1.setTextColor(Color.WHITE);
        checkOption2.setTextColor(Color.WHITE);
        checkOption3.setTextColor(Color.WHITE);
        checkOption4.setTextColor(Color.WHITE);
        checkOption5.setTextColor(Color.WHITE);
        checkOption6.setTextColor(Color.WHITE);

        checkOption1.setEnabled(true);
        checkOption2.setEnabled(true);
        checkOption3.setEnabled(true);
        checkOption4.setEnabled(true);
        checkOption5.setEnabled(true);
        checkOption6.setEnabled(true);

        checkOption1.setChecked(false);
        checkOption2.setChecked(false);
        checkOption3.setChecked(false);
        checkOption4.setChecked(false);
        checkOption5.setChecked(false);
        checkOption6.setChecked(false);

        // With the random paper a table is drawn again for every question, so questions 1 to
        // totalQuestions can each come from a different test table.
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
            // option texts a to f, and 9 the answer letters.
            cursor.moveToFirst();

            textQuestionNo.setText("Question: " + currentQuestion + " of " + totalQuestions);

            textQuestion.setText(cursor.getString(1));

            imageFileName = cursor.getString(2);

            if(imageFileName != null){
                imageQuestion.setVisibility(View.VISIBLE);
                loadImage(imageFileName.toLowerCase());
            }
            else {
                imageQuestion.setVisibility(View.GONE);
            }

            // All four optional boxes are shown again first, because the previous question may
            // have hidden some of them.
            checkOption3.setVisibility(View.VISIBLE);
            checkOption4.setVisibility(View.VISIBLE);
            checkOption5.setVisibility(View.VISIBLE);
            checkOption6.setVisibility(View.VISIBLE);

            // Options a and b are always shown; c to f are hidden when their column is null, so a
            // two-option question shows only two boxes.
            checkOption1.setText(cursor.getString(3));
            checkOption2.setText(cursor.getString(4));
            if (cursor.getString(5) != null) {
                checkOption3.setText(cursor.getString(5));
            } else {
                checkOption3.setVisibility(View.GONE);
            }
            if (cursor.getString(6) != null) {
                checkOption4.setText(cursor.getString(6));
            } else {
                checkOption4.setVisibility(View.GONE);
            }
            if (cursor.getString(7) != null) {
                checkOption5.setText(cursor.getString(7));
            } else {
                checkOption5.setVisibility(View.GONE);
            }
            if (cursor.getString(8) != null) {
                checkOption6.setText(cursor.getString(8));
            } else {
                checkOption6.setVisibility(View.GONE);
            }
            // The answer must be the correct letters in lower case, in a to f order and joined by
            // commas, such as "a,c", because checkAnswer compares it with equals against a string
            // built that way.
            answer = cursor.getString(9);

            // Submit is re-enabled here because checkAnswer disables it after a submission.
            btnSubmitAnswer.setEnabled(true);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
            // The database is closed after each question; the next call reopens it through the
            // helper.
            externalDatabaseHelper.close();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.btnSubmitAnswer:
                checkAnswer();
                break;

            case R.id.btnNext:

                // On the last question with an answer submitted, Next opens the result screen
                // instead of loading a question; without a submission only a toast is shown.
                if(isAnswered) {
                    if (currentQuestion < totalQuestions) {
                        currentQuestion++;
                        fillAllFields();
                    } else if(currentQuestion == totalQuestions) {
                        // These are the same extras the Finish button sends, so both routes reach
                        // TestResult with the score counted so far.
                        intentPermitResult.setClass(getApplicationContext(), TestResult.class)
                                .putExtra("correctAnswers", correctAnswers)
                                .putExtra("totalQuestions", totalQuestions)
                                .putExtra("correctAnswersRequired", correctAnswersRequired);
                        startActivity(intentPermitResult);
                    }
                }
                else {
                    Toast message = Toast.makeText(Test.this, "Please submit your answer first", Toast.LENGTH_SHORT);
                    message.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
                    message.show();
                }
                break;

            case R.id.btnFinishTest:
                // Finish can be pressed at any time; questions not yet submitted add nothing to
                // correctAnswers.
                intentPermitResult.setClass(getApplicationContext(), TestResult.class)
                        .putExtra("correctAnswers", correctAnswers)
                        .putExtra("totalQuestions", totalQuestions)
                        .putExtra("correctAnswersRequired", correctAnswersRequired);
                startActivity(intentPermitResult);
                break;
        }
    }

    private void checkAnswer() {
        //Check if an answer is set
        if(!checkOption1.isChecked() && !checkOption2.isChecked() && !checkOption3.isChecked() && !checkOption4.isChecked()
                && !checkOption5.isChecked() && !checkOption6.isChecked()){

            // With no box ticked nothing is recorded and isAnswered stays false, so the question
            // can still be answered.
            Toast message = Toast.makeText(Test.this, "Please choose your answer", Toast.LENGTH_SHORT);
            message.setGravity(Gravity.CENTER_HORIZONTAL, 0, 0);
            message.show();
        }
        else{
            isAnswered = true;
            // Disabling Submit stops the same question from being scored twice.
            btnSubmitAnswer.setEnabled(false);
            String selectAnswer = "";
            // Letters are appended in a to f order, each with a leading comma: ticking options 1
            // and 3 gives ",a,c".
            if (checkOption1.isChecked()) {
                selectAnswer += ",a";
            }
            if (checkOption2.isChecked()) {
                selectAnswer += ",b";
            }
            if (checkOption3.isChecked()) {
                selectAnswer += ",c";
            }
            if (checkOption4.isChecked()) {
                selectAnswer += ",d";
            }
            if (checkOption5.isChecked()) {
                selectAnswer += ",e";
            }
            if (checkOption6.isChecked()) {
                selectAnswer += ",f";
            }

            //Remove preceding comma (,) if exists
            if (selectAnswer.length() >= 2) {
                // At least one box is ticked in this branch, so the string always starts with a
                // comma, and removing it turns ",a,c" into "a,c".
                selectAnswer = selectAnswer.substring(1);
            }

            //compare answers
            if (selectAnswer.equals(answer)) {
                // Only an exact match scores; a partly right choice, such as "a" when the answer
                // is "a,c", counts as wrong.
                correctAnswers++;

                // Colour the correct options green
                if (answer.contains("a")) {
                    // When the choice is right, every ticked option is a correct one, so all of
                    // them turn green.
                    checkOption1.setTextColor(Color.GREEN);
                }
                if (answer.contains("b")) {
                    checkOption2.setTextColor(Color.GREEN);
                }
                if (answer.contains("c")) {
                    checkOption3.setTextColor(Color.GREEN);
                }
                if (answer.contains("d")) {
                    checkOption4.setTextColor(Color.GREEN);
                }
                if (answer.contains("e")) {
                    checkOption5.setTextColor(Color.GREEN);
                }
                if (answer.contains("f")) {
                    checkOption6.setTextColor(Color.GREEN);
                }
            }
            else{

                // Colour the correct options green and wrong options red
                if(selectAnswer.contains("a") && answer.contains("a")){
                    // Correct options end up green whether ticked or not, and ticked options that
                    // are not in the answer turn red. With answer "a,c" and choice "a,b", options
                    // 1 and 3 go green and option 2 goes red.
                    checkOption1.setTextColor(Color.GREEN);
                }
                if(selectAnswer.contains("b") && answer.contains("b")){
                    checkOption2.setTextColor(Color.GREEN);
                }
                if(selectAnswer.contains("c") && answer.contains("c")){
                    checkOption3.setTextColor(Color.GREEN);
                }
                if(selectAnswer.contains("d") && answer.contains("d")){
                    checkOption4.setTextColor(Color.GREEN);
                }
                if(selectAnswer.contains("e") && answer.contains("e")){
                    checkOption5.setTextColor(Color.GREEN);
                }
                if(selectAnswer.contains("f") && answer.contains("f")){
                    checkOption6.setTextColor(Color.GREEN);
                }

                // These turn green the correct options the user missed, so the full right set is
                // visible after a wrong answer.
                if(answer.contains("a") && !selectAnswer.contains("a")){
                    checkOption1.setTextColor(Color.GREEN);
                }
                if(answer.contains("b") && !selectAnswer.contains("b")){
                    checkOption2.setTextColor(Color.GREEN);
                }
                if(answer.contains("c") && !selectAnswer.contains("c")){
                    checkOption3.setTextColor(Color.GREEN);
                }
                if(answer.contains("d") && !selectAnswer.contains("d")){
                    checkOption4.setTextColor(Color.GREEN);
                }
                if(answer.contains("e") && !selectAnswer.contains("e")){
                    checkOption5.setTextColor(Color.GREEN);
                }
                if(answer.contains("f") && !selectAnswer.contains("f")){
                    checkOption6.setTextColor(Color.GREEN);
                }

                if(selectAnswer.contains("a") && !answer.contains("a")){
                    checkOption1.setTextColor(Color.RED);
                }
                if(selectAnswer.contains("b") && !answer.contains("b")){
                    checkOption2.setTextColor(Color.RED);
                }
                if(selectAnswer.contains("c") && !answer.contains("c")){
                    checkOption3.setTextColor(Color.RED);
                }
                if(selectAnswer.contains("d") && !answer.contains("d")){
                    checkOption4.setTextColor(Color.RED);
                }
                if(selectAnswer.contains("e") && !answer.contains("e")){
                    checkOption5.setTextColor(Color.RED);
                }
                if(selectAnswer.contains("f") && !answer.contains("f")){
                    checkOption6.setTextColor(Color.RED);
                }
            }
            // All boxes are locked after either outcome so the marked result cannot be changed;
            // fillAllFields unlocks them for the next question.
            checkOption1.setEnabled(false);
            checkOption2.setEnabled(false);
            checkOption3.setEnabled(false);
            checkOption4.setEnabled(false);
            checkOption5.setEnabled(false);
            checkOption6.setEnabled(false);
        }
    }

    /**
     * Finds a drawable by name at run time: the name is looked up as drawable/<name> in this app's
     * package, and the result is set on the image view.
     */
    void loadImage(String fileName){
        String uri = "drawable/"+fileName;
        int imageResource = getResources().getIdentifier(uri, null, getPackageName());
        imageQuestion = (ImageView)findViewById( R.id.imageQuestion );
        Drawable image = getResources().getDrawable(imageResource);
        imageQuestion.setImageDrawable(image);
    }

    @Override
    public void onBackPressed() {
        // Back, and the Up arrow that routes here, asks for confirmation before leaving the test.
        exitApp();
    }

    private void exitApp() {
        AlertDialog.Builder builder=new AlertDialog.Builder(this);

        builder.setTitle("Exit Test");
        builder.setMessage("Do you want to Exit the Test?");
        builder.setPositiveButton("Yes", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // This calls the parent's Back handling directly, because calling onBackPressed
                // here would just open this dialog again.
                Test.super.onBackPressed();
            }
        });
        builder.setNegativeButton("No", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing keeps the test and its progress as they were.
                dialog.dismiss();
            }
        });
        builder.create();
        builder.show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // This goes through the overridden onBackPressed, so Up also shows the exit dialog.
            onBackPressed();
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // No items are inflated; the Up arrow is handled in onOptionsItemSelected.
        return true;
    }
}
