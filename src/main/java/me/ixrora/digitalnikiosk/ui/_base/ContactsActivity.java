/*
 * Base for screens that fill a phone field from the contacts app. pickContact remembers the field
 * and opens the picker, and onActivityResult accepts only an OK result for
 * Constants.REQUEST_PICK_CONTACT. contactPicked then reads the number, normalizes it and writes it
 * into the remembered field.
 */
package me.ixrora.digitalnikiosk.ui._base;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.widget.EditText;

import me.ixrora.digitalnikiosk.R;
import me.ixrora.digitalnikiosk.utils.Constants;
import me.ixrora.digitalnikiosk.utils.GoTo;

public class ContactsActivity extends BaseActivity {
    /**
     * Hides the inherited phoneNumber; this class sets and reads only its own field.
     */
    private EditText phoneNumber;

    @Override
    public void pickContact(EditText editTextPhone) {
        phoneNumber = editTextPhone;
        // The contacts screen must be started with Constants.REQUEST_PICK_CONTACT, or
        // onActivityResult treats the result as a failure.
        GoTo.contacts(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, or a result for any other request code, also shows the failure
        // message.
        if (resultCode == Activity.RESULT_OK && requestCode == Constants.REQUEST_PICK_CONTACT) {
            contactPicked(data);
        } else {
            showSnackBar(R.string.failed_to_pick_contact);
        }
    }

    protected void contactPicked(Intent data) {
        // Any failure along the way, such as null data, an empty cursor or a missing number
        // column, lands in the catch and shows the failure snackbar; the cursor is closed either
        // way.
        Cursor cursor = null;
        try {
            Uri uri = data.getData();
            cursor = getContentResolver()
                    .query(uri, null, null,
                            null, null);
            cursor.moveToFirst();
            int column = cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER);
            String phoneNumberFromBook = cursor.getString(column);
            // Strips spaces, parentheses and hyphens, then turns a +382 or 00382 prefix into a
            // leading 0. For example, "+382 67 123-456" becomes "+38267123456" and then
            // "067123456".
            phoneNumberFromBook = phoneNumberFromBook.replaceAll("\\s+","");
            phoneNumberFromBook = phoneNumberFromBook.replaceAll("\\(","");
            phoneNumberFromBook = phoneNumberFromBook.replaceAll("\\)","");
            phoneNumberFromBook = phoneNumberFromBook.replaceAll("-","");
            if (phoneNumberFromBook.startsWith("+382")) {
                phoneNumberFromBook = phoneNumberFromBook.replace("+382", "0");
            }
            else if (phoneNumberFromBook.startsWith("00382")) {
                phoneNumberFromBook = phoneNumberFromBook.replaceFirst("00382", "0");
            }
            phoneNumber.setText(phoneNumberFromBook);
        } catch (Exception e1) {
            e1.printStackTrace();
            showSnackBar(R.string.failed_to_pick_contact);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
}
