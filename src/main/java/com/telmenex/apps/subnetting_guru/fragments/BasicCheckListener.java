/*
 * Keeps the basic skills fragment for the listener's lifetime and turns every tap into
 * checkAnswer, so all checking and button disabling stay in the fragment.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;

class BasicCheckListener implements View.OnClickListener {

    final BasicSkillsFragment fragment;

    BasicCheckListener(BasicSkillsFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The clicked view is ignored and the call is passed straight to the fragment.
     */
    @Override
    public void onClick(View view) {
        fragment.checkAnswer();
    }
}
