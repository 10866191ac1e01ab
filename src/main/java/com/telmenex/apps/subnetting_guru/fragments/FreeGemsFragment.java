/*
 * Screen with a rewarded-video card for earning gems. onAttach keeps the host as
 * ActivityCallbacks. onCreateView connects the card to a FreeGemsClickListener, which calls the
 * host's showRewardedAd. Each time the fragment resumes, it asks the host to refresh its gem
 * counter.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;

public class FreeGemsFragment extends Fragment {
    CardView videoCard;
    ActivityCallbacks activity;

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the host's gem display each time this screen comes back to the foreground.
        activity.updateGemsCounter();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_free_gems, container, false);
        videoCard = view.findViewById(R.id.rewardedVideoCard);
        // The listener reads this fragment's activity field, which onAttach has already set by
        // this point.
        videoCard.setOnClickListener(new FreeGemsClickListener(this));
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement ActivityCallbacks; any other host throws ClassCastException here.
        activity = (ActivityCallbacks) context;
    }
}
