/*
 * Checks the bundled question database through ExternalDatabaseHelper. It also provides row(),
 * which the screen tests use to compare shown text with stored data. createDataBase must run
 * before openDataBase, since opening reads only the copy at the app's database path.
 */
package com.test.ghanadvladrivingtest.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ExternalDatabaseHelperTest {

    /** Reads row id of a paper from the bundled database, as the screens do: select * by position. */
    public static String[] row(String table, int id) throws Exception {
        // createDataBase copies the file only when no copy exists yet, so calling this again for
        // each row is cheap.
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        // SQL binds only values, so the table name goes into the query text and the id is passed
        // as a parameter.
        try (Cursor cursor = helper.openDataBase().rawQuery("select * from " + table + " where _id = ?",
                new String[] {String.valueOf(id)})) {
            // If no row has that id, the cursor has no row and the getString calls below throw
            // instead of returning an empty row.
            cursor.moveToFirst();
            String[] row = new String[cursor.getColumnCount()];
            for (int column = 0; column < row.length; column++) {
                row[column] = cursor.getString(column);
            }
            return row;
        } finally {
            helper.close();
        }
    }

    @Test
    public void bundledFileHoldsFourPapersOfThirtyAnsweredQuestions() throws Exception {
        ExternalDatabaseHelper helper = new ExternalDatabaseHelper(RuntimeEnvironment.getApplication());
        helper.createDataBase();
        SQLiteDatabase database = helper.openDataBase();
        // Papers test_1 to test_4 are read in turn.
        for (int paper = 1; paper <= 4; paper++) {
            try (Cursor cursor = database.rawQuery("select * from test_" + paper + " order by _id", null)) {
                assertEquals(30, cursor.getCount());
                // Since each _id must equal its position, ids run from 1 to 30 in order with no
                // gaps.
                for (int id = 1; cursor.moveToNext(); id++) {
                    assertEquals(id, cursor.getInt(0));
                    assertNotNull(cursor.getString(1));
                    String answer = cursor.getString(9);
                    // An answer is one or more letters from a to f joined by commas, such as
                    // "a,c". A failure prints the bad value.
                    assertTrue(answer, answer.matches("[a-f](,[a-f])*"));
                    for (String letter : answer.split(",")) {
                        // Each answer letter must point at an option that is present, in column 3
                        // plus the letter's offset: a is 3, c is 5 and f is 8.
                        assertNotNull("test_" + paper + " row " + id + " answer " + letter,
                                cursor.getString(3 + letter.charAt(0) - 'a'));
                    }
                }
            }
        }
        helper.close();
    }
}
