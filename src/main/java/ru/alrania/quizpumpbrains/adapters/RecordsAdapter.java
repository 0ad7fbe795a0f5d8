/*
 * Lists saved game records in a RecyclerView, one item_record row per cursor row, bound the same
 * way as the category list. onBindViewHolder moves the wrapped cursor to the position, registers
 * the holder and calls bindView. The holder has no click handling and only shows text.
 */
package ru.alrania.quizpumpbrains.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import ru.alrania.quizpumpbrains.R;
import ru.alrania.quizpumpbrains.data.DBContract;

public class RecordsAdapter extends RecyclerViewCursorAdapter<RecordsAdapter.RecordsViewHolder> {

    public RecordsAdapter(Context context) {
        super(context);
        setupCursorAdapter(null, 0, R.layout.item_record, false);
    }


    @NonNull
    @Override
    public RecordsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mCursorAdapter.newView(mContext, mCursorAdapter.getCursor(), parent);
        return new RecordsViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecordsViewHolder holder, int position) {
        // This has to come first, because bindView works from the cursor's current row.
        mCursorAdapter.getCursor().moveToPosition(position);
        setViewHolder(holder);
        mCursorAdapter.bindView(null, mContext, mCursorAdapter.getCursor());
    }

    public class RecordsViewHolder extends RecyclerViewCursorViewHolder {

        public final TextView txtRecName;
        public final TextView txtRecCorrect;
        public final TextView txtRecIncorrect;
        public final TextView txtRecCoins;
        public final TextView txtRecCategory;

        public RecordsViewHolder(View view) {
            super(view);
            txtRecName = view.findViewById(R.id.txtRecName);
            txtRecCorrect = view.findViewById(R.id.txtRecCorrect);
            txtRecIncorrect = view.findViewById(R.id.txtRecIncorrect);
            txtRecCoins = view.findViewById(R.id.txtRecCoins);
            txtRecCategory = view.findViewById(R.id.txtRecCategory);
        }

        @Override
        public void bindCursor(Cursor cursor) {

            // Each line joins a fixed Russian label for name, correct, incorrect, coins or
            // category with the column read as a string, so a count of 7 shows as "Прав.: 7". The
            // cursor must carry all five records_tab columns. A query that returns all columns,
            // like DBHelper.getRecords, provides them.
            txtRecName.setText("Имя: " + cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_NAME)));
            txtRecCorrect.setText("Прав.: " + cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_CORRECTS)));
            txtRecIncorrect.setText("Неправ.: " + cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_INCORRECTS)));
            txtRecCoins.setText("Монет: " + cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_COINS)));
            txtRecCategory.setText("Категория: " + cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_CATEGORY)));

        }
    }
}
