/*
 * Confirms a hint on the basic skills screen by copying the fragment's expectedAnswer into the
 * answer field for one gem. The which argument is not read, so any button this is attached to acts
 * the same. The setText also fires the answer watcher, which turns off a shown error.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.DialogInterface;

class BasicHintConfirmListener implements DialogInterface.OnClickListener {

    final BasicSkillsFragment fragment;

    BasicHintConfirmListener(BasicSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The field is filled only when spendGems(1) succeeds.
        if (fragment.progressStore.spendGems(1)) {
            fragment.answerField.setText(fragment.expectedAnswer);

            // The gem count is reread from the store rather than decremented locally, then
            // updateGemsCounter runs.
            fragment.hintCount = fragment.progressStore.getGems();
            fragment.updateGemsCounter();
        }
    }
}
