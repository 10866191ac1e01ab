/*
 * Handles the rate prompt's positive button by opening the app's store listing and then switching
 * the prompt off.
 */
package com.telmenex.apps.subnetting_guru;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import com.telmenex.apps.subnetting_guru.core.AppPrefs;

class RateClickListener implements DialogInterface.OnClickListener {
    final AppPrefs appPreferences;
    final MainActivity activity;

    RateClickListener(MainActivity activity, AppPrefs appPreferences) {
        this.activity = activity;
        this.appPreferences = appPreferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        try {
            // A market: URI needs an installed store app to handle ACTION_VIEW, and startActivity
            // throws ActivityNotFoundException when none does.
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=com.example.apps.subnetting_guru")));
        } catch (ActivityNotFoundException e) {
            // No store app on this device; the choice is still saved below.
        }
        // This runs whether or not the store could be opened, so the prompt never returns after a
        // "sure".
        appPreferences.setRatePromptEnabled(false);
        appPreferences.saveChanges();
    }
}
