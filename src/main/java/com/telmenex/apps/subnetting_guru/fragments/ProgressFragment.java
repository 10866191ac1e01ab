/*
 * Shows progress bars for the four sections on each resume. Each bar reads that section's stored
 * position and draws it against the section's total. The basic skills bar always updates, while
 * the FLSM, VLSM and supernetting cards are made visible only when the store reports the matching
 * feature. Nothing here hides a card again.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;


public class ProgressFragment extends Fragment {

    private ProgressBar basicSkillsBar;
    private TextView basicSkillsText;
    private ProgressBar flsmBar;
    private TextView flsmText;
    private ProgressBar vlsmBar;
    private TextView vlsmText;
    private TextView supernettingText;
    private ProgressBar supernettingBar;
    private CardView flsmCard;
    private CardView vlsmCard;
    private CardView supernettingCard;
    private int basicCount;
    private int flsmCount;
    private int vlsmCount;
    private int supernettingCount;
    private Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_progress, container, false);
        basicSkillsBar = view.findViewById(R.id.basicSkillsProgress);
        basicSkillsText = view.findViewById(R.id.basicSkillsProgressText);
        flsmCard = view.findViewById(R.id.flsmCard);
        flsmBar = view.findViewById(R.id.flsmProgress);
        flsmText = view.findViewById(R.id.flsmProgressText);
        vlsmCard = view.findViewById(R.id.vlsmCard);
        vlsmBar = view.findViewById(R.id.vlsmProgress);
        vlsmText = view.findViewById(R.id.vlsmProgressText);
        supernettingCard = view.findViewById(R.id.supernettingCard);
        supernettingBar = view.findViewById(R.id.supernettingProgress);
        supernettingText = view.findViewById(R.id.supernettingProgressText);
        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
    }

    private void updateBasicSkills()
    {
        // The 1000 matches the basic drill's length, so a stored position of 250 reads 250/1000.
        int target = 1000;
        basicSkillsBar.setMax(target);
        basicSkillsBar.setProgress(basicCount);
        basicSkillsText.setText(basicCount+"/"+target);
    }

    private void updateFlsm()
    {
        flsmCard.setVisibility(View.VISIBLE);
        // The 7 matches the seven FLSM exercises.
        int target = 7;
        flsmBar.setMax(target);
        flsmBar.setProgress(flsmCount);
        flsmText.setText(flsmCount+"/"+target);
    }

    private void updateVlsm()
    {
        vlsmCard.setVisibility(View.VISIBLE);
        // The bar is limited to its maximum, while the text still shows the raw stored count.
        int target = 7;
        vlsmBar.setMax(target);
        vlsmBar.setProgress(vlsmCount);
        vlsmText.setText(vlsmCount+"/"+target);
    }

    private void updateSupernetting()
    {
        supernettingCard.setVisibility(View.VISIBLE);
        // Supernetting is drawn against a total of 10.
        int target = 10;
        supernettingBar.setMax(target);
        supernettingBar.setProgress(supernettingCount);
        supernettingText.setText(supernettingCount+"/"+target);
    }

    @Override
    public void onResume()
    {
        super.onResume();
        AppPrefs prefs = AppPrefs.getInstance(context);
        // Each drill stores the index of the question it is on, so that index equals the number of
        // questions passed.
        basicCount = prefs.getCurrentIpElement();
        flsmCount = prefs.getCurrentFlsm();
        vlsmCount = prefs.getCurrentVlsm();
        supernettingCount = prefs.getCurrentSupernetting();
        updateBasicSkills();
        // The feature keys are the ones ConfirmDialogListener passes to unlockFeature.
        if(prefs.hasFeature("flsm")) updateFlsm();
        if(prefs.hasFeature("vlsm")) updateVlsm();
        if(prefs.hasFeature("supernetting")) updateSupernetting();
    }
}
