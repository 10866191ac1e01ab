/*
 * Click listener that forwards taps to the activity's practiceFragment, which moves on to the next
 * question.
 */
package com.telmenex.apps.subnetting_guru;

import android.view.View;

class NextClickListener implements View.OnClickListener {

    final MainActivity activity;

    NextClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.practiceFragment.showNextQuestion();
    }
}
