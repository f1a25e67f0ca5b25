/*
 * Adapts a Cursor to an Android list adapter. Subclasses build rows with newView and fill them
 * with bindView, and this class moves the cursor to the requested position before each of those
 * calls. changeCursor swaps the cursor, caches the "_id" column index that getItemId reads, sets
 * dataValid, notifies observers and closes the replaced cursor. The count, item and id getters
 * return nothing while dataValid is false or the cursor is null, but getView throws in that state.
 * getFilter creates one CursorRowFilter on first use and points it back at this adapter.
 */
package app.cursor;


import android.content.Context;
import android.database.Cursor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Filter;
import android.widget.Filterable;

public abstract class CursorBaseAdapter extends BaseAdapter
        implements Filterable {
    /**
     * True only while changeCursor has stored a non-null cursor; the getters check it before
     * touching the cursor.
     */
    public boolean dataValid;
    public CursorRowFilter filter;
    public Cursor cursor;
    /**
     * Index of the "_id" column in the current cursor, or -1 after the cursor has been cleared.
     */
    public int rowIdColumn;

    public abstract void bindView(View view, Cursor cursor);

    public abstract View newView(Context context, Cursor cursor, ViewGroup parent);

    public void changeCursor(Cursor newCursor) {
        Cursor oldCursor;
        // Passing the cursor already held changes nothing and closes nothing, so the caller's
        // cursor stays open.
        if (newCursor == this.cursor) {
            oldCursor = null;
        } else {
            oldCursor = this.cursor;
            this.cursor = newCursor;
            if (newCursor != null) {
                this.rowIdColumn = newCursor.getColumnIndexOrThrow("_id");
                this.dataValid = true;
                notifyDataSetChanged();
            } else {
                this.rowIdColumn = -1;
                this.dataValid = false;
                notifyDataSetInvalidated();
            }
        }
        // The replaced cursor is closed here, so callers must stop using it once they hand in a
        // new one.
        if (oldCursor != null) {
            oldCursor.close();
        }
    }

    @Override
    public final int getCount() {
        if (!this.dataValid || this.cursor == null) {
            return 0;
        }
        return this.cursor.getCount();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        // Unlike getView, an invalid adapter makes this return null instead of throwing.
        if (!dataValid) {
            return null;
        }

        cursor.moveToPosition(position);

        // A recycled view is reused; without one a new view is made.
        View view;
        if (convertView == null) {
            view = newView(parent.getContext(), cursor, parent);
        } else {
            view = convertView;
        }

        bindView(view, cursor);
        return view;
    }

    @Override
    public final Filter getFilter() {
        if (filter == null) {
            CursorRowFilter helper = new CursorRowFilter();
            helper.adapter = this;
            filter = helper;
        }
        return filter;
    }

    @Override
    public final Object getItem(int position) {
        if (!this.dataValid || this.cursor == null) {
            return null;
        }
        // The cursor itself is returned, moved to the row, so the caller sees that row only until
        // the cursor moves again.
        this.cursor.moveToPosition(position);
        return this.cursor;
    }

    @Override
    public final long getItemId(int position) {
        // A position the cursor cannot move to yields id 0 rather than an exception.
        if (!this.dataValid || this.cursor == null || !this.cursor.moveToPosition(position)) {
            return 0L;
        }
        return this.cursor.getLong(this.rowIdColumn);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (this.dataValid) {
            if (!this.cursor.moveToPosition(position)) {
                throw new IllegalStateException(("couldn't move cursor to position " + position));
            }
            View view;
            if (convertView == null) {
                view = newView(parent.getContext(), this.cursor, parent);
            } else {
                view = convertView;
            }
            bindView(view, this.cursor);
            return view;
        }
        throw new IllegalStateException("this should only be called when the cursor is valid");
    }
}
