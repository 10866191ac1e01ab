/*
 * Runs a ten-question supernetting quiz and keeps its position and draft answer in AppPrefs across
 * pauses. On resume it fills the static Subnet.instances table from a string array, restores the
 * saved index and draft, and shows that question; on pause it writes both back. A correct check
 * disables both buttons and posts SupernettingNextRunnable after two seconds, while a wrong one
 * sets an error on the input layout. Hints cost one gem each, and reaching index 10 hands control
 * to the host's completed-section screen.
 */
package com.telmenex.apps.subnetting_guru.fragments;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TextInputLayout;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatButton;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.models.Subnet;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;

public class SupernettingPracticeFragment extends Fragment {

    AppCompatEditText answerInput;
    AppCompatButton checkButton;
    TextInputLayout answerLayout;
    View parentContainer;
    AppCompatButton helpButton;

    private CardView cardView;
    private AppCompatTextView questionView;
    private Context context;

    String answer;
    /**
     * Gem balance cached from AppPrefs. showHelp decides on it, and it is reloaded in loadProgress
     * and after a hint is bought.
     */
    int hintCount;
    /**
     * Zero-based position in Subnet.instances: values 0 to 9 are questions, and 10 or more means
     * the section is done.
     */
    int questionIndex;
    AppPrefs progressStore;
    ActivityCallbacks host;

    void checkAnswer() {
        host.hideKeyboard();
        String answersInput = answerInput.getText().toString().trim().replace(" ", "");

        if (answersInput.equals(this.answer)) {
            // Both buttons stay disabled during the 2000 ms delay, so repeated taps cannot post a
            // second SupernettingNextRunnable.
            checkButton.setEnabled(false);
            helpButton.setEnabled(false);
            progressStore.showAnswerCorrect(context, answerInput);
            new Handler().postDelayed(new SupernettingNextRunnable(this), 2000);
        } else {
            answerLayout.setErrorEnabled(true);
            answerLayout.setError(getString(R.string.incorrect));
        }
    }

    void showQuestion() {
        // Past the last question this returns before indexing, so Subnet.instances is never read
        // at index 10.
        if (isSessionComplete())
            return;

        Subnet subnet = Subnet.instances[questionIndex];

        // The question shows the title, and the expected answer is the supernet in CIDR form.
        questionView.setText(subnet.getTitle());
        answer = subnet.getAnswer();
    }

    private void loadProgress() {
        progressStore = AppPrefs.getInstance(context);
        questionIndex = progressStore.getCurrentSupernetting();
        hintCount = progressStore.getGems();
        // Restores the unchecked draft; setText also fires the TextWatcher added in onCreateView.
        answerInput.setText(progressStore.getSupernettingValue());
        // Must come after the index is loaded, because showQuestion reads questionIndex.
        showQuestion();
    }

    private void saveProgress() {
        progressStore = AppPrefs.getInstance(context);
        progressStore.setCurrentSupernetting(questionIndex);
        // The raw text is saved untrimmed, so loadProgress restores exactly what was typed.
        progressStore.setSupernettingValue(answerInput.getText().toString());
        progressStore.saveChanges();
    }

    private void bindAnswerWatcher() {
        answerInput.addTextChangedListener(new SupernettingAnswerWatcher(this));
    }

    private void bindButtons() {
        checkButton.setOnClickListener(new SupernettingCheckListener(this));
        helpButton.setOnClickListener(new SupernettingHelpClickListener(this));
    }

    void showHelp() {
        // hintCount is only a cached copy; the confirm listener still asks spendGems, which
        // decides whether the hint is given.
        if (hintCount >= 1) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            dialogBuilder.setMessage(R.string.helptext);
            dialogBuilder.setPositiveButton(R.string.yes, new SupernettingHintConfirmListener(this));
            dialogBuilder.setNegativeButton(R.string.no, null);
            dialogBuilder.create().show();
        } else {
            progressStore.showNotEnoughGemsAlert(context);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        saveProgress();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Questions load before progress because loadProgress ends in showQuestion, which reads
        // Subnet.instances[questionIndex].
        loadQuestions();
        loadProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views are bound and listeners attached here, before onResume uses them.
        View view = inflater.inflate(R.layout.fragment_supernetting_practice, container, false);

        cardView = view.findViewById(R.id.mCardView);
        checkButton = view.findViewById(R.id.mCheckButton);
        questionView = view.findViewById(R.id.mQuestion);
        answerLayout = view.findViewById(R.id.mAnswerLayout);
        answerInput = view.findViewById(R.id.mAnswer);
        helpButton = view.findViewById(R.id.helpButton);
        parentContainer = view.findViewById(R.id.parentContainer);

        bindAnswerWatcher();
        bindButtons();

        return view;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        this.context = context;
        // The attaching context must implement ActivityCallbacks, otherwise this cast throws
        // ClassCastException.
        host = (ActivityCallbacks)context;
    }

    /**
     * This check also navigates: every true result calls showSectionCompleted(4), so each
     * showQuestion after the end reopens that section.
     */
    public boolean isSessionComplete() {
        // With questions at indices 0 to 9, index 9 returns false and shows the last question,
        // while 10 returns true.
        if (questionIndex >= 10) {
            host.showSectionCompleted(4);
            return true;
        } else {
            return false;
        }
    }

    public void loadQuestions() {
        // The array must hold at least ten entries, or the fixed indices below throw
        // ArrayIndexOutOfBoundsException.
        String[] questions = getResources().getStringArray(R.array.supernetting_Questions);
        // Entry i pairs question text i with Subnet.cidrs[i], with an empty second argument for
        // every entry. Subnet.instances is static, so this overwrites shared state.
        Subnet.instances[0] = new Subnet(questions[0], "", Subnet.cidrs[0]);
        Subnet.instances[1] = new Subnet(questions[1], "", Subnet.cidrs[1]);
        Subnet.instances[2] = new Subnet(questions[2], "", Subnet.cidrs[2]);
        Subnet.instances[3] = new Subnet(questions[3], "", Subnet.cidrs[3]);
        Subnet.instances[4] = new Subnet(questions[4], "", Subnet.cidrs[4]);
        Subnet.instances[5] = new Subnet(questions[5], "", Subnet.cidrs[5]);
        Subnet.instances[6] = new Subnet(questions[6], "", Subnet.cidrs[6]);
        Subnet.instances[7] = new Subnet(questions[7], "", Subnet.cidrs[7]);
        Subnet.instances[8] = new Subnet(questions[8], "", Subnet.cidrs[8]);
        Subnet.instances[9] = new Subnet(questions[9], "", Subnet.cidrs[9]);
    }

    public void markCompleted() {
        // The SUPERNETTING flag makes the five-gem reward a one-time event: a later call finds the
        // flag set and does nothing.
        if (questionIndex >= 10 && !progressStore.isSectionCompleted("SUPERNETTING")) {
            progressStore.showRewardDialog(context, 5);
            progressStore.addGems(5);
            progressStore.markSectionCompleted("SUPERNETTING");
            progressStore.refreshActivity(context);
        }
    }

    public void updateGemsCounter() {
        // Delegates to the host so the activity-wide gem display is refreshed; the hint confirm
        // listener calls this after a gem is spent.
        host.updateGemsCounter();
    }

}
