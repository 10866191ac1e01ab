/*
 * Only onTextChanged acts. It fires for programmatic setText as well, so the hint filling in the
 * answer or a reset of the field also turns the error off on owner.answerLayout.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.text.Editable;
import android.text.TextWatcher;


/**
 * Clears the "incorrect" error of the answer field as soon as the user edits the answer.
 */
class FlsmAnswerWatcher implements TextWatcher
{
    final FlsmPracticeFragment owner;

    FlsmAnswerWatcher(FlsmPracticeFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after)
    {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count)
    {
        owner.answerLayout.setErrorEnabled(false);
    }

    @Override
    public void afterTextChanged(Editable s)
    {
    }
}
