/*
 * Click listener that forwards taps to the activity's practiceFragment, which steps back to the
 * previous question.
 */
package com.telmenex.apps.subnetting_guru;

import android.view.View;

class PreviousClickListener implements View.OnClickListener {

    final MainActivity activity;

    PreviousClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.practiceFragment.showPreviousQuestion();
    }
}
