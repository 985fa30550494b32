/*
 * Formats a product key as the user types into an EditText. Only letters and digits are kept, they
 * are upper-cased, the letter O becomes the digit 0, and the separator is inserted after every
 * partLength characters. Key length, part count and separator are read from string resources when
 * the watcher is built. beforeTextChanged records where a deletion or insertion happened.
 * afterTextChanged then rewrites the whole text and places the cursor, while the updating flag
 * stops that rewrite from re-entering the watcher.
 */
package com.bratavio.core;

import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

public class ProductKeyWatcher implements TextWatcher {
    public final String separator = AppController.getInstance().getContext().getString(StringRes2.product_key_separator);
    public final int keyLength = Integer.parseInt(AppController.getInstance().getContext().getString(StringRes2.product_key_length));
    public final int keyParts = Integer.parseInt(AppController.getInstance().getContext().getString(StringRes2.product_key_parts));
    /**
     * With keyLength 20, keyParts 4 and a one-character separator, maxLength is 3 * 1 + 20 = 23.
     */
    public final int maxLength = ((keyParts - 1) * separator.length()) + keyLength;
    /**
     * Integer division drops any remainder. keyLength must be at least keyParts, or partLength is
     * 0 and the modulo in format throws ArithmeticException.
     */
    public final int partLength = keyLength / keyParts;
    private EditText editText;
    //keep track of cursor position
    private int cursorPosition;
    //used to determine whether user is deleting or inserting
    private boolean deleting;
    private boolean formatPending = false;
    private int selectionBefore;
    private boolean updating;
    private int removedAt;

    public ProductKeyWatcher(EditText editText) {
        super();
        this.editText = editText;
        if (editText != null) {
            InputFilter[] filters = editText.getFilters();
            InputFilter[] newFilters = new InputFilter[filters.length + 2];
            System.arraycopy(filters, 0, newFilters, 0, filters.length);

            // The length filter and the all-caps filter are appended after the field's existing
            // filters, so those filters keep running.
            newFilters[newFilters.length - 2] = new InputFilter.LengthFilter(maxLength);
            newFilters[newFilters.length - 1] = new InputFilter.AllCaps();
            this.editText.setFilters(newFilters);
        }
    }


    /**
     * Copies the letters and digits of input, inserting separators. It moves cursorPosition
     * forward one step per appended character until it reaches position. Example with partLength
     * 5: input "abcde1" with position 6 gives "ABCDE-1". The separator lands when the builder is 6
     * long, which equals the input length, so position becomes 7 and the cursor ends at 7.
     */
    private String format(String input, int position) {
        cursorPosition = 0;
        StringBuilder stringBuilder = new StringBuilder(maxLength +
                separator.length());
        int currentLength = 0;
        boolean insertSeparator = false;
        for (int i = 0; i < input.length(); i++) {
            char current = input.charAt(i);
            if (Character.isDigit(current) || Character.isLetter(current)) {
                if (insertSeparator) {
                    stringBuilder.append(separator);
                    // The output so far is exactly as long as the input, so position is raised by
                    // one to let the cursor move past the separator just added.
                    if (stringBuilder.length() == input.length()) {
                        ++position;
                    }
                    advanceCursor(position);
                }

                // the letter O is taken as the digit zero
                if ("O".equals("" + current) || "o".equals("" + current)) {
                    current = '0';
                }


                stringBuilder.append(Character.toUpperCase(current));
                ++currentLength;


                insertSeparator = currentLength % partLength == 0;

                advanceCursor(position);
            }
        }//end_for i

        if (deleting && (currentLength % partLength == 0)) {
            if (stringBuilder.length() == cursorPosition) {
                ++position;
            }
            stringBuilder.append(separator);
            advanceCursor(position);
        }

        // Both cursor and text are clamped to maxLength, matching the length filter installed on
        // the field.
        cursorPosition = (cursorPosition < maxLength) ? cursorPosition : maxLength;

        return stringBuilder.substring(0, (stringBuilder.length() < maxLength) ? (stringBuilder.length()) : maxLength);
    }

    private void advanceCursor(int cursorPos) {
        if (cursorPosition < cursorPos) {
            ++cursorPosition;
        }
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {

        if (updating) {
            return;
        }

        //flag used to avoid nested calls coming from this listener
        updating = true;

        // Read before formatting, because format derives cursorPosition from it.
        int position = Selection.getSelectionStart(editable);
        String text = format(editable.toString(), position);

        //replace the text with the formatted string
        if (editText != null) {
            // The watcher stays registered; the updating flag is what silences the callbacks fired
            // by the clear and append below.
            editText.removeTextChangedListener(this);
            editText.addTextChangedListener(this);
            int len = editText.length();
            Editable mEditable = editText.getText();
            Selection.setSelection(mEditable, len);
            mEditable.clear();
            mEditable.append(text);

            // After a deletion, the cursor goes one before where it was when the deletion started.
            // After an insertion inside the key, it goes just past the insertion point. With a
            // one-character separator, keyLength + keyParts - 1 equals maxLength, e.g. 20 + 4 - 1
            // = 23.
            if (selectionBefore != 0 && selectionBefore <= mEditable.length() && formatPending) {
                //place cursor one position before where the text was deleted
                Selection.setSelection(mEditable, selectionBefore - 1);
            } else if (removedAt != -1 && removedAt < keyLength + keyParts - 1 &&
                    removedAt + 1 < mEditable.length()) {
                //place cursor after the inserted character
                Selection.setSelection(mEditable, removedAt + 1);
            }
        } else {
            // With no EditText, the Editable itself is rewritten and the cursor goes to the
            // position computed by format.
            editable.clear();
            editable.append(text);
            Selection.setSelection(editable, cursorPosition);
        }
        updating = false;
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

        if (updating) {
            return;
        }

        // Reset on every edit so a value left from an earlier edit cannot steer cursor placement.
        formatPending = false;
        removedAt = -1;
        // after == 0 means characters are being removed with nothing replacing them. The selection
        // start is saved so the cursor can be put back one place before it.
        if (after == 0) {
            deleting = false;
            String delete = charSequence.subSequence(start, start + count).toString();

            boolean deletingSeparator = delete.equals(separator);

            formatPending = true;
            selectionBefore = Selection.getSelectionStart(charSequence);
        } else if (start < editText.getText().length()) {
            removedAt = Selection.getSelectionStart(charSequence);
        }

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
