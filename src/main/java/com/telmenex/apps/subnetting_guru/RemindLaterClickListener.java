/*
 * Handles the rate prompt's "Not now" button by setting the run count back to 5.
 */
package com.telmenex.apps.subnetting_guru;

import android.content.DialogInterface;

import com.telmenex.apps.subnetting_guru.core.AppPrefs;

class RemindLaterClickListener implements DialogInterface.OnClickListener {
    final MainActivity activity;
    final AppPrefs appPreferences;

    RemindLaterClickListener(MainActivity activity, AppPrefs appPreferences) {
        this.activity = activity;
        this.appPreferences = appPreferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // This overwrites the 7 saved when the dialog appeared, so the count climbs 5→10 and the
        // prompt shows on the sixth resume.
        appPreferences.setRunCounts(5);
        appPreferences.saveChanges();
    }
}
