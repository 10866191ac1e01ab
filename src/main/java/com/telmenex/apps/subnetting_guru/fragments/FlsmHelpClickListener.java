/*
 * Sends clicks on the FLSM help button to the fragment's showHelp, which asks for confirmation
 * when gems allow.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;


class FlsmHelpClickListener implements View.OnClickListener
{
    final FlsmPracticeFragment owner;

    FlsmHelpClickListener(FlsmPracticeFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view)
    {
        owner.showHelp();
    }
}
