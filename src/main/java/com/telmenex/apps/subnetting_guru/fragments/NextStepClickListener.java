package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

/**
 * Forwards a click to checkAnswer on the supernetting fragment.
 */
class NextStepClickListener implements View.OnClickListener {
    final SupernettingPracticeFragment fragment;

    NextStepClickListener(SupernettingPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.checkAnswer();
    }
}
