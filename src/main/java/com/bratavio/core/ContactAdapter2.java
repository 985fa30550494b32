/*
 * Binds a list of ContactItem rows into a RecyclerView, one inflated ContactItemBinding2 per
 * holder. On bind, each row gets its item, an avatar from the contact's image URI or a
 * placeholder, a divider hidden on the last row, and edit, view and call buttons. Each button
 * forwards the row position and its contact to the matching ContactListener callback.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ContactAdapter2 extends RecyclerView.Adapter<ContactAdapter2.ContactViewHolder> {
    /**
     * Kept by reference, so getItemCount and every click lookup read the list as it is at that
     * moment.
     */
    private final List<ContactItem> contacts;
    private ContactListener listener;

    public ContactAdapter2(List<ContactItem> contactList, ContactListener contactListener) {
        super();
        Intrinsics.checkNotNullParameter(contactList, "contactList");
        Intrinsics.checkNotNullParameter(contactListener, "listener");
        this.contacts = contactList;
        this.listener = contactListener;
    }

    /**
     * Looks up the contact by the stored position when the click happens, not when the row was
     * bound.
     */
    private static final void onEditClicked(ContactAdapter2 this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onEdit(position, this$0.contacts.get(position).getContact());
    }

    private static final void onCallClicked(ContactAdapter2 this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onCall(position, this$0.contacts.get(position).getContact());
    }

    private static final void onViewClicked(ContactAdapter2 this$0, int position, View view) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        this$0.listener.onView(position, this$0.contacts.get(position).getContact());
    }

    @Override
    public void onBindViewHolder(ContactViewHolder contactViewHolder, int i) {
        Intrinsics.checkNotNullParameter(contactViewHolder, "holder");
        contactViewHolder.bind(this.contacts.get(i));
        // Falls back to the add_contact drawable when the contact has no image URI.
        if (this.contacts.get(i).getContact().getImageUri() != null) {
            contactViewHolder.getBinding().avatar.setImageURI(this.contacts.get(i).getContact().getImageUri());
        } else {
            contactViewHolder.getBinding().avatar.setImageResource(DrawableIds6.add_contact);
        }
        // With 3 contacts, index 2 is the last row and gets INVISIBLE, which hides the line but
        // keeps its space; indices 0 and 1 show it.
        contactViewHolder.getBinding().divider.setVisibility(i == this.contacts.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        ContactAdapter2 adapter = this;
        // The lambdas capture the bind-time position i, and they are replaced on every bind, so a
        // recycled holder reports its current row.
        contactViewHolder.getBinding().editButton.setOnClickListener((v) -> ContactAdapter2.onEditClicked(adapter, i, v));
        contactViewHolder.getBinding().viewButton.setOnClickListener((v) -> ContactAdapter2.onViewClicked(adapter, i, v));
        contactViewHolder.getBinding().callButton.setOnClickListener((v) -> ContactAdapter2.onCallClicked(adapter, i, v));
    }

    @Override
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToRoot is false because the RecyclerView attaches the row view itself.
        ContactItemBinding2 binding = ContactItemBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(inflater, parent, false)");
        return new ContactViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return this.contacts.size();
    }

    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        private final ContactItemBinding2 binding;

        public ContactViewHolder(ContactItemBinding2 contactViewHolderBinding) {
            super(contactViewHolderBinding.getRoot());
            Intrinsics.checkNotNullParameter(contactViewHolderBinding, "binding");
            this.binding = contactViewHolderBinding;
        }

        public final void bind(ContactItem contactItem) {
            Intrinsics.checkNotNullParameter(contactItem, "itemView");
            this.binding.setItem(contactItem);
        }

        public final ContactItemBinding2 getBinding() {
            return this.binding;
        }
    }
}
