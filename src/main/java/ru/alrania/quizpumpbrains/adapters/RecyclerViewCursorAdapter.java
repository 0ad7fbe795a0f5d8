package ru.alrania.quizpumpbrains.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CursorAdapter;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a wrapped CursorAdapter: the CursorAdapter inflates the rows and
 * hands its cursor to the holder registered by setViewHolder.
 */
public abstract class RecyclerViewCursorAdapter<VH extends RecyclerViewCursorViewHolder> extends RecyclerView.Adapter<VH> {

    protected final Context mContext;
    protected CursorAdapter mCursorAdapter;
    /**
     * One holder is shared by all rows, and bindView fills whichever holder was registered last.
     * Subclasses must call setViewHolder before each bind.
     */
    private RecyclerViewCursorViewHolder mViewHolder;

    public RecyclerViewCursorAdapter(Context context) {
        mContext = context;
    }

    protected void setupCursorAdapter(Cursor cursor, int flags, final int resource, boolean autoRequery) {
        mCursorAdapter = new CursorAdapter(mContext, cursor,
                autoRequery ? flags | CursorAdapter.FLAG_AUTO_REQUERY : flags) {
            @Override
            public View newView(Context context, Cursor cursor, ViewGroup parent) {
                // attachToRoot is false because RecyclerView attaches the row itself.
                return LayoutInflater.from(context).inflate(resource, parent, false);
            }

            @Override
            public void bindView(View view, Context context, Cursor cursor) {
                // This throws if setViewHolder has not been called yet.
                mViewHolder.bindCursor(cursor);
            }
        };
    }

    protected void setViewHolder(RecyclerViewCursorViewHolder holder) {
        mViewHolder = holder;
    }

    /**
     * Shows the rows of the given cursor; the previous cursor is left open for its owner.
     */
    public void swapCursor(Cursor cursor) {
        // setupCursorAdapter must run first. RecyclerView is not told of the change by the
        // CursorAdapter, so it is notified here.
        mCursorAdapter.swapCursor(cursor);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // This is 0 while the cursor is null.
        return mCursorAdapter.getCount();
    }
}
