/*
 * Names the tables and columns of the bundled quiz database in one place, for DBHelper's queries
 * and the adapters' cursor reads. The private constructor keeps the holder class from being
 * instantiated.
 */
package ru.alrania.quizpumpbrains.data;

import android.provider.BaseColumns;

public class DBContract {
    private DBContract() {

    }

    /**
     * One class covers three tables. category is a column of records_tab and also of category_tab,
     * where CategoriesAdapter reads it beside img and _id.
     */
    public static final class Entry implements BaseColumns {
        public static final String TABLE_QUESTIONS = "questions_tab";
        public static final String _ID = BaseColumns._ID;
        public static final String COLUMN_QUESTION = "question";
        public static final String COLUMN_CATEGORYID = "categoryID";
        public static final String COLUMN_DESCRIPTION = "description";
        public static final String COLUMN_ANSWER = "answer";
        public static final String COLUMN_OPT1 = "opt1";
        public static final String COLUMN_OPT2 = "opt2";
        public static final String COLUMN_OPT3 = "opt3";
        public static final String COLUMN_OPT4 = "opt4";

        public static final String TABLE_RECORDS = "records_tab";
        public static final String COLUMN_NAME = "name";
        public static final String COLUMN_CORRECTS = "corrects";
        public static final String COLUMN_INCORRECTS = "incorrects";
        public static final String COLUMN_COINS = "coins";
        public static final String COLUMN_CATEGORY = "category";

        public static final String TABLE_CATEGORY = "category_tab";
        public static final String COLUMN_IMG = "img";

    }


}
