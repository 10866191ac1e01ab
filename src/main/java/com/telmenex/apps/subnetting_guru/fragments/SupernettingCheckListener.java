/*
 * The tapped view is not used. Repeat taps are stopped only by the fragment disabling checkButton,
 * which SupernettingNextRunnable re-enables.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

/**
 * Forwards a click to checkAnswer on the supernetting fragment.
 */
class SupernettingCheckListener implements View.OnClickListener {
    final SupernettingPracticeFragment fragment;

    SupernettingCheckListener(SupernettingPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkAnswer();
    }
}
