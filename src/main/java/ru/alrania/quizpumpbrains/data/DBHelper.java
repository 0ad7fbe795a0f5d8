/*
 * Gives the app one SQLite database, quiz_db.db, shipped in the assets and copied to the app's
 * database path when no openable copy exists there. The constructor records that path, copies if
 * needed and opens a read-write handle in the database field. The record and category queries use
 * that handle. getAllQuestions swaps in the helper's own handle. The schema comes from the copied
 * file, so onCreate and onUpgrade do nothing.
 */
package ru.alrania.quizpumpbrains.data;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import ru.alrania.quizpumpbrains.models.QuestionModel;

public class DBHelper extends SQLiteOpenHelper {

    private static final int DATABASE_VERSION = 1;
    private static final String DATABASE_NAME = "quiz_db.db";
    /**
     * Static, so every instance shares it. Each constructor sets it before createDataBase and
     * openDataBase read it.
     */
    private static String DB_PATH;
    private Context myContext;

    public SQLiteDatabase database;

    public DBHelper(Context context) {

        super(context, DATABASE_NAME, null, DATABASE_VERSION);

        this.myContext = context;

        // After this, database is a writable handle. getAllQuestions replaces it with the helper's
        // own and closes that one.
        try {
            DB_PATH = context.getDatabasePath(DATABASE_NAME).toString();
            createDataBase();
            openDataBase();

        } catch (IOException e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onCreate(SQLiteDatabase db) {

    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

    }


    public Cursor getRecords (String category){
        // The category is bound as a ? argument rather than spliced into the SQL. Null columns
        // return every column.
        return database.query(DBContract.Entry.TABLE_RECORDS,
                null,
                DBContract.Entry.COLUMN_CATEGORY + " = ?",
                new String[]{category},
                null,
                null,
                null);
    }

    public Cursor getAllRecords(){

        return database.query(DBContract.Entry.TABLE_RECORDS,
                null,
                null,
                null,
                null,
                null,
                null);
    }

    public void deleteRecords(){
        // A null where clause removes every row of records_tab.
        database.delete(DBContract.Entry.TABLE_RECORDS,
                null,
                null);
    }

    public List<QuestionModel> getAllQuestions(long catId) {

        List<QuestionModel> quests = new ArrayList<>();
        database = this.getWritableDatabase();

        // The read runs inside a transaction that is marked successful and ended before the cursor
        // and database close. A category with no questions yields an empty list.
        database.beginTransaction();
        Cursor cursor = database.query(DBContract.Entry.TABLE_QUESTIONS,
                null,
                DBContract.Entry.COLUMN_CATEGORYID + " = ? ",
                new String[]{Long.toString(catId)},
                null,
                null,
                null);


        while (cursor.moveToNext()) {

            QuestionModel question = new QuestionModel();
            // Column indexes are looked up again for each row. description and categoryID are not
            // copied into the model.
            question.setId(cursor.getInt(cursor.getColumnIndex(DBContract.Entry._ID)));
            question.setQuestion(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_QUESTION)));
            question.setAnswer(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_ANSWER)));
            question.setOpt1(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_OPT1)));
            question.setOpt2(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_OPT2)));
            question.setOpt3(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_OPT3)));
            question.setOpt4(cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_OPT4)));

            quests.add(question);
        }
        database.setTransactionSuccessful();
        database.endTransaction();
        cursor.close();
        database.close();
        return quests;
    }

    public Cursor getCategories(){
        return database.query(DBContract.Entry.TABLE_CATEGORY,
                null, null, null, null, null, null);
    }

    public void createDataBase() throws IOException {
        boolean dbExist = checkDataBase();
        // Copies only when no database is installed yet, so records written to it stay.
        if (!dbExist) {
            // Opening through the helper first makes sure the databases directory and a file
            // exist. Closing it before copyDataBase lets the asset overwrite that file with no
            // handle open on it.
            this.getWritableDatabase();
            database = this.getWritableDatabase();
            if (database.isOpen()) {
                database.close();
            }
            try {
                copyDataBase();
            } catch (IOException e) {
                // A copy failure becomes an Error, which catch (IOException) blocks, including the
                // constructor's, do not catch.
                throw new Error(e + "Error copying database");
            }
        }
    }

    public void createDatabaseAlt(){

        // Tests only whether the file exists, not whether it opens. It creates the parent
        // directory so that the copy's FileOutputStream can create the file.
        if(!checkDB()){
            try {
                copyDataBase();
            } catch (IOException e) {
                throw new Error(e + "Error copying database");
            }
        }
    }

    private boolean checkDataBase() {

        SQLiteDatabase checkDB = null;

        try {

            // Any SQLiteException, such as for a missing or unreadable file, just means there is
            // no database yet.
            checkDB = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READONLY);

        } catch (SQLiteException ignored) {
        }

        if (checkDB != null) {
            checkDB.close();
        }
        return checkDB != null;
    }

    private boolean checkDB() {
        File dbPath = myContext.getDatabasePath(DATABASE_NAME);
        if (dbPath.exists()) {
            return true;
        }
        File dirPath = new File(dbPath.getParent());
        if (!dirPath.exists()) {
            dirPath.mkdirs();
        }
        return false;
    }

    private void copyDataBase() throws IOException {
        InputStream myInput = myContext.getAssets().open(DATABASE_NAME);
        OutputStream myOutput = new FileOutputStream(myContext.getDatabasePath(DATABASE_NAME).getPath());
        byte[] buffer = new byte[1024];
        int length;
        // read returns -1 at end of stream, so a 2500-byte asset is written as 1024, 1024 and 452
        // bytes.
        while ((length = myInput.read(buffer)) > 0) {
            myOutput.write(buffer, 0, length);
        }
        myOutput.flush();
        myOutput.close();
        myInput.close();
    }


    public void openDataBase() throws SQLException {
        database = SQLiteDatabase.openDatabase(DB_PATH, null, SQLiteDatabase.OPEN_READWRITE);
    }


    @Override
    public synchronized void close() {

        // Closes the handle held in database, then lets SQLiteOpenHelper close its own.
        if (database != null) {
            database.close();
        }
        super.close();
    }

}
