package com.bratavio.mdrs;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

/**
 * A row of the block screen's contact list: the contact's name and number.
 */
public class ContactViewHolder extends RecyclerView.ViewHolder {
    public TextView nameView;
    public TextView numberView;

    public ContactViewHolder(View itemView) {
        super(itemView);
    }
}
