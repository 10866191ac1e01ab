package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.MainActivity;

public class FreeGemsFragment extends Fragment {
    CardView videoCard;
    MainActivity activity;

    @Override
    public void O() {
        super.O();
        // Relies on activity having been set in onAttach, and refreshes the gem count every time
        // this runs.
        activity.updateGemCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_gems, container, false);
        videoCard = (CardView) view.findViewById(R.id.rewardedVideoCard);
        videoCard.setOnClickListener(new FreeGemsClickListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be a MainActivity; any other host throws ClassCastException here.
        activity = (MainActivity) context;
    }
}
