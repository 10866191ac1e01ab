/*
 * Opens the store's unlock dialog for choice 3 when the user has at least 10 gems; otherwise it
 * shows the not-enough-gems alert.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;


class ChoiceThreeListener implements View.OnClickListener
{
    final StoreFragment owner;

    ChoiceThreeListener(StoreFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void onClick(View view)
    {
        if(owner.prefs.getGems()>=10){
            owner.showUnlockDialog(3);
        }else{
            owner.prefs.showNotEnoughGemsAlert(owner.context);
        }
    }
}
