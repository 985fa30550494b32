/*
 * Shows the anti-theft emergency contact list and lets the user remove entries or open the
 * add-contact screen. When the view is created, a progress dialog appears and device contacts with
 * phone numbers are read on a single background thread. That thread then posts back to the main
 * thread to dismiss the dialog and rebuild the rows. Rows come from the view model's allowed
 * numbers, matched by exact number against the loaded contacts, with a bare-number row when
 * nothing matches. The add button is enabled only while fewer than two rows exist.
 */
package com.bratavio.platform.antitheft.ui

import android.Manifest
import android.annotation.SuppressLint
import android.app.AlertDialog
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
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bratavio.core.AppDrawableIds
import com.bratavio.core.ContactActionListener
import com.bratavio.core.ContactAdapter
import com.bratavio.core.ContactBlocker
import com.bratavio.core.ContactDrawableRes
import com.bratavio.core.ContactListBindingBase
import com.bratavio.core.ContactModel
import com.bratavio.core.ContactViewModel
import com.bratavio.core.LayoutIds2
import com.bratavio.core.StringIds3
import com.bratavio.core.UiUtil
import com.bratavio.core.ViewIds2
import com.bratavio.platform.antitheft.viewmodel.AntiTheftViewModel
import com.bratavio.platform.features.FeatureChecker
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

class AntiTheftEmergencyContactFragment : Fragment(), ContactActionListener {

    private lateinit var binding: ContactListBindingBase
    /**
     * Filled on the executor thread by loadDeviceContacts and read on the main thread only after
     * the posted refresh runs.
     */
    private var contacts: MutableList<ContactModel> = mutableListOf()
    /**
     * Numbers already added to contacts, so a number shared by several contacts is kept only for
     * the first one in display-name order.
     */
    private var contactNumbers: MutableList<String> = mutableListOf()
    private val contactListener: ContactActionListener = this
    private lateinit var alertDialog: AlertDialog
    private lateinit var executor: ExecutorService
    private lateinit var handler: Handler
    /**
     * The same list instance is handed to the adapter, so the clear and add calls in
     * refreshContactList and the removeAt in onTertiaryAction change what the adapter shows.
     */
    private var contactItems: MutableList<ContactViewModel> = mutableListOf()
    private lateinit var layoutManager: RecyclerView.LayoutManager

    /**
     * Scoped to the activity, so this screen and the add-contact screen share one
     * AntiTheftViewModel.
     */
    private val viewModel: AntiTheftViewModel by activityViewModels()

    override fun onPrimaryAction(position: Int, contactInfo: ContactModel) {}

    override fun onSecondaryAction(position: Int, contactInfo: ContactModel) {}

    @SuppressLint("NotifyDataSetChanged")
    override fun onTertiaryAction(position: Int, contactInfo: ContactModel) {
        // childCount counts the row views attached to the RecyclerView, and removal is refused
        // only when it is one and ContactBlocker reports no multiple contacts.
        if (binding.contactList != null && binding.contactList.childCount == 1 && !ContactBlocker().hasMultipleContacts()) {
            UiUtil.makeToast(
                getString(
                    StringIds3.remove_contact_error
                ),
                Toast.LENGTH_SHORT
            )
        } else {
            // Turns off the number's notification flag in the view model before the row leaves the
            // local list.
            viewModel.setContactNotification(contactInfo.number, false)

            contactItems.removeAt(position)

            binding.contactList.adapter?.let {
                it.notifyItemRemoved(position)
                // The full rebind after the removal notice makes every remaining row bind again
                // against the shifted list.
                it.notifyDataSetChanged()
            }
            updateAddButtonState(contactItems.size)
        }
    }

    private fun updateAddButtonState(currentSize: Int) {
        // Enabled for 0 or 1 rows and disabled from 2 on, so removing one of two rows turns the
        // button back on.
        binding.addContactButton.isEnabled = (currentSize < 2)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ContactListBindingBase.inflate(inflater, container, false)
        viewModel.setLoading(false)
        viewModel.setFeatureEnabled(false)

        // A fresh executor for each view, shut down in onDestroyView.
        executor = Executors.newSingleThreadExecutor()
        handler = Handler(Looper.getMainLooper())
        showProgressDialog()
        executor.execute { loadContactsInBackground() }
        // Replaced before the adapter is built, and the refresh that reads it only runs later on
        // the main thread.
        contactItems = mutableListOf()
        layoutManager = LinearLayoutManager(requireContext())

        val toolbar = requireActivity().findViewById<Toolbar>(ViewIds2.toolbar)
        toolbar.setNavigationIcon(AppDrawableIds.arrow_back)
        toolbar.setBackgroundResource(AppDrawableIds.toolbar)
        toolbar.setNavigationOnClickListener { onNavigationBack(it) }

        binding.contactList.apply {
            adapter = ContactAdapter(contactItems, contactListener)
            // Qualified because inside apply a bare layoutManager would name the RecyclerView's
            // own property.
            layoutManager = this@AntiTheftEmergencyContactFragment.layoutManager
        }

        // Handle add contact button click
        val bundle = Bundle()
        // Passed to the add-contact destination together with the navigation action.
        bundle.putBoolean("IsSingleContact", false)
        binding.addContactButton.setOnClickListener { onAddContactClick(bundle, it) }
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets a running load finish but marks the executor shut down, which
        // loadContactsInBackground checks before posting the refresh.
        executor.shutdown()
    }

