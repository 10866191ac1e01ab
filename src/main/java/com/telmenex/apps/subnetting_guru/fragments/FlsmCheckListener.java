/*
 * Sends clicks on the FLSM check button to the fragment's checkAnswer, which compares the typed
 * answer.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;


class FlsmCheckListener implements View.OnClickListener
{
    final FlsmPracticeFragment owner;

    FlsmCheckListener(FlsmPracticeFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.checkAnswer();
    }
}
