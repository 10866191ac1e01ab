/*
 * Only onTextChanged acts. It runs on any change, including a programmatic setText such as the
 * hint filling in the answer or the next-question step emptying the field, so those turn the error
 * off too.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Clears the "incorrect" error of the answer field as soon as the user edits the answer.
 */
class BasicAnswerWatcher implements TextWatcher {
    final BasicSkillsFragment fragment;

    BasicAnswerWatcher(BasicSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        fragment.answerLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
