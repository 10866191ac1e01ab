/*
 * Moves the basic skills screen to its next question as a delayed step after a right answer.
 * Unless the fragment is detached, it hides the container, advances the index, applies the streak
 * reward and the completion mark, redraws the question, fades it in over 1000 ms and re-enables
 * the check and help buttons.
 */
package com.telmenex.apps.subnetting_guru.fragments;

class BasicNextRunnable implements Runnable {

    final BasicSkillsFragment fragment;

    BasicNextRunnable(BasicSkillsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A screen left within the delay keeps its saved question and answer for the next visit.
        if (!fragment.isAdded()) return;
        fragment.parentContainer.setAlpha(0F);
        // The index is advanced before rewardStreak and markCompleted, so both see the new value.
        fragment.index++;
        fragment.rewardStreak();
        fragment.markCompleted();
        // Cleared before showQuestion, and the fade-in follows.
        fragment.answerField.setText("");
        fragment.showQuestion();
        fragment.parentContainer.animate().alpha(1F).setDuration(1000).start();
        fragment.checkButton.setEnabled(true);
        fragment.helpButton.setEnabled(true);
    }
}
