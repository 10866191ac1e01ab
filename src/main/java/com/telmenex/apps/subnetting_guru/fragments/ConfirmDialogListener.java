/*
 * Confirms a store purchase by spending 10 gems. Only when spendGems reports success does it
 * unlock the feature under key, refresh the cards and finish the unlock.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.DialogInterface;

class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    final StoreFragment owner;
    final String key;

    ConfirmDialogListener(StoreFragment fragment, String featureKey)
    {
        this.owner = fragment;
        this.key = featureKey;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i)
    {
        if(owner.prefs.spendGems(10)){
            owner.prefs.unlockFeature(key);
            owner.updateCardVisibility();
            owner.finishUnlock();
        }
    }
}