    @SuppressLint("NotifyDataSetChanged")
    private fun refreshContactList() {
        contactItems.clear()
        // Declared outside the loop, so a match from an earlier allowed number carries into the
        // next pass until it is replaced.
        var contactViewModel: ContactViewModel? = null
        for (contactNumber in viewModel.getAllowedContacts()) {
            for (contactInfo in contacts) {
                if (contactNumber == contactInfo.number) {
                    contactViewModel = ContactViewModel(contactInfo, null, true)
                    break
                }
            }
            if (contactViewModel != null) {
                // Replaces a match carried over from the previous number. Example: allowed [A, B]
                // where only A is a device contact; for B the inner loop finds nothing,
                // contactViewModel still holds A's row, and B gets a row using B as id, name and
                // number.
                if (contactNumber != contactViewModel.contactInfo.number) {
                    contactViewModel = ContactViewModel(
                        ContactModel(
                            contactNumber,
                            null,
                            contactNumber,
                            contactNumber
                        ), null, true
                    )
                }
            }
            // Reached only while no number so far has found a match.
            if (contactViewModel == null) {
                contactViewModel = ContactViewModel(
                    ContactModel(
                        contactNumber,
                        null,
                        contactNumber,
                        contactNumber
                    ), null, true
                )
            }
            contactItems.add(contactViewModel!!)
        }
        binding.contactList.adapter?.let {
            it.notifyDataSetChanged()
        }
        updateAddButtonState(contactItems.size)
    }

    private fun showProgressDialog() {
        val builder = AlertDialog.Builder(context)
        val inflater = layoutInflater
        val dialogView: View = inflater.inflate(LayoutIds2.progress_popup, null)
        builder.setView(dialogView)
        // Cannot be dismissed by the user and stays up until dismissDialogAndRefresh runs.
        builder.setCancelable(false)
        alertDialog = builder.create()
        alertDialog.window?.setBackgroundDrawableResource(AppDrawableIds.popup_background)
        alertDialog.show()
    }

    @SuppressLint("Range", "Recycle")
    private fun loadDeviceContacts() {
        // Both permissions are required; without them contacts stays empty and every allowed
        // number is shown as a bare-number row.
        if (FeatureChecker.hasPermission(Manifest.permission.READ_CONTACTS) && FeatureChecker.hasPermission(Manifest.permission.WRITE_CONTACTS)
        ) {
            val contentResolver = requireContext().contentResolver
            val cursor: Cursor? = contentResolver.query(
                ContactsContract.Contacts.CONTENT_URI,
                null,
                null,
                null,
                ContactsContract.Contacts.DISPLAY_NAME + " ASC"
            )
            if (cursor != null && cursor.count > 0) {
                while (cursor.moveToNext()) {
                    val contactId: String =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts._ID))
                    var contactName: String? =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val photoUri: String? =
                        cursor.getString(cursor.getColumnIndex(ContactsContract.Contacts.PHOTO_URI))

                    // One phone query per contact, selected by CONTACT_ID, so a contact with
                    // several numbers adds several entries.
                    val phones = contentResolver.query(
                        ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                        null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?",
                        arrayOf(contactId),
                        null
                    )

                    while (phones != null && phones.moveToNext()) {
                        val phoneNumber: String =
                            phones.getString(phones.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))

                        // Removes spaces, then parentheses and hyphens, so "(555) 123-4567"
                        // becomes "5551234567" while a leading "+" stays; refreshContactList
                        // compares these strings exactly.
                        val cleanedPhoneNumber = phoneNumber.replace(" ", "")
                        val finalPhoneNumber =
                            cleanedPhoneNumber.replace("(", "").replace(")", "").replace("-", "")

                        // A contact without a display name is stored with an empty name.
                        if (contactName == null) contactName = ""

                        // Skips a number already taken from an earlier contact.
                        if (!contactNumbers.contains(finalPhoneNumber)) {
                            if (photoUri != null) {
                                contacts.add(
                                    ContactModel(
                                        contactId,
                                        Uri.parse(photoUri),
                                        contactName,
                                        finalPhoneNumber
                                    )
                                )
                            } else {
                                // Without a photo, the URI points at a drawable bundled in this
                                // app's package.
                                contacts.add(
                                    ContactModel(
                                        contactId, Uri.parse("android.resource://" + requireActivity().packageName + "/" + ContactDrawableRes.ic_contact_person),
                                        contactName, finalPhoneNumber
                                    )
                                )
                            }
                            contactNumbers.add(finalPhoneNumber);
                        }
                    }
                    phones?.close()
                }
            }
            cursor?.close()
        }
    }

    private fun loadContactsInBackground() {
        loadDeviceContacts()
        // Skips the main-thread refresh when the view was destroyed during the load.
        if (!executor.isShutdown) {
            handler.post { dismissDialogAndRefresh() }
        }
    }

    private fun dismissDialogAndRefresh() {
        // Runs on the main looper, so the dialog and RecyclerView are touched only from the UI
        // thread.
        alertDialog.dismiss()
        refreshContactList()
    }

    private fun onNavigationBack(view: View) {
        // Clears the loading flag before handing the back press to the activity.
        viewModel.setLoading(false)
        activity?.onBackPressed()
    }

    private fun onAddContactClick(bundle: Bundle, view: View) {
        // Opens the add-contact screen with the bundle built in onCreateView.
        NavHostFragment.findNavController(this).navigate(
            ViewIds2.action_nav_anti_theft_emergency_contact_to_nav_anti_theft_add_contact,
            bundle
        )
    }
}
