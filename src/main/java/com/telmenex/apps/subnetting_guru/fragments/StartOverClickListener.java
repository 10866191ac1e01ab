/*
 * Sends taps on the start-over button to restartSection on its SectionCompletedFragment.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

class StartOverClickListener implements View.OnClickListener {
    final SectionCompletedFragment fragment;

    StartOverClickListener(SectionCompletedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.restartSection();
    }
}
