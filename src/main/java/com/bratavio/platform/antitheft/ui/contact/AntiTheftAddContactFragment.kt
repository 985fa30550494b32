/*
 * Shows the device's phone contacts as a searchable list so the user can pick contacts for the
 * anti-theft view model. The user either picks one contact for slot 1 or 2, or checks several
 * numbers to mark for notification. onCreateView shows a progress dialog, then a single worker
 * thread reads the contacts and their phone numbers into contacts and posts back to the main
 * thread to build the visible rows and close the dialog. refreshContactList rebuilds
 * selectableContacts from contacts, the shared filter string and the numbers already in use, and
 * runs again when the view model reports a filter change. Row taps come back through the
 * ContactActionListener callbacks, and the add button saves every checked number.
 */
package com.bratavio.platform.antitheft.ui.contact

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.ContentResolver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.provider.ContactsContract
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.ContactListBindingBase
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.ContactActionListener
import com.bratavio.core.ContactAdapter
import com.bratavio.core.ContactDrawableRes
import com.bratavio.core.ContactModel
import com.bratavio.core.ContactViewModel
import com.bratavio.core.LayoutRes2
import com.bratavio.core.StringIds3
import com.bratavio.core.ViewIds2
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel
import com.bratavio.platform.features.FeatureChecker
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AntiTheftAddContactFragment : Fragment(), ContactActionListener {

    private lateinit var binding: ContactListBindingBase
    private lateinit var layoutManager: RecyclerView.LayoutManager
    private lateinit var executor: ExecutorService
    private lateinit var handler: Handler
    private lateinit var alertDialog : AlertDialog
    /**
     * Passed to ContactAdapter so row taps reach onPrimaryAction and onSecondaryAction below.
     */
    private val adapterListener: ContactActionListener? = this
    /**
     * Holds the loaded contacts with one entry per distinct normalized number; it is filled on the
     * worker thread and read by refreshContactList.
     */
    private var contacts: MutableList<ContactModel> = mutableListOf()
    /**
     * Sets which slot a single pick fills: 1 goes to setJob and any other value goes to
     * setPendingJob.
     */
    private var contactNumber: Int = 0
    private val viewModel: AntiTheftViewModel by activityViewModels()
    /**
     * Holds the normalized numbers already added to contacts, so duplicates are dropped across
     * different contacts as well as within one.
     */
    private var allNumbers: MutableList<String> = mutableListOf()
    /**
     * Backs the adapter; it is cleared and refilled in place, so it must not be reassigned after
     * the adapter is created.
     */
    private var selectableContacts: MutableList<ContactViewModel> = mutableListOf()
    /**
     * Holds the numbers the view model already allows, read once in onCreateView; they count
     * toward the limit of two and are hidden in multi-select mode.
     */
    private var saveContactList: Set<String> = setOf()
    /**
     * Holds the phone numbers currently checked; saveSelection passes each of them to the view
     * model.
     */
    private var selectedContactIds: MutableList<String> = mutableListOf()
    /**
     * Is off while the user types, so a filter that matches nothing keeps the search box visible
     * instead of switching to the empty-state view.
     */
    private var updateVisibility = true
    /**
     * Comes from the IsSingleContact argument; when true, a tap picks one contact and the button
     * row is hidden.
     */
    private var singleContact = false


    // At most two numbers may be saved in total, counting those already saved.
    private fun validateSelection(list: MutableList<String>, position: Int, contact: ContactModel) {
        // On overflow the just-checked row is unchecked, its number is removed, and the method
        // runs again on the shorter list to set the button state. Example: with one saved number
        // and two checked, 2 + 1 = 3 > 2, so the new number is dropped; the rerun sees 1 + 1 = 2
        // and enables the button again.
        if(list.isNotEmpty()) {
            if((list.size + saveContactList.size) <= 2) {
                binding.addContactButton.isEnabled = true
            } else {
                selectableContacts[position].isCheckBoxChecked = false
                list.remove(contact.number)
                Toast.makeText(requireContext(), this.getString(StringIds3.add_max_2_number), Toast.LENGTH_SHORT).show()
                binding.addContactButton.isEnabled = false

                validateSelection(list, position, contact)
            }
        } else {
            binding.addContactButton.isEnabled = false
        }
    }

    /**
     * Builds a non-cancelable progress popup and keeps it in the lateinit alertDialog, which the
     * loading paths later dismiss.
     */
    private fun showProgressDialog() {
        val alertDialogBuilder = AlertDialog.Builder(requireContext())
        val inflator = layoutInflater
        val dialogView = inflator.inflate(LayoutRes2.progress_popup, null)
        alertDialogBuilder.setView(dialogView)
        alertDialogBuilder.setCancelable(false)
        alertDialog = alertDialogBuilder.create()
        alertDialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        alertDialog.show()
    }

    /**
     * Rebuilds the visible rows from contacts against the current filter. Names are matched
     * case-insensitively, and numbers are matched by plain substring. Single-pick rows get null as
     * their check state, while multi-select rows get false and also skip numbers in
     * saveContactList. Checked numbers are cleared too, since their rows are recreated unchecked.
     */
    @SuppressLint("NotifyDataSetChanged")
    private fun refreshContactList() {
        selectableContacts.clear()
        selectedContactIds.clear()
        // Numbers already chosen as contact 1 or 2 are not offered again.
        var blockedNo :MutableList<String> = ArrayList()
        blockedNo.add(viewModel.getJob()?.number?.trim().toString())
        blockedNo.add(viewModel.getPendingJob()?.number?.trim().toString())
        for(contact in contacts) {
            if(contact.name.lowercase().contains(viewModel.getFilterString().lowercase()) || contact.number.contains(viewModel.getFilterString().lowercase())) {
                if(singleContact) {
                    if(!blockedNo.contains(contact.number)){
                        selectableContacts.add(
                            ContactViewModel(
                                contact,
                                null,
                                false
                            )
                        )
                    }
                } else {
                    if(!saveContactList.contains(contact.number)){
                        if(!blockedNo.contains(contact.number)){
                            selectableContacts.add(
                                ContactViewModel(
                                    contact,
                                    false,
                                    false
                                )
                            )
                        }
                    }
                }
            }
        }

        // Only a finished load changes the layout; typing in the filter just swaps rows.
        if(updateVisibility) {
            if (selectableContacts.isEmpty()) {
                binding.tvNoContactFound.visibility = View.VISIBLE
                binding.contactList.visibility = View.GONE
                binding.searchContact.visibility = View.GONE
                binding.addContactButton.visibility = View.GONE
            } else {
                binding.tvNoContactFound.visibility = View.GONE
                binding.contactList.visibility = View.VISIBLE
                binding.searchContact.visibility = View.VISIBLE
                binding.addContactButton.visibility = View.VISIBLE
            }
        }
        // Refreshes the whole list because rows are cleared and re-added rather than changed one
        // by one.
        binding.contactList.adapter?.notifyDataSetChanged()
    }

    /**
     * Runs on the worker thread and does nothing without both contact permissions. Contacts are
     * read sorted by display name, and for each one a second query fetches its phone rows by
     * contact id. A number shared by two contacts therefore stays with the one whose name sorts
     * first.
     */
    @SuppressLint("Range", "Recycle")
    private fun loadContacts() {

        if (FeatureChecker.hasPermission( Manifest.permission.READ_CONTACTS)
            && FeatureChecker.hasPermission( Manifest.permission.WRITE_CONTACTS)){

            val contentResolver: ContentResolver = requireContext().contentResolver
            val contactsCursor: Cursor? = contentResolver.query(ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC")
            if (contactsCursor != null && contactsCursor.count > 0) {
                while (contactsCursor.moveToNext()) {
                    val id = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts._ID))
                    // A missing display name becomes an empty string so filtering can lowercase
                    // it.
                    val name = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)) ?: ""
                    val image = contactsCursor.getString(contactsCursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))
                    val phoneNumberCursor: Cursor? = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(id),
                        null
                    )
                    while (phoneNumberCursor != null && phoneNumberCursor.moveToNext()) {
                        val number =
                            phoneNumberCursor.getString(phoneNumberCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        // Strip formatting so the same number is listed only once.
                        var newNumberStr = number.replace(" ", "").replace("(", "").replace(")", "").replace("-", "")
                        // Example: "(555) 123-4567" and "555-123-4567" both become "5551234567",
                        // and only the first one read is added.
                        if (!allNumbers.contains(newNumberStr)) {
                            // A contact without a photo gets the bundled person icon as an
                            // android.resource URI, so every model carries an image URI.
                            if (image != null) {
                                contacts.add(
                                    ContactModel(
                                        id,
                                        Uri.parse(image),
                                        name,
                                        newNumberStr
                                    )
                                )
                            } else {
                                contacts.add(
                                    ContactModel(
                                        id,
                                        Uri.parse("android.resource://" + requireActivity().packageName + "/" + ContactDrawableRes.ic_contact_person),
                                        name,
                                        newNumberStr
                                    )
                                )
                            }
                            allNumbers.add(newNumberStr)
                        }
                    }
                    // Closes each per-contact cursor before the next contact is read.
                    phoneNumberCursor?.close()
                }
            }
            contactsCursor?.close()
        }
    }

    /**
     * Runs on the worker thread. Without permission it only dismisses the progress dialog;
     * otherwise it loads the contacts and hands the result to the main thread.
     */
    private fun checkPermissionsAndLoad(){

        if (!FeatureChecker.hasPermission( Manifest.permission.READ_CONTACTS)
            || !FeatureChecker.hasPermission( Manifest.permission.WRITE_CONTACTS)){

            if(alertDialog.isShowing){
                if (activity != null && !requireActivity().isFinishing) {
                    alertDialog.dismiss()
                }
            }
        } else {

            loadContacts()

            // onDestroyView shuts the executor down, so a load that finishes after the view is
            // gone posts no UI update.
            if(!executor.isShutdown) {
                handler.post {
                    onContactsLoaded()
                }
            }
        }
    }

    /**
     * Runs on the main thread after a load. It turns layout updates on so an empty result shows
     * the no-contact message, then closes the progress dialog.
     */
    private fun onContactsLoaded() {
        updateVisibility = true
        refreshContactList()
        alertDialog.dismiss()
    }

    private fun goBack() {
        requireActivity().onBackPressed()
    }

    /**
     * Passes each checked number to setContactNotification with true before returning to the
     * previous screen.
     */
    private fun saveSelection() {
        for(number in selectedContactIds) {
            viewModel.setContactNotification(number, true)
        }

        requireActivity().onBackPressed()
    }

    /**
     * Reads the IsSingleContact and ContactNo arguments, clears any filter left in the
     * activity-scoped view model, and snapshots the allowed contacts before any row is built.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding =  ContactListBindingBase.inflate(layoutInflater)
        viewModel.setLoading(false)
        singleContact = requireArguments().getBoolean("IsSingleContact")
        contactNumber = requireArguments().getInt("ContactNo")
        viewModel.applyFilterString("")
        saveContactList = viewModel.getAllowedContacts()

        if(singleContact)
            binding.buttonLayout.visibility = View.GONE
        else
            binding.buttonLayout.visibility = View.VISIBLE

        // One worker thread does the contact queries, and the main-looper handler carries the
        // result back to the UI thread.
        executor = Executors.newSingleThreadExecutor()
        handler = Handler(Looper.getMainLooper())
        // Shows the dialog before the worker starts, because the worker may dismiss alertDialog.
        showProgressDialog()
        val toolbar = requireActivity().findViewById<Toolbar>(ViewIds2.toolbar)
        toolbar.setBackgroundResource(AppDrawableIds.toolbar)
        toolbar.setNavigationOnClickListener { goBack() }
        executor.execute {
            checkPermissionsAndLoad()
        }

        // Assigns this list before the adapter is built; refreshContactList later mutates this
        // same list.
        selectableContacts = ArrayList()
        binding.contactList.adapter = ContactAdapter(selectableContacts, adapterListener)
        layoutManager = LinearLayoutManager(requireContext())
        binding.contactList.layoutManager = layoutManager

        binding.searchContact.setOnQueryTextListener(object : SearchView.OnQueryTextListener {

            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            // Each keystroke stores the filter in the view model, and the observer below then
            // rebuilds the list.
            override fun onQueryTextChange(query: String): Boolean {
                updateVisibility = false
                viewModel.applyFilterString(query)
                return false
            }
        })

        // Is tied to viewLifecycleOwner, so refreshes stop once the view is destroyed.
        viewModel.getFilterUpdated().observe(viewLifecycleOwner, Observer {
            refreshContactList()
        })

        binding.addContactButton.setOnClickListener {
            saveSelection()
        }

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()

        // Stops the worker from taking new tasks; a query already running is not interrupted.
        executor.shutdown()
    }

    /**
     * Toggles the row's check state and adds or removes its number in selectedContactIds. It then
     * lets validateSelection enforce the limit of two before redrawing only that row.
     */
    override fun onSecondaryAction(position: Int, contact: ContactModel){
        selectableContacts[position].isCheckBoxChecked = !selectableContacts[position].isCheckBoxChecked!!

        if(selectableContacts[position].isCheckBoxChecked == true) {
            selectedContactIds.add(contact.number)
        } else {
            selectedContactIds.remove(contact.number)
        }

        validateSelection(selectedContactIds, position, contact)

        binding.contactList.adapter?.notifyItemChanged(position)
    }

    /**
     * Acts only in single-pick mode. The contact goes to slot 1 or 2 in the view model, and its
     * number is written to the previous back-stack entry's saved state as ContactNo1 or ContactNo2
     * before the screen closes.
     */
    override fun onPrimaryAction(position: Int, contact: ContactModel){
        if(singleContact) {
            if(contactNumber == 1) {
                viewModel.setJob(contact)
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "ContactNo1",
                    contact.number
                )
            } else {
                viewModel.setPendingJob(contact)
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "ContactNo2",
                    contact.number
                )
            }

            requireActivity().onBackPressed()
        }
    }

    override fun onTertiaryAction(position: Int, contact: ContactModel){
    }
}
