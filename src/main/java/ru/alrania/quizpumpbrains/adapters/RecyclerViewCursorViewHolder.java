/*
 * Base for holders that fill their views from a cursor already positioned on their row, through
 * bindCursor.
 */
package ru.alrania.quizpumpbrains.adapters;

import android.database.Cursor;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerViewCursorViewHolder extends RecyclerView.ViewHolder {

    public RecyclerViewCursorViewHolder(View view) {
        super(view);

    }

    public abstract void bindCursor(Cursor cursor);
}
