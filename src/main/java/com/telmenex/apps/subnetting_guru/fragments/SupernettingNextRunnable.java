/*
 * Runs as a delayed step after a right supernetting answer. Unless the fragment is detached, it
 * moves to the next exercise, empties answerInput, records progress through markCompleted, redraws
 * with showQuestion and re-enables checkButton and helpButton.
 */
package com.telmenex.apps.subnetting_guru.fragments;

class SupernettingNextRunnable implements Runnable {
    final SupernettingPracticeFragment fragment;

    SupernettingNextRunnable(SupernettingPracticeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // A screen left within the delay keeps its saved exercise and answer for the next visit.
        if (!fragment.isAdded()) return;
        // The container is hidden before its content changes, then faded back in over 1000 ms.
        fragment.parentContainer.setAlpha(0f);
        // The index is advanced before markCompleted and showQuestion, so both see the new index.
        fragment.questionIndex++;
        // Emptied before showQuestion so the new exercise starts blank; this also fires the answer
        // watcher.
        fragment.answerInput.setText("");
        fragment.markCompleted();
        fragment.showQuestion();
        fragment.parentContainer.animate().alpha(1f).setDuration(1000).start();
        fragment.checkButton.setEnabled(true);
        fragment.helpButton.setEnabled(true);
    }
}
