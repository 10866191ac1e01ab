/*
 * Drives MainActivity end to end under Robolectric, using the "Data" shared preferences to seed
 * gems, unlocked sections and saved positions before start, and reading them after pause to see
 * what was saved. Before each test, clearState drops the AppPrefs instance and seeds the question
 * wheel; each test then calls start and uses small helpers to choose drawer items, type, click,
 * press dialog buttons and advance the main looper clock. Delayed work such as the next-question
 * step runs only when idle advances time. Tests therefore call idle(2000) after a right answer, or
 * leave the screen before then to reach the step's early return.
 */
package com.telmenex.apps.subnetting_guru;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.design.widget.NavigationView;
import android.support.design.widget.TextInputLayout;
import android.support.v4.view.GravityCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.models.SubnetEntry;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.Collections;

/**
 * One test a job of the app, each starting from MainActivity as the host starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Drawer items of the four practice sections, in the order basic, FLSM, VLSM, supernetting.
     * The completion test pairs them by index with its texts and keys arrays, so the order must
     * stay in step.
     */
    private static final int[] SECTIONS = {R.id.subnetting_practice_drawer_item, R.id.flsm_practice_drawer_item,
            R.id.vlsm_practice_drawer_item, R.id.supernetting_practice_drawer_item};
    /**
     * Set by start and replaced by restart; tests use it to pause, resume and destroy the
     * activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void clearState() {
        // Dropped before every test so that no AppPrefs instance from an earlier test is reused.
        AppPrefs.instance = null;
        // Every basic question asks for the network address
        data().edit().putString("wheeloffortune", String.join(",", Collections.nCopies(1000, "1"))).commit();
    }

    /**
     * The app's "Data" preferences in mode 0 (private). Tests commit to them before start to seed
     * state and read them after pause to see what was saved.
     */
    private static SharedPreferences data() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0);
    }

    private void start() {
        // setup() runs create, start, post-create, resume and visible, so the first screen is up
        // when this returns.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    private static void idle(long millis) {
        // Advances the main looper clock by millis and runs every task due by then; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void drawer(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.mNavigationView);
        // Selects the item as a tap on it would, and idle(0) then runs whatever that selection
        // posted.
        navigation.getMenu().performIdentifierAction(itemId, 0);
        idle(0);
    }

    private boolean drawerShows(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.mNavigationView);
        // Reads whether the menu item itself is visible, not whether the drawer is open.
        return navigation.getMenu().findItem(itemId).isVisible();
    }

    private View view(int id) {
        return activity.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) view(id)).getText().toString();
    }

    /**
     * Replaces the whole answer in one setText. This also fires the fragment's answer watcher, so
     * a shown error is cleared as by a real edit.
     */
    private void type(String answer) {
        ((TextView) view(R.id.mAnswer)).setText(answer);
    }

    /**
     * The listener runs synchronously and idle(0) handles what it posted; delayed steps still need
     * a longer idle.
     */
    private void click(int id) {
        view(id).performClick();
        idle(0);
    }

    private String gems() {
        // The toolbar counter's text, compared as a string such as "5".
        return text(R.id.toolbargemscounter);
    }

    private AlertDialog dialog() {
        // The latest dialog Robolectric has seen, or null when none was shown or it has since been
        // dismissed; the cast assumes every dialog is an AlertDialog.
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() ? (AlertDialog) dialog : null;
    }

    private static String message(AlertDialog dialog) {
        // Reads the platform's standard message view, so it works only for dialogs built with a
        // message.
        return ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private void press(int button) {
        // Needs a showing dialog; with none, dialog() returns null and this throws
        // NullPointerException.
        dialog().getButton(button).performClick();
        idle(0);
    }

    private static String string(int id) {
        return RuntimeEnvironment.getApplication().getString(id);
    }

    private String basicAnswer(int index) {
        // Gives the expected answer only for questions whose wheel entry matches clearState's; the
        // power-of-two test uses it just for its second question.
        return SubnetEntry.subnets[index].getNetworkAddress();
    }

    /**
     * Depth-first search for a TextView with exactly this text. A match counts only if isShown,
     * which needs the view and all its ancestors to be visible; otherwise the search goes on
     * through later siblings.
     */
    private boolean showsText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) {
            return root.isShown();
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                if (showsText(((ViewGroup) root).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /** The drawer slides only as the window is drawn. */
    private void slideDrawer() {
        // A 1x1 bitmap is enough, since only the act of drawing matters, not the pixels.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        // Ten steps of 100 ms, one second of clock in all, with a draw after each step.
        for (int i = 0; i < 10; i++) {
            idle(100);
            activity.getWindow().getDecorView().draw(canvas);
        }
    }

    private void restart() {
        // Takes the old activity through to destroy and clears AppPrefs, so the new start can only
        // get its state from what was saved to preferences.
        controller.pause().stop().destroy();
        AppPrefs.instance = null;
        start();
    }

    @Test
    public void startOpensBasicSkillsWithFiveGemsAndOnlyUnlockedItems() {
        // With nothing seeded but the wheel: 5 gems, question 0, only basic practice and the store
        // in the drawer, and the ad view visible.
        start();
        assertEquals("5", gems());
        assertTrue(text(R.id.mQuestion).contains(SubnetEntry.subnets[0].getAddress() + " /9"));
        assertTrue(drawerShows(R.id.subnetting_practice_drawer_item));
        assertTrue(drawerShows(R.id.store_drawer_item));
        assertFalse(drawerShows(R.id.flsm_practice_drawer_item));
        assertFalse(drawerShows(R.id.vlsm_practice_drawer_item));
        assertFalse(drawerShows(R.id.supernetting_practice_drawer_item));
        assertEquals(View.VISIBLE, view(R.id.adView).getVisibility());
    }

    @Test
    public void basicRightAnswerShowsCorrectAndNextQuestionFadesIn() {
        start();
        // The surrounding spaces show that the check accepts them.
        type(" " + basicAnswer(0) + " ");
        click(R.id.mCheckButton);
        // One millisecond is enough for the correct message to show while the next-question step
        // is still pending and both buttons are off.
        idle(1);
        assertTrue(showsText(activity.getWindow().getDecorView(), string(R.string.answer_is_correct)));
        assertFalse(view(R.id.mCheckButton).isEnabled());
        assertFalse(view(R.id.helpButton).isEnabled());
        // By now the delayed step has run: next question, empty field, check button back on.
        idle(2000);
        assertTrue(text(R.id.mQuestion).contains(SubnetEntry.subnets[1].getAddress()));
        assertEquals("", text(R.id.mAnswer));
        assertTrue(view(R.id.mCheckButton).isEnabled());
        // The fade-in lasts 1000 ms, so alpha is back at 1 only after it.
        idle(1000);
        assertEquals(1f, view(R.id.parentContainer).getAlpha(), 0f);
        // Leaving within the 2 s keeps the saved question and text
        type(basicAnswer(1));
        click(R.id.mCheckButton);
        // The progress screen is chosen before the delay ends, so the step finds the fragment no
        // longer added and returns early.
        drawer(R.id.progrss_drawer_item);
        idle(2000);
        // On return the question is still index 1 and the typed answer is restored.
        drawer(R.id.subnetting_practice_drawer_item);
        assertTrue(text(R.id.mQuestion).contains(SubnetEntry.subnets[1].getAddress()));
        assertEquals(basicAnswer(1), text(R.id.mAnswer));
    }

    @Test
    public void basicWrongAnswerShowsIncorrectUntilEdited() {
        start();
        type("1.2.3.4");
        click(R.id.mCheckButton);
        TextInputLayout layout = (TextInputLayout) view(R.id.mAnswerLayout);
        // A wrong answer sets the incorrect error but leaves the check button on, so the user can
        // try again.
        assertEquals(string(R.string.incorrect), layout.getError().toString());
        assertTrue(view(R.id.mCheckButton).isEnabled());
        // Any edit, even a shorter text, turns the error off and clears it to null.
        type("1.2.3.");
        assertFalse(layout.isErrorEnabled());
        assertNull(layout.getError());
    }

    @Test
    public void powerOfTwoFormCountsOnlyForHostCountsAndClassesIgnoreCase() {
        // Three wheel entries, one for each question, replace the wheel that clearState seeded.
        data().edit().putString("wheeloffortune", "2,1,7").commit();
        start();
        // Question 0 accepts this form and moves on.
        type("2^23-2");
        click(R.id.mCheckButton);
        idle(2000);
        // The same text is rejected on question 1, whose network address is then accepted.
        type("2^23-2");
        click(R.id.mCheckButton);
        assertTrue(((TextInputLayout) view(R.id.mAnswerLayout)).isErrorEnabled());
        type(basicAnswer(1));
        click(R.id.mCheckButton);
        idle(2000);
        // On question 2, " a" with a leading space is accepted, as the disabled check button
        // shows.
        type(" a");
        click(R.id.mCheckButton);
        assertFalse(view(R.id.mCheckButton).isEnabled());
    }

    @Test
    public void backStepsToAnsweredQuestionsAndForwardRestoresTypedText() {
        // Question 2 is current, so questions 0 and 1 count as answered.
        data().edit().putInt("currentIPElement", 2).commit();
        start();
        // Back is offered but forward is not, since nothing lies ahead of the current question.
        assertEquals(View.VISIBLE, view(R.id.goBackwards).getVisibility());
        assertEquals(View.GONE, view(R.id.goForwards).getVisibility());
        // Typed before leaving, to check that it comes back once the current question is reached
        // again.
        type("10.");
        click(R.id.goBackwards);
        // An answered question shows its answer card in place of the question card.
        assertEquals(basicAnswer(1), text(R.id.answeristext));
        assertEquals(View.VISIBLE, view(R.id.answeriscard).getVisibility());
        assertEquals(View.GONE, view(R.id.mCardView).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.goForwards).getVisibility());
        // Pause and resume keep the question being viewed and the forward button.
        controller.pause().resume();
        assertEquals(basicAnswer(1), text(R.id.answeristext));
        assertEquals(View.VISIBLE, view(R.id.goForwards).getVisibility());
        click(R.id.goBackwards);
        assertEquals(basicAnswer(0), text(R.id.answeristext));
        // At question 0 there is nothing further back.
        assertEquals(View.GONE, view(R.id.goBackwards).getVisibility());
        // Two forward steps go from question 0 to 1, then from 1 to the current question 2.
        click(R.id.goForwards);
        click(R.id.goForwards);
        assertTrue(text(R.id.mQuestion).contains(SubnetEntry.subnets[2].getAddress()));
        assertEquals(View.VISIBLE, view(R.id.mCardView).getVisibility());
        assertEquals(View.GONE, view(R.id.goForwards).getVisibility());
        assertEquals("10.", text(R.id.mAnswer));
    }

    @Test
    public void hintsFillTheAnswerForOneGemInAllFourSections() {
        // All three paid sections are unlocked in preferences before start.
        data().edit().putBoolean("flsm_feature", true).putBoolean("vlsm_feature", true)
                .putBoolean("supernetting_feature", true).commit();
        start();
        // Starts at the default 5; each hint costs one gem, so the counter reads 4, 3, 2, 1 in
        // turn.
        int gems = 5;
        for (int section : SECTIONS) {
            drawer(section);
            click(R.id.helpButton);
            assertEquals(string(R.string.helptext), message(dialog()));
            press(AlertDialog.BUTTON_POSITIVE);
            assertEquals(String.valueOf(--gems), gems());
            // The answer the hint filled in is checked right away and accepted, which turns the
            // check button off.
            click(R.id.mCheckButton);
            assertFalse(view(R.id.mCheckButton).isEnabled());
            idle(2000);
        }
        // Pausing writes the positions, and each section has moved from question 0 to 1.
        controller.pause();
        assertEquals(1, data().getInt("currentIPElement", 0));
        assertEquals(1, data().getInt("currentFLSM", 0));
        assertEquals(1, data().getInt("currentVLSM", 0));
        assertEquals(1, data().getInt("currentSupernetting", 0));
    }

    @Test
    public void hintWithNoGemsSaysThereAreNotEnough() {
        // With 0 gems, help opens the not-enough alert and the answer stays empty.
        data().edit().putInt("gems", 0).commit();
        start();
        click(R.id.helpButton);
        assertEquals(string(R.string.not_enough_gems_alert), message(dialog()));
        assertEquals("", text(R.id.mAnswer));
    }

    @Test
    public void everyTenthRightBasicAnswerGivesTwoGems() {
        // Counter seeded at 8: the first right answer makes 9 and pays nothing; the second makes
        // 10 and pays 2 gems with a dialog.
        data().edit().putInt("gems", 0).putInt("question_counter", 8).commit();
        start();
        type(basicAnswer(0));
        click(R.id.mCheckButton);
        idle(2000);
        assertEquals("0", gems());
        assertNull(dialog());
        type(basicAnswer(1));
        click(R.id.mCheckButton);
        idle(2000);
        assertEquals("2", gems());
        assertEquals(string(R.string.tenquestionsreward), message(dialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        // With 2 gems, help now offers the hint instead of the alert.
        click(R.id.helpButton);
        assertEquals(string(R.string.helptext), message(dialog()));
        // After the reward, the saved counter is back at 0.
        controller.pause();
        assertEquals(0, data().getInt("question_counter", -1));
    }

    @Test
    public void completingEachSectionGivesFiveGemsOnceAndStartOverReopensIt() {
        // 20 gems, and each section on its last question: 999 of 1000 basic questions, 6 of 7 FLSM
        // and VLSM exercises, and supernetting at 9.
        data().edit().putInt("gems", 20).putBoolean("flsm_feature", true).putBoolean("vlsm_feature", true)
                .putBoolean("supernetting_feature", true).putInt("currentIPElement", 999)
                .putInt("currentFLSM", 6).putInt("currentVLSM", 6).putInt("currentSupernetting", 9).commit();
        start();
        int[] texts = {R.string.acquired_basic, R.string.acquired_flsm, R.string.acquired_vlsm,
                R.string.acquired_supernetting};
        String[] keys = {"currentIPElement", "currentFLSM", "currentVLSM", "currentSupernetting"};
        // Each round costs one gem for the hint and pays five for finishing, so the count rises by
        // 4 a round: 24, 28, 32, 36.
        int gems = 20;
        for (int i = 0; i < 4; i++) {
            drawer(SECTIONS[i]);
            click(R.id.helpButton);
            press(AlertDialog.BUTTON_POSITIVE);
            click(R.id.mCheckButton);
            // Leaving within the 2 s keeps the other screen; the saved answer is checked on return
            drawer(R.id.progrss_drawer_item);
            idle(2000);
            // The progress screen is showing, so the pending step found its fragment detached.
            assertNotNull(view(R.id.basicSkillsProgressText));
            drawer(SECTIONS[i]);
            // The answer the hint filled in is still in the field and is accepted now.
            click(R.id.mCheckButton);
            idle(2000);
            gems += 4;
            assertEquals(String.valueOf(gems), gems());
            assertEquals(string(R.string.section_finished_reward_message), message(dialog()));
            assertEquals(string(texts[i]), text(R.id.completedText));
            // Start over sets the saved position back to 0 and replaces the completed screen with
            // the first question.
            click(R.id.startOver);
            assertEquals(0, data().getInt(keys[i], -1));
            assertNotNull(view(R.id.mQuestion));
            assertNull(view(R.id.completedText));
        }
        // The loop ends on supernetting, which now shows its first question.
        assertTrue(text(R.id.mQuestion).equals(activity.getResources().getStringArray(R.array.supernetting_Questions)[0]));
        // A second completion pays nothing
        data().edit().putInt("currentFLSM", 6).commit();
        // Finishing FLSM again costs the hint's gem and pays nothing, so the count falls from 36
        // to 35.
        drawer(R.id.flsm_practice_drawer_item);
        click(R.id.helpButton);
        press(AlertDialog.BUTTON_POSITIVE);
        click(R.id.mCheckButton);
        idle(2000);
        assertEquals(String.valueOf(gems - 1), gems());
        assertEquals(string(R.string.acquired_flsm), text(R.id.completedText));
    }

    /** Opens a bought section, answers its first question wrongly, edits, then rightly. */
    private String[] practise(String feature, int drawerItem, int questionsId, String wrong, String right) {
        // The feature flag is written before start, so the section is in the drawer at launch.
        data().edit().putBoolean(feature + "_feature", true).commit();
        start();
        drawer(drawerItem);
        String[] questions = activity.getResources().getStringArray(questionsId);
        assertEquals(questions[0], text(R.id.mQuestion));
        type(wrong);
        click(R.id.mCheckButton);
        TextInputLayout layout = (TextInputLayout) view(R.id.mAnswerLayout);
        assertEquals(string(R.string.incorrect), layout.getError().toString());
        type(right);
        // The edit alone clears the error before the right answer is checked.
        assertFalse(layout.isErrorEnabled());
        click(R.id.mCheckButton);
        idle(2000);
        assertEquals(questions[1], text(R.id.mQuestion));
        // Returned so callers can check later questions.
        return questions;
    }

    @Test
    public void flsmPracticeChecksSevenExercises() {
        String[] questions = practise("flsm", R.id.flsm_practice_drawer_item, R.array.flsm_Questions,
                "255.255.255.0", "255.255.255.128");
        // The trailing space is kept as typed across pause and resume.
        type("255.255.255.224 ");
        controller.pause().resume();
        assertEquals(questions[1], text(R.id.mQuestion));
        assertEquals("255.255.255.224 ", text(R.id.mAnswer));
    }

    @Test
    public void vlsmPracticeChecksMultiLineAnswers() {
        // The wrong answer holds the same two lines in the other order, so line order matters; a
        // trailing space on the right answer is accepted.
        practise("vlsm", R.id.vlsm_practice_drawer_item, R.array.vlsm_Questions,
                "195.112.10.128/26\n195.112.10.0/25", "195.112.10.0/25\n195.112.10.128/26 ");
    }

    @Test
    public void supernettingPracticeChecksSummaries() {
        // A space before the slash is accepted; the wrong answer differs only in the number after
        // the slash.
        practise("supernetting", R.id.supernetting_practice_drawer_item, R.array.supernetting_Questions,
                "192.168.99.0/24", "192.168.99.0 /25");
    }

    @Test
    public void storeUnlocksSectionsForTenGemsAfterConfirming() {
        start();
        // The default 5 gems is below the price, so the first tap gives the not-enough alert.
        drawer(R.id.store_drawer_item);
        click(R.id.flsm_purchase);
        assertEquals(string(R.string.not_enough_gems_alert), message(dialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        // 30 gems are written after start; the expected counts 20, 10, 0 show that each purchase
        // reads this balance and takes 10.
        data().edit().putInt("gems", 30).commit();
        int[] cards = {R.id.flsm_purchase, R.id.vlsm_purchase, R.id.supernetting_purchase};
        int[] items = {R.id.flsm_practice_drawer_item, R.id.vlsm_practice_drawer_item,
                R.id.supernetting_practice_drawer_item};
        for (int i = 0; i < 3; i++) {
            click(cards[i]);
            assertEquals(string(R.string.spend10unlockquestion), message(dialog()));
            // Declining leaves the section locked.
            press(AlertDialog.BUTTON_NEGATIVE);
            assertFalse(drawerShows(items[i]));
            click(cards[i]);
            press(AlertDialog.BUTTON_POSITIVE);
            assertEquals(String.valueOf(20 - 10 * i), gems());
            // A bought section's store card is hidden.
            assertEquals(View.GONE, view(cards[i]).getVisibility());
            assertTrue(drawerShows(items[i]));
            // The store item stays in the drawer until the third purchase, when i is 2.
            assertTrue(drawerShows(R.id.store_drawer_item) == (i < 2));
        }
    }

    @Test
    public void progressShowsEachSectionsCount() {
        // Basic at 250, VLSM bought and at 3, FLSM and supernetting not bought.
        data().edit().putInt("currentIPElement", 250).putBoolean("vlsm_feature", true)
                .putInt("currentVLSM", 3).commit();
        start();
        drawer(R.id.progrss_drawer_item);
        // Progress shows the position over the total, here 250/1000.
        assertEquals("250/1000", text(R.id.basicSkillsProgressText));
        // Cards of sections not bought are GONE.
        assertEquals(View.GONE, view(R.id.flsmCard).getVisibility());
        assertEquals(View.VISIBLE, view(R.id.vlsmCard).getVisibility());
        assertEquals("3/7", text(R.id.vlsmProgressText));
        assertEquals(View.GONE, view(R.id.supernettingCard).getVisibility());
    }

    @Test
    public void freeGemsShowsInterstitialAndVideosGiveTwoGems() {
        start();
        assertTrue(activity.interstitialAd.a());
        NavigationView navigation = activity.findViewById(R.id.mNavigationView);
        // Selected directly rather than through drawer(), so the state before the looper runs can
        // be checked.
        navigation.getMenu().performIdentifierAction(R.id.free_gems_drawer_item, 0);
        assertFalse(activity.interstitialAd.a());
        idle(0);
        assertTrue(activity.interstitialAd.a());
        // Two taps come before the alert. Once it is confirmed, the count goes from 5 to 7 and the
        // reward dialog opens.
        view(R.id.rewardedVideoCard).performClick();
        view(R.id.rewardedVideoCard).performClick();
        assertEquals(string(R.string.noVideosAvailableAlert), message(dialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        assertEquals("7", gems());
        assertEquals(string(R.string.tenquestionsreward), message(dialog()));
        press(AlertDialog.BUTTON_POSITIVE);
        // A later tap pays 2 more, making 9.
        click(R.id.rewardedVideoCard);
        assertEquals("9", gems());
    }

    @Test
    public void ratePromptOnTenthCountedResume() {
        // With 9 stored runs, start shows no prompt, but the next pause and resume does.
        data().edit().putInt("run_counts", 9).commit();
        start();
        assertNull(dialog());
        controller.pause().resume();
        AlertDialog prompt = dialog();
        assertEquals(string(R.string.please_rate), message(prompt));
        // The prompt has a neutral button as well as the positive and negative ones.
        assertEquals(View.VISIBLE, prompt.getButton(AlertDialog.BUTTON_NEUTRAL).getVisibility());
        // After the negative button, five resumes pass without a prompt and the sixth shows it
        // again.
        press(AlertDialog.BUTTON_NEGATIVE);
        for (int i = 0; i < 5; i++) {
            controller.pause().resume();
            assertNull(dialog());
        }
        controller.pause().resume();
        // The positive button starts a view intent with a market scheme, and the prompt stays away
        // for the next 12 resumes.
        press(AlertDialog.BUTTON_POSITIVE);
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());
        for (int i = 0; i < 12; i++) {
            controller.pause().resume();
            assertNull(dialog());
        }
    }

    @Test
    public void neverStopsTheRatePrompt() {
        // Starting at 10 runs, the prompt is up right after start.
        data().edit().putInt("run_counts", 10).commit();
        start();
        // The neutral button keeps the prompt away for the 12 resumes checked and stores rate as
        // false.
        press(AlertDialog.BUTTON_NEUTRAL);
        for (int i = 0; i < 12; i++) {
            controller.pause().resume();
            assertNull(dialog());
        }
        assertFalse(data().getBoolean("rate", true));
    }

    @Test
    public void privacyPolicyOpensTheWebsite() {
        start();
        // The privacy item starts a view intent with an https URI instead of opening a screen.
        drawer(R.id.privacy_policy);
        Intent web = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, web.getAction());
        assertEquals("https", web.getData().getScheme());
    }

    @Test
    public void menuIconOpensDrawerAndChoosingAnItemClosesIt() {
        start();
        // The toolbar's menu icon sends the home item, which opens the drawer.
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        slideDrawer();
        assertTrue(activity.drawer.isDrawerOpen(GravityCompat.START));
        // Choosing an item both swaps the screen and closes the drawer.
        drawer(R.id.progrss_drawer_item);
        slideDrawer();
        assertFalse(activity.drawer.isDrawerOpen(GravityCompat.START));
        assertNotNull(view(R.id.basicSkillsProgressText));
        assertNull(view(R.id.mQuestion));
        // The question station is hidden on the progress screen and shown again on a practice
        // screen.
        assertEquals(View.GONE, view(R.id.TraversingStation).getVisibility());
        drawer(R.id.subnetting_practice_drawer_item);
        assertEquals(View.VISIBLE, view(R.id.TraversingStation).getVisibility());
    }

    @Test
    public void stateOutlivesPauseResumeAndRestart() {
        // FLSM is bought so the restart can check that the drawer still shows it.
        data().edit().putBoolean("flsm_feature", true).commit();
        start();
        type(basicAnswer(0));
        click(R.id.mCheckButton);
        // After the step, question 1 is current and question_counter is 1.
        idle(2000);
        // The hint takes the gems from 5 to 4; the typed "10." then replaces the filled-in answer.
        click(R.id.helpButton);
        press(AlertDialog.BUTTON_POSITIVE);
        type("10.");
        controller.pause().resume();
        assertEquals("10.", text(R.id.mAnswer));
        // After destroy and a fresh start, everything checked comes from saved preferences.
        restart();
        assertTrue(text(R.id.mQuestion).contains(SubnetEntry.subnets[1].getAddress()));
        assertEquals("10.", text(R.id.mAnswer));
        assertEquals("4", gems());
        assertEquals(1, data().getInt("question_counter", 0));
        assertTrue(drawerShows(R.id.flsm_practice_drawer_item));
    }
}
