/*
 * Feeds a RecyclerView from a list of ContactViewModel items. onCreateViewHolder inflates one
 * ContactItemBinding row, and onBindViewHolder hands the item to that row, shows its image or a
 * placeholder, and wires three tap targets. Each tap goes through a static helper to the
 * ContactActionListener, passing the row position and that contact's info. The list is kept by
 * reference, so getItemCount and the tap lookups read its current contents. After changing the
 * list, the owner must tell the adapter through RecyclerView's notify calls so that rows rebind.
 */
package com.bratavio.core;
import kotlin.jvm.internal.Intrinsics;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public final class ContactAdapter extends RecyclerView.Adapter<ContactAdapter.ContactViewHolder> {
    private final List<ContactViewModel> contacts;

    private ContactActionListener listener;

    public ContactAdapter(List<ContactViewModel> contactList, ContactActionListener listener) {
        Intrinsics.checkNotNullParameter(contactList, "contactList");
        Intrinsics.checkNotNullParameter(listener, "listener");
        this.contacts = contactList;
        this.listener = listener;
    }

    /**
     * Holds one row's binding, so onBindViewHolder can reach its image, divider, checkbox and
     * click views.
     */
    public static final class ContactViewHolder extends RecyclerView.ViewHolder {
        private final ContactItemBinding binding;

        public ContactViewHolder(ContactItemBinding contactItemBinding) {
            // super must run first, so a null binding fails in getRoot() before the check below is
            // reached.
            super(contactItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(contactItemBinding, "binding");
            this.binding = contactItemBinding;
        }

        public final ContactItemBinding getBinding() {
            return this.binding;
        }

        public final void bind(ContactViewModel itemView) {
            Intrinsics.checkNotNullParameter(itemView, "itemView");
            this.binding.setViewModel(itemView);
        }
    }

    /**
     * Looks up the contact at tap time, using the position captured when the row was bound, and
     * passes both to the listener.
     */
    private static final void onPrimaryButtonClick(ContactAdapter contactAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        contactAdapter.listener.onPrimaryAction(i, contactAdapter.contacts.get(i).getContactInfo());
    }

    private static final void onSecondaryButtonClick(ContactAdapter contactAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        contactAdapter.listener.onSecondaryAction(i, contactAdapter.contacts.get(i).getContactInfo());
    }

    private static final void onTertiaryButtonClick(ContactAdapter contactAdapter, int i, View view) {
        Intrinsics.checkNotNullParameter(contactAdapter, "this$0");
        contactAdapter.listener.onTertiaryAction(i, contactAdapter.contacts.get(i).getContactInfo());
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(ContactViewHolder contactViewHolder, final int i) {
        Intrinsics.checkNotNullParameter(contactViewHolder, "holder");
        contactViewHolder.bind(this.contacts.get(i));
        // A contact without an image shows the add_contact drawable instead. Both branches set the
        // image, so a recycled row never keeps the previous contact's picture.
        if (this.contacts.get(i).getContactInfo().getImage() != null) {
            contactViewHolder.getBinding().image.setImageURI(this.contacts.get(i).getContactInfo().getImage());
        } else {
            contactViewHolder.getBinding().image.setImageResource(ContactDrawableRes.add_contact);
        }
        // The last row hides its divider but keeps the space it takes up.
        contactViewHolder.getBinding().horizontalView.setVisibility(i == this.contacts.size() - 1 ? View.INVISIBLE : View.VISIBLE);
        // Listeners are set on every bind and replace those from the row's earlier binding, so
        // each recycled row reports the position it was last bound to.
        contactViewHolder.getBinding().rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactAdapter.onPrimaryButtonClick(ContactAdapter.this, i, view);
            }
        });
        contactViewHolder.getBinding().checkBox.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactAdapter.onSecondaryButtonClick(ContactAdapter.this, i, view);
            }
        });
        contactViewHolder.getBinding().statusIcon.setOnClickListener(new View.OnClickListener() {
            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                ContactAdapter.onTertiaryButtonClick(ContactAdapter.this, i, view);
            }
        });
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public ContactViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        // attachToParent is false because RecyclerView adds the row view itself. The view type is
        // ignored, so every row uses this layout.
        ContactItemBinding inflate = ContactItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(inflater, parent, false)");
        return new ContactViewHolder(inflate);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.contacts.size();
    }
}
