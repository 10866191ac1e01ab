/*
 * Both calls take no arguments and return nothing, so any position state lives with the
 * implementer.
 */
package com.telmenex.apps.subnetting_guru.core;

/**
 * The station's steps through the questions: one goes back to the previous question, the other
 * forward to the next.
 */
public interface QuestionNavigator {
    void showPreviousQuestion();
    void showNextQuestion();
}
