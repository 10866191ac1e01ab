/*
 * Presents seven fixed FLSM exercises one at a time, each with a title, a topology image and an
 * expected answer. On every resume, populateQuestions rebuilds Exercise.instances from string
 * resources and drawables; loadState then reads the stored position and draft and shows the
 * exercise. checkAnswer strips spaces from the typed text and, on a match, disables both buttons
 * and posts FlsmNextRunnable. After two seconds that runnable fades the container, advances index,
 * clears the field, checks completion and shows the next exercise. onPause writes the position and
 * draft back to the store.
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
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.models.Exercise;


public class FlsmPracticeFragment extends Fragment {

    private CardView cardView;
    private AppCompatTextView questionText;
    TextInputLayout answerLayout;
    AppCompatEditText answerField;
    String expectedAnswer;
    AppCompatButton checkButton;
    AppCompatButton helpButton;
    ActivityCallbacks host;
    /**
     * Position in Exercise.instances; 7 or more means every exercise has been passed.
     */
    int index;
    private Context context;
    View parentContainer;
    private ImageView topologyImage;
    /**
     * Gem count read in loadState; showHelp requires at least 1, and nothing here refreshes it
     * afterwards.
     */
    int hintCount;
    AppPrefs progressStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_flsm_practice, container, false);
        cardView = view.findViewById(R.id.mCardView);
        checkButton = view.findViewById(R.id.mCheckButton);
        questionText = view.findViewById(R.id.mQuestion);
        topologyImage = view.findViewById(R.id.topologyImage);
        answerLayout = view.findViewById(R.id.mAnswerLayout);
        answerField = view.findViewById(R.id.mAnswer);
        helpButton = view.findViewById(R.id.helpButton);
        parentContainer = view.findViewById(R.id.parentContainer);
        setupAnswerWatcher();
        setupButtons();

        return view;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        this.context = context;
        host = (ActivityCallbacks) context;
    }

    public boolean isFinished()
    {
        // The limit 7 matches the seven exercises built in populateQuestions. Reaching it notifies
        // the host with section 2 instead of showing an exercise.
        if(index>=7){
            host.showSectionCompleted(2);
            return true;
        }else{
            return false;
        }
    }

    final void showQuestion()
    {
        if(!isFinished())
        {
            Exercise currentExercise = Exercise.instances[index];
            questionText.setText(currentExercise.getTitle());
            // The exercise's image id is used directly as a drawable resource id.
            topologyImage.setImageResource(currentExercise.getImageId());
            expectedAnswer=currentExercise.getAnswer();
        }
    }

    public void populateQuestions()
    {
        // Indexes 0 to 6 must exist in both flsm_Questions and Exercise.answers, or building the
        // exercises throws.
        final String[] questionTemplates = getResources().getStringArray(R.array.flsm_Questions);
        // Each exercise takes the template at its index, an empty second argument, its topology
        // drawable and the answer at the same index.
        Exercise.instances[0] = new Exercise(
                questionTemplates[0],"",R.drawable.topology0,Exercise.answers[0]);

        Exercise.instances[1] = new Exercise(
                questionTemplates[1],"",R.drawable.topology1,Exercise.answers[1]);

        Exercise.instances[2] = new Exercise(
                questionTemplates[2],"",R.drawable.topology2,Exercise.answers[2]);

        Exercise.instances[3] = new Exercise(
                questionTemplates[3],"",R.drawable.topology3,Exercise.answers[3]);

        Exercise.instances[4] = new Exercise(
                questionTemplates[4],"",R.drawable.topology4,Exercise.answers[4]);

        Exercise.instances[5] = new Exercise(
                questionTemplates[5],"",R.drawable.topology5,Exercise.answers[5]);

        Exercise.instances[6] = new Exercise(
                questionTemplates[6],"",R.drawable.topology6,Exercise.answers[6]);
    }

    public void markCompleted()
    {
        // FlsmNextRunnable calls this right after advancing. Example: passing exercise 6 makes
        // index 7, so the five gems are paid once before showQuestion reports completion.
        if(index>=7 && !progressStore.isSectionCompleted("FLSM"))
        {
            progressStore.showRewardDialog(context,5);
            progressStore.addGems(5);
            progressStore.markSectionCompleted("FLSM");
            progressStore.refreshActivity(context);
        }
    }

    public void updateGemsCounter()
    {
        host.updateGemsCounter();
    }

    @Override
    public void onPause()
    {
        super.onPause();
        saveState();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // populateQuestions has to run before loadState, because loadState's showQuestion reads
        // Exercise.instances.
        populateQuestions();
        loadState();
    }

    private void loadState()
    {
        progressStore = AppPrefs.getInstance(context);
        index = progressStore.getCurrentFlsm();
        hintCount = progressStore.getGems();
        answerField.setText(progressStore.getFlsmValue());
        showQuestion();
    }

    private void saveState()
    {
        // Fetching the store here means saving does not depend on loadState having set the field.
        progressStore = AppPrefs.getInstance(context);
        progressStore.setCurrentFlsm(index);
        progressStore.setFlsmValue(answerField.getText().toString());
        progressStore.saveChanges();
    }

    final void checkAnswer()
    {
        host.hideKeyboard();
        String userAnswer = answerField.getText().toString();
        // Trimming and removing spaces turns " 10 . 0 " into "10.0"; case is kept, unlike the
        // basic drill.
        if(userAnswer.trim().replace(" ","").equals(expectedAnswer))
        {
            progressStore.showAnswerCorrect(context,answerField);
            // FlsmNextRunnable re-enables both buttons once it has moved on, which blocks a second
            // check during the delay.
            checkButton.setEnabled(false);
            helpButton.setEnabled(false);
            new Handler().postDelayed(new FlsmNextRunnable(this),2000);
        }else{
            answerLayout.setErrorEnabled(true);
            answerLayout.setError(getString(R.string.incorrect));
        }

    }

    final void showHelp()
    {
        if(hintCount>=1){
            AlertDialog.Builder popup = new AlertDialog.Builder(context);
            popup.setMessage(R.string.helptext);
            popup.setPositiveButton(R.string.yes,new FlsmHintConfirmListener(this));
            popup.setNegativeButton(R.string.no, null);
            popup.create().show();
        }else{
            progressStore.showNotEnoughGemsAlert(context);
        }
    }

    private void setupAnswerWatcher()
    {
        answerField.addTextChangedListener(new FlsmAnswerWatcher(this));
    }

    private void setupButtons()
    {
        checkButton.setOnClickListener(new FlsmCheckListener(this));
        helpButton.setOnClickListener(new FlsmHelpClickListener(this));
    }
}
