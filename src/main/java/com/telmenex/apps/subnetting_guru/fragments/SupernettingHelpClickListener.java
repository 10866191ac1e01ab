/*
 * The tapped view is unused. Whatever showHelp decides, such as which dialog to open, stays in the
 * fragment.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

/**
 * Forwards a click to showHelp on the supernetting fragment.
 */
class SupernettingHelpClickListener implements View.OnClickListener {
    final SupernettingPracticeFragment fragment;

    SupernettingHelpClickListener(SupernettingPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.showHelp();
    }
}
