package com.tallavik.rzremoteapp;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;
import android.util.Log;

public class Utilities {
    public static String GetContactNameFromNumber(Context context, String number) {

        String contactName = null;

        // define the columns I want the query to return
        String[] projection = new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID};

        Uri uri = Uri.withAppendedPath(
                ContactsContract.CommonDataKinds.Phone.CONTENT_FILTER_URI,
                Uri.encode(number));
        Uri contact = ContactsContract.Data.getContactLookupUri(
                context.getContentResolver(), uri);
        if (contact != null) {
            Cursor cursor = context.getContentResolver().query(
                    contact,
                    projection,
                    null, null, null);

            if (cursor.moveToFirst()) {
                String contactId = cursor.getString(cursor.getColumnIndex(ContactsContract.PhoneLookup._ID));
                Log.d("rzremoteapp", "GetContactNameFromNumber(), contactId = " + contactId);
                contactName = cursor.getString((cursor.getColumnIndex(ContactsContract.PhoneLookup.DISPLAY_NAME)));
            }
        }

        return contactName;
    }

    public static String GetContactIdFromPhoneNumber(Context context, String phoneNumber) {

        Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI,
                Uri.encode(phoneNumber));
        String[] projection = new String[] {
                ContactsContract.PhoneLookup.DISPLAY_NAME,
                ContactsContract.PhoneLookup._ID};
        Cursor cFetch = context.getContentResolver().query(uri,
                projection, null, null, null);
        String contactId = "";
        if (cFetch.moveToFirst()) {
            cFetch.moveToFirst();
            contactId = cFetch.getString(cFetch.getColumnIndex(ContactsContract.PhoneLookup._ID));
        }
        System.out.println(contactId);
        Log.d("rzremoteapp", "contactId = " + contactId);
        return contactId;
    }

    public static String GetContactNameFromEmail(Context context, String email) {

        String contactName = null;

        // define the columns I want the query to return
        String[] projection = new String[] {
                ContactsContract.Contacts.DISPLAY_NAME};

        Uri uri = Uri.withAppendedPath(
                ContactsContract.CommonDataKinds.Email.CONTENT_FILTER_URI,
                Uri.encode(email));
        Uri contact = ContactsContract.Data.getContactLookupUri(
                context.getContentResolver(), uri);
        if (contact != null) {
            Cursor cursor = context.getContentResolver().query(
                    contact,
                    projection,
                    null, null, null);

            if (cursor.moveToFirst()) {
                contactName = cursor.getString((cursor.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)));
            }
        }

        return contactName;
    }

    public static String GetContactsAsXml(Context context) {
        StringBuilder result = new StringBuilder();
        StringBuilder contact;

        result.append("<Contacts>\n");

        ContentResolver cr = context.getContentResolver();
        Cursor cur = cr.query(ContactsContract.Contacts.CONTENT_URI, null, null, null, null);
        while (cur.moveToNext()) {
            contact = new StringBuilder();
            contact.append("  <Contact>\n");
            String id = cur.getString(cur.getColumnIndex(ContactsContract.Contacts._ID));
            String name = cur.getString(cur.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME));

            contact.append("    <Name>" + Sanitize(name) + "</Name>\n");

            // Get phone numbers for contact
            Cursor pCur = cr.query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = " + id, null, null);
            String phone;
            String phoneType;
            while (pCur.moveToNext()) {
                phone = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                phoneType = "other";
                int type = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.TYPE));
                switch (type) {
                    case ContactsContract.CommonDataKinds.Phone.TYPE_HOME:
                        phoneType = "home";
                        break;

                    case ContactsContract.CommonDataKinds.Phone.TYPE_MOBILE:
                        phoneType = "mobile";
                        break;

                    case ContactsContract.CommonDataKinds.Phone.TYPE_WORK:
                        phoneType = "work";
                        break;
                }

                contact.append("    <Phone type=\"" + phoneType + "\">" + Sanitize(phone) + "</Phone>\n");
            }
            pCur.close();

            // Get Email for contact
            pCur = cr.query(ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                    ContactsContract.CommonDataKinds.Email.CONTACT_ID + " = " + id, null, null);
            String email;
            String emailType;
            while (pCur.moveToNext()) {
                email = pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.DATA));
                emailType = "other";
                int type = pCur.getInt(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Email.TYPE));
                switch (type) {
                    case ContactsContract.CommonDataKinds.Email.TYPE_HOME:
                        emailType = "home";
                        break;

                    case ContactsContract.CommonDataKinds.Email.TYPE_WORK:
                        emailType = "work";
                        break;

                    case ContactsContract.CommonDataKinds.Email.TYPE_MOBILE:
                        emailType = "mobile";
                        break;
                }
                contact.append("    <Email type=\"" + emailType + "\">" + Sanitize(email) + "</Email>\n");
            }
            pCur.close();

            contact.append("  </Contact>\n");

            // Commit the contact to the result
            result.append(contact);
        }

        cur.close();

        result.append("</Contacts>\n");

        return result.toString();
    }

    private static String Sanitize(String input) {
        return input.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
