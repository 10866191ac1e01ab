/*
 * Opens the store's unlock dialog for choice 2 when the user has at least 10 gems; otherwise it
 * shows the not-enough-gems alert.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.view.View;


class ChoiceTwoListener implements View.OnClickListener
{
    final StoreFragment owner;
    ChoiceTwoListener(StoreFragment fragment)
    {
        this.owner = fragment;
    }
    @Override
    public void onClick(View view)
    {
        if(owner.prefs.getGems()>=10){
            owner.showUnlockDialog(2);
        }else{
            owner.prefs.showNotEnoughGemsAlert(owner.context);
        }
    }
}
