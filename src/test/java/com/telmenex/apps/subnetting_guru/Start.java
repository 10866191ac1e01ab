/*
 * The only check is that building the activity throws nothing; the printed gem count and question
 * text are never compared with anything.
 */
package com.telmenex.apps.subnetting_guru;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under its host, Robolectric: creates MainActivity and prints its first screen.
 * Not a test that surefire picks up by itself; the README's start command runs it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        // setup() runs the activity through create, start, resume and becoming visible, so its
        // views are inflated and filled in before findViewById reads them.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        System.out.println("Gems: " + ((TextView) activity.findViewById(R.id.toolbargemscounter)).getText());
        System.out.println(((TextView) activity.findViewById(R.id.mQuestion)).getText());
    }
}
