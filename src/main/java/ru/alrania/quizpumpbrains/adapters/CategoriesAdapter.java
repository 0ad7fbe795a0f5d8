/*
 * Shows quiz categories in a RecyclerView, one item_category row per cursor row, each with a name
 * and an asset image. onCreateViewHolder inflates rows through the wrapped cursor adapter.
 * onBindViewHolder moves that adapter's cursor to the position, registers the holder and calls
 * bindView. Taps on a row or on its play button report the row's _id and category to the one
 * listener.
 */
package ru.alrania.quizpumpbrains.adapters;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.makeramen.roundedimageview.RoundedImageView;

import ru.alrania.quizpumpbrains.R;
import ru.alrania.quizpumpbrains.data.DBContract;

public class CategoriesAdapter extends RecyclerViewCursorAdapter<CategoriesAdapter.CategoriesViewHolder> {

    /**
     * Must be set before the first click, because onClick calls it without a null check.
     */
    OnItemClickListener mItemClickListener;
    public void setOnItemClickListener(final OnItemClickListener itemClickListener) {
        this.mItemClickListener = itemClickListener;
    }
    public CategoriesAdapter(Context context) {
        super(context);
        setupCursorAdapter(null, 0, R.layout.item_category, false);
    }

    @NonNull
    @Override
    public CategoriesViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = mCursorAdapter.newView(mContext, mCursorAdapter.getCursor(), parent);
        return new CategoriesViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CategoriesViewHolder holder, int position) {
        // The cursor must sit on this row before bindView runs, since only the cursor is passed
        // on, not the position.
        mCursorAdapter.getCursor().moveToPosition(position);
        setViewHolder(holder);
        mCursorAdapter.bindView(null, mContext, mCursorAdapter.getCursor());

    }

    public class CategoriesViewHolder extends RecyclerViewCursorViewHolder implements View.OnClickListener {

        public final TextView txtCategory;

        String category = "";
        int id;
        public final RoundedImageView imgCategory;


        public final Button btnPlay;

        public CategoriesViewHolder(View view) {
            super(view);
            txtCategory = view.findViewById(R.id.txtCategory);

            imgCategory = view.findViewById(R.id.imgCategory);
            btnPlay = view.findViewById(R.id.btnPlay);
            view.setOnClickListener(this);
            btnPlay.setOnClickListener(this);

        }
        @Override
        public void bindCursor(Cursor cursor) {
            // category and id are kept on the holder so that onClick can report the row later,
            // when the shared cursor may point at another row.
            category = cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_CATEGORY));
            String imagePath = cursor.getString(cursor.getColumnIndex(DBContract.Entry.COLUMN_IMG));
            id = cursor.getInt(cursor.getColumnIndex(DBContract.Entry._ID));
            txtCategory.setText(category);
            Glide.with(mContext)
                    .load(Uri.parse("file:///android_asset/img/"+imagePath+".jpg"))
                    .into(imgCategory);


        }

        @Override
        public void onClick(View view) {

            // Any click other than on btnPlay comes from the row view itself, and the int id is
            // widened to long for the listener.
            if (view.getId() != R.id.btnPlay) {
                mItemClickListener.onItemClick(id, category);
            } else {
                mItemClickListener.onBtnPlayClick(id, category);
            }

        }
    }

    public interface OnItemClickListener {
        void onItemClick(long id,String category);
        void onBtnPlayClick(long id, String category);
    }
}
