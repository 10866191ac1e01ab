/*
 * Handles the Yes button of the VLSM hint dialog. It spends one gem and, only when spendGems
 * returns true, writes the answer into the input, resyncs hintCount and refreshes the counter.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.DialogInterface;

class VlsmHintConfirmListener implements DialogInterface.OnClickListener {

    final VlsmPracticeFragment fragment;

    VlsmHintConfirmListener(VlsmPracticeFragment fragment) {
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
