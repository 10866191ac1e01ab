/*
 * Handles the rate prompt's neutral button by switching the prompt off and saving that choice.
 */
package com.telmenex.apps.subnetting_guru;

import android.content.DialogInterface;

import com.telmenex.apps.subnetting_guru.core.AppPrefs;

class NoRateClickListener implements DialogInterface.OnClickListener {
    final AppPrefs appPreferences;
    final MainActivity activity;

    NoRateClickListener(MainActivity activity, AppPrefs appPreferences) {
        this.activity = activity;
        this.appPreferences = appPreferences;
    }

    @Override
    public void onClick(DialogInterface dialog, int id) {
        // With the flag false, maybeShowRatePrompt skips both the run count and the dialog on
        // every later resume.
        appPreferences.setRatePromptEnabled(false);
        appPreferences.saveChanges();
    }
}
