/*
 * Runs a seven-question VLSM quiz, each question with a topology image. Its progress and draft
 * answer are kept in AppPrefs across pauses. On resume it rebuilds the static Scenario.instances
 * table from a string array and fixed drawables, then restores the saved index and draft and shows
 * that question; on pause it stores both. A correct check locks both buttons and posts
 * VlsmNextRunnable after two seconds, while a wrong one shows an error. Hints are bought for one
 * gem, and index 7 routes to the host's completed-section screen.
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
import android.widget.ImageView;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.models.Scenario;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;

public class VlsmPracticeFragment extends Fragment {

    AppCompatEditText answerInput;
    AppCompatButton checkButton;
    TextInputLayout answerLayout;
    View parentContainer;
    AppCompatButton helpButton;

    private CardView cardView;
    private ImageView topologyImage;
    private AppCompatTextView questionView;
    private Context context;

    String answer;
    /**
     * Cached gem balance used by showHelp; refreshed in loadProgress and by the hint confirm
     * listener.
     */
    int hintCount;
    /**
     * Zero-based index into Scenario.instances: 0 to 6 are questions, and 7 or more marks the
     * section as finished.
     */
    int questionIndex;
    AppPrefs progressStore;
    ActivityCallbacks host;

    void checkAnswer() {
        host.hideKeyboard();
        String answersInput = answerInput.getText().toString().trim().replace(" ", "");

        if (answersInput.equals(this.answer)) {
            // Both buttons stay disabled during the 2000 ms delay, so repeated taps cannot post a
            // second VlsmNextRunnable.
            checkButton.setEnabled(false);
            helpButton.setEnabled(false);
            progressStore.showAnswerCorrect(context, answerInput);
            new Handler().postDelayed(new VlsmNextRunnable(this), 2000);
        } else {
            answerLayout.setErrorEnabled(true);
            answerLayout.setError(getString(R.string.incorrect));
        }
    }

    void showQuestion() {
        // Returns before indexing once the index passes the last scenario, so Scenario.instances
        // is not read at 7.
        if (isSessionComplete())
            return;

        Scenario scenario = Scenario.instances[questionIndex];

        // The title, the image and the expected answer all come from the same scenario, so they
        // stay in step.
        questionView.setText(scenario.getTitle());
        // getImageId() is passed as a drawable resource id, so it must hold a valid one.
        topologyImage.setImageResource(scenario.getImageId());
        answer = scenario.getAnswer();
    }

    private void loadProgress() {
        progressStore = AppPrefs.getInstance(context);
        questionIndex = progressStore.getCurrentVlsm();
        hintCount = progressStore.getGems();
        // Restores the unchecked draft; setText also triggers the TextWatcher bound in
        // onCreateView.
        answerInput.setText(progressStore.getVlsmValue());
        // Runs last, once questionIndex has been read from the store.
        showQuestion();
    }

    private void saveProgress() {
        progressStore = AppPrefs.getInstance(context);
        progressStore.setCurrentVlsm(questionIndex);
        // Stores the text as typed, not the normalised form used for checking.
        progressStore.setVlsmValue(answerInput.getText().toString());
        progressStore.saveChanges();
    }

    private void bindAnswerWatcher() {
        answerInput.addTextChangedListener(new VlsmAnswerWatcher(this));
    }

    private void bindButtons() {
        checkButton.setOnClickListener(new VlsmCheckListener(this));
        helpButton.setOnClickListener(new VlsmHelpClickListener(this));
    }

    void showHelp() {
        // The dialog is offered only when the cached balance is at least one; the actual charge
        // happens in VlsmHintConfirmListener.
        if (hintCount >= 1) {
            AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(context);

            dialogBuilder.setMessage(R.string.helptext);
            dialogBuilder.setPositiveButton(R.string.yes, new VlsmHintConfirmListener(this));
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
        // Scenarios must exist before loadProgress calls showQuestion, which indexes
        // Scenario.instances.
        loadQuestions();
        loadProgress();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binding happens here, before onResume restores text and shows a question.
        View view = inflater.inflate(R.layout.fragment_vlsm_practice, container, false);

        cardView = view.findViewById(R.id.mCardView);
        checkButton = view.findViewById(R.id.mCheckButton);
        questionView = view.findViewById(R.id.mQuestion);
        topologyImage = view.findViewById(R.id.topologyImage);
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
     * This check also navigates: every true result calls showSectionCompleted(3).
     */
    public boolean isSessionComplete() {
        // Seven scenarios occupy indices 0 to 6, so index 6 returns false and 7 returns true.
        if (questionIndex >= 7) {
            host.showSectionCompleted(3);
            return true;
        } else {
            return false;
        }
    }

    public void loadQuestions() {
        // Needs at least seven entries, or the fixed indices below throw
        // ArrayIndexOutOfBoundsException.
        String[] questions = getResources().getStringArray(R.array.vlsm_Questions);

        // Entry i combines question text i, drawable topology i and Scenario.networks[i]. The
        // static table is overwritten on every call.
        Scenario.instances[0] = new Scenario(questions[0], "",  R.drawable.topology0, Scenario.networks[0]);
        Scenario.instances[1] = new Scenario(questions[1], "",  R.drawable.topology1, Scenario.networks[1]);
        Scenario.instances[2] = new Scenario(questions[2], "",  R.drawable.topology2, Scenario.networks[2]);
        Scenario.instances[3] = new Scenario(questions[3], "",  R.drawable.topology3, Scenario.networks[3]);
        Scenario.instances[4] = new Scenario(questions[4], "",  R.drawable.topology4, Scenario.networks[4]);
        Scenario.instances[5] = new Scenario(questions[5], "",  R.drawable.topology5, Scenario.networks[5]);
        Scenario.instances[6] = new Scenario(questions[6], "",  R.drawable.topology6, Scenario.networks[6]);
    }

    public void markCompleted() {
        // The VLSM flag limits the five-gem reward to a single time; once it is set, this branch
        // is skipped.
        if (questionIndex >= 7 && !progressStore.isSectionCompleted("VLSM")) {
            progressStore.showRewardDialog(context, 5);
            progressStore.addGems(5);
            progressStore.refreshActivity(context);
            progressStore.markSectionCompleted("VLSM");
        }
    }

    public void updateGemsCounter() {
        // Forwards to the host so the shared gem display reflects the current balance after a hint
        // is bought.
        host.updateGemsCounter();
    }

}
