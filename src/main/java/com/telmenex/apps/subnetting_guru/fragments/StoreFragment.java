/*
 * Store screen with purchase cards for FLSM, VLSM and supernetting. onAttach keeps the context.
 * onCreateView finds the three cards and attaches a separate listener to each. onResume then gets
 * AppPrefs and hides the card of every feature that is already unlocked. showUnlockDialog asks for
 * confirmation with a feature-specific title and icon, and it passes the lowercase section name to
 * ConfirmDialogListener. finishUnlock asks the host to refresh its gem counter and drawer items.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;

/**
 * Store screen with one purchase card per lockable feature. The host context must be an
 * ActivityCallbacks, because finishUnlock casts it.
 */
public class StoreFragment extends Fragment {
    Context context;
    CardView supernettingCard, vlsmCard, flsmCard;
    AppPrefs prefs;
    @Override
    public void onResume() {
        super.onResume();
        // prefs is first set here. onResume runs after onCreateView, so the cards exist when
        // updateCardVisibility uses them.
        prefs = AppPrefs.getInstance(context);
        updateCardVisibility();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_store, container, false);
        flsmCard = view.findViewById(R.id.flsm_purchase);
        vlsmCard = view.findViewById(R.id.vlsm_purchase);
        supernettingCard = view.findViewById(R.id.supernetting_purchase);
        setupListeners();
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for AppPrefs, the dialog builder and the ActivityCallbacks casts in finishUnlock.
        this.context = context;
    }

    public void setupListeners(){
        flsmCard.setOnClickListener(new ChoiceOneListener(this));
        vlsmCard.setOnClickListener(new ChoiceTwoListener(this));
        supernettingCard.setOnClickListener(new ChoiceThreeListener(this));
    }

    // featureId: 1 = FLSM, 2 = VLSM, 3 = Supernetting
    public void showUnlockDialog(int featureId){
        // These defaults stay in place for a featureId outside 1 to 3, which gives an empty title,
        // no icon and an empty section name.
        String section = "";
        String exerciseType = "";
        int drawable = 0;
        switch(featureId){
            case 1:
                exerciseType = "FLSM";
                section = "flsm";
                drawable = R.drawable.flsm;
                break;
            case 2:
                exerciseType = "VLSM";
                section = "vlsm";
                drawable = R.drawable.vlsm;
                break;
            case 3:
                exerciseType = "Supernetting";
                section = "supernetting";
                drawable = R.drawable.supernetting;
                break;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(exerciseType);
        builder.setIcon(drawable);
        builder.setMessage(R.string.spend10unlockquestion);
        builder.setNegativeButton(R.string.no, null);
        // The section name given here is the lowercase feature name that hasFeature and
        // updateCardVisibility check.
        builder.setPositiveButton(R.string.yes, new ConfirmDialogListener(this, section));
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Both casts rely on the context that onAttach stored.
     */
    public void finishUnlock(){
        ((ActivityCallbacks)context).updateGemsCounter();
        ((ActivityCallbacks)context).updateDrawerItems();
    }

    public void updateCardVisibility(){
        // Checks the "flsm_feature" flag through hasFeature. This method only hides cards, so a
        // card stays hidden for the rest of this view once it is gone.
        if(prefs.hasFeature("flsm")){
            flsmCard.setVisibility(View.GONE);
        }
        if(prefs.hasFeature("vlsm")){
            vlsmCard.setVisibility(View.GONE);
        }
        if(prefs.hasFeature("supernetting")){
            supernettingCard.setVisibility(View.GONE);
        }
    }
}
