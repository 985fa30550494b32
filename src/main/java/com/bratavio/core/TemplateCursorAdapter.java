package com.bratavio.core;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Cursor adapter that inflates both regular rows and drop-down rows from the single layout
 * resource given at construction.
 */
public abstract class TemplateCursorAdapter extends androidx.cursoradapter.widget.CursorAdapter {

    /**
     * Layout inflater used for {@link #newDropDownView(Context, Cursor, ViewGroup)} and
     * {@link #newView(Context, Cursor, ViewGroup)}.
     */
    private LayoutInflater    inflater;

    /** Layout used for {@link #newDropDownView(Context, Cursor, ViewGroup)}. */
    private int               itemLayout;

    /** Layout used for {@link #newView(Context, Cursor, ViewGroup)}. */
    private int               dropDownLayout;

    /**
     * Wrapper for cursor and context, used to create inflater.
     *
     * @param context The context.
     * @param layout The layout ID.
     * @param c The cursor from which to get the data.
     * @param autoRequery passed on to the superclass.
     */
    @Deprecated
    public TemplateCursorAdapter(Context context, int layout, Cursor c, boolean autoRequery)
    {
        super(context, c, autoRequery);
        // Both fields take the same id, and nothing here changes either one later, so regular and
        // drop-down views are inflated from the same layout.
        itemLayout = dropDownLayout = layout;

        // The inflater comes from the constructor's context, so inflated views use that context's
        // resources and theme.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    /**
     * Inflates view(s) from the specified XML file.
     *
     * @see androidx.cursoradapter.widget.CursorAdapter#newDropDownView(android.content.Context,
     *      android.database.Cursor, android.view.ViewGroup)
     */
    @Override
    public View newDropDownView(Context context, Cursor cursor, ViewGroup parent)
    {
        // attachToRoot is false because the adapter's caller adds the returned view itself. parent
        // is still passed so that the root element's layout parameters are resolved against it.
        return inflater.inflate(itemLayout, parent, false);
    }

    /**
     * Inflates view(s) from the specified XML file.
     *
     * @see androidx.cursoradapter.widget.CursorAdapter#newView(android.content.Context, android.database.Cursor,
     *      android.view.ViewGroup)
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent)
    {
        return inflater.inflate(dropDownLayout, parent, false);
    }

}
