/*
 * Delayed step after a right VLSM answer. It returns at once if the fragment is detached;
 * otherwise it hides the container, moves to the next exercise, empties the answer, records
 * completion, redraws, fades in over 1000 ms and re-enables both buttons.
 */
package com.telmenex.apps.subnetting_guru.fragments;

class VlsmNextRunnable implements Runnable {

    final VlsmPracticeFragment fragment;

    VlsmNextRunnable(VlsmPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A screen left within the delay keeps its saved exercise and answer for the next visit.
        if (!fragment.isAdded()) return;
        // Hidden first, then faded back in over 1000 ms once the next question is set.
        fragment.parentContainer.setAlpha(0F);
        // Incremented first, so markCompleted and showQuestion both work from the next exercise's
        // index.
        fragment.questionIndex++;
        fragment.answerInput.setText("");
        // The reward is granted before showQuestion, because at index 7 showQuestion opens another
        // section.
        fragment.markCompleted();
        fragment.showQuestion();
        fragment.parentContainer.animate().alpha(1F).setDuration(1000).start();
        // Re-enables the buttons that checkAnswer disabled before posting this runnable.
        fragment.checkButton.setEnabled(true);
        fragment.helpButton.setEnabled(true);
    }
}
