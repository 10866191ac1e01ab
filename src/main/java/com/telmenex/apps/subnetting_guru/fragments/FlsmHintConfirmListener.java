/*
 * Handles the FLSM hint confirmation by writing owner.expectedAnswer into owner.answerField. The
 * which argument is ignored, and nothing at all changes when spendGems(1) returns false.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.DialogInterface;


class FlsmHintConfirmListener implements DialogInterface.OnClickListener
{
    final FlsmPracticeFragment owner;

    FlsmHintConfirmListener(FlsmPracticeFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        // Fills in the answer only when one gem was actually spent. The cached balance is then
        // refreshed.
        if(owner.progressStore.spendGems(1))
        {
            // setText also fires the answer watcher, so a shown error is cleared.
            owner.answerField.setText(owner.expectedAnswer);
            owner.hintCount = owner.progressStore.getGems();
            owner.updateGemsCounter();
        }
    }
}
