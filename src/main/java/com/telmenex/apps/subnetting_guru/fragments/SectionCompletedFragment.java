/*
 * Screen shown when a practice section is finished. onCreateView reads the "SectionID" argument
 * and sets the icon and text for that section. It also prepares that section's practice fragment
 * as nextFragment. The start-over button goes through StartOverClickListener to restartSection.
 * That method sets the section's stored progress index back to 0, saves it, and asks the host to
 * show nextFragment. onAttach must run before these steps, because it supplies the AppPrefs
 * instance and the host callbacks.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;

public class SectionCompletedFragment extends Fragment {
    ImageView completedIcon;
    TextView completedText;
    Button startOverButton;
    int sectionId;
    Fragment nextFragment;
    AppPrefs prefs;
    ActivityCallbacks activity;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_section_completed, container, false);
        completedIcon = view.findViewById(R.id.completedIcon);
        completedText = view.findViewById(R.id.completedText);
        startOverButton = view.findViewById(R.id.startOver);
        // The fragment needs an arguments Bundle with "SectionID". A missing key reads as 0, which
        // matches no case, so nextFragment stays null.
        sectionId = getArguments().getInt("SectionID");
        startOverButton.setOnClickListener(new StartOverClickListener(this));

        // Section ids: 1 is basic skills, 2 is FLSM, 3 is VLSM and 4 is supernetting. The same
        // numbering is used in restartSection.
        switch (sectionId) {
            case 1:
                completedIcon.setImageResource(R.drawable.basic_skills);
                completedText.setText(R.string.acquired_basic);
                // The fragment is only created here. It is shown later, when the user starts the
                // section over.
                nextFragment = new BasicSkillsFragment();
                break;
            case 2:
                completedIcon.setImageResource(R.drawable.flsm);
                completedText.setText(R.string.acquired_flsm);
                nextFragment = new FlsmPracticeFragment();
                break;
            case 3:
                completedIcon.setImageResource(R.drawable.vlsm);
                completedText.setText(R.string.acquired_vlsm);
                nextFragment = new VlsmPracticeFragment();
                break;
            case 4:
                completedIcon.setImageResource(R.drawable.supernetting);
                completedText.setText(R.string.acquired_supernetting);
                nextFragment = new SupernettingPracticeFragment();
                break;
        }
        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        prefs = AppPrefs.getInstance(context);
        // The host must implement ActivityCallbacks for showFragment to be reachable.
        activity = (ActivityCallbacks) context;
    }

    // Resets the progress of the completed section and opens it again
    final void restartSection(){
        // Each case only stages the reset in the shared editor. For example, id 2 sets the FLSM
        // index to 0.
        switch(sectionId){
            case 1:
                prefs.setCurrentIpElement(0);
                break;
            case 2:
                prefs.setCurrentFlsm(0);
                break;
            case 3:
                prefs.setCurrentVlsm(0);
                break;
            case 4:
                prefs.setCurrentSupernetting(0);
                break;

        }
        // Needed because the setCurrent... setters only stage their value; without this, the reset
        // would not be stored.
        prefs.saveChanges();
        // Uses the fragment chosen in onCreateView, so the restarted screen matches the same
        // sectionId.
        activity.showFragment(nextFragment);
    }
}
