package com.test.ghanadvladrivingtest.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Title: External Database Helper
 * Description: Gives access to the question database bundled in the app's assets, copied to the
 * app's database path on first use.
 */
public class ExternalDatabaseHelper {

    private static final String DB_NAME = "driving_test.db";

    private final Context context;
    private SQLiteDatabase database;

    public ExternalDatabaseHelper(Context context) {
        this.context = context;
    }

    /**
     * Copies the bundled database to the app's database path, unless a copy is there already.
     */
    public void createDataBase() throws IOException {
        File dbFile = context.getDatabasePath(DB_NAME);
        // An existing copy is never replaced, so a newer bundled database reaches only devices
        // that have no copy yet.
        if (dbFile.exists()) {
            return;
        }
        // On a fresh install the databases folder may not exist, and FileOutputStream does not
        // create folders.
        dbFile.getParentFile().mkdirs();

        try (InputStream input = context.getAssets().open(DB_NAME);
             OutputStream output = new FileOutputStream(dbFile)) {
            byte[] buffer = new byte[8192];
            int length;
            // With a non-empty buffer, read gives -1 only at the end, so > 0 stops exactly there.
            while ((length = input.read(buffer)) > 0) {
                output.write(buffer, 0, length);
            }
        }
    }

    public SQLiteDatabase openDataBase() {
        // The file must already be copied by createDataBase, or the open fails. It is opened
        // read-only, so nothing is ever written to it.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DB_NAME).getPath(), null,
                SQLiteDatabase.OPEN_READONLY);
        return database;
    }

    /**
     * This closes only the database from the latest openDataBase call.
     */
    public void close() {
        if (database != null) {
            database.close();
        }
    }
}
