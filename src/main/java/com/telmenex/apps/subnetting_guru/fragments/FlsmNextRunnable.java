package com.telmenex.apps.subnetting_guru.fragments;


/**
 * Runs 2000 ms after a correct answer. It hides the screen, moves to the next exercise, then fades
 * it in.
 */
class FlsmNextRunnable implements Runnable
{
    final FlsmPracticeFragment owner;

    FlsmNextRunnable(FlsmPracticeFragment fragment)
    {
        this.owner = fragment;
    }

    @Override
    public void run()
    {
        // A screen left within the delay keeps its saved exercise and answer for the next visit.
        if (!owner.isAdded()) return;
        owner.parentContainer.setAlpha(0.0f);
        owner.index++;
        owner.answerField.setText("");
        // Called after the increment, so it sees index 7 once the last exercise is solved.
        owner.markCompleted();
        owner.showQuestion();
        owner.parentContainer.animate().alpha(1.0f).setDuration(1000).start();
        owner.checkButton.setEnabled(true);
        owner.helpButton.setEnabled(true);
    }
}
