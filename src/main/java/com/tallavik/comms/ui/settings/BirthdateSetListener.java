/*
 * Receives the date chosen in the birthdate picker, stores day, month and year on ProfileActivity,
 * then asks it to redraw the date; month arrives zero-based from DatePicker, so January is 0.
 */
package com.tallavik.comms.ui.settings;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Listener for when a new birthdate is chosen.
 * 
 */
final class BirthdateSetListener implements DatePickerDialog.OnDateSetListener
{
    final ProfileActivity profileActivity;

    BirthdateSetListener(ProfileActivity a)
    {
        profileActivity = a;
    }

    @Override
    public final void onDateSet(DatePicker picker, int year, int month, int day)
    {

        profileActivity.birthDay = day;
        profileActivity.birthMonth = month;
        profileActivity.birthYear = year;
        profileActivity.updateBirthdate(day, month, year);
    }
}
