/*
 * Handles the Yes button of the hint dialog. It charges one gem, and only if spendGems succeeds
 * does it fill in the expected answer, resync hintCount and refresh the gem counter.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.DialogInterface;

class SupernettingHintConfirmListener implements DialogInterface.OnClickListener {

    final SupernettingPracticeFragment fragment;

    SupernettingHintConfirmListener(SupernettingPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        if (fragment.progressStore.spendGems(1)) {
            fragment.answerInput.setText(fragment.answer);
            fragment.hintCount = fragment.progressStore.getGems();
            fragment.updateGemsCounter();
        }
    }
}
