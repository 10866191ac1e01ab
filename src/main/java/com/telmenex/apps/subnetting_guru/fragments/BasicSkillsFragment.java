/*
 * Runs a drill of up to 1000 subnetting questions, where each position pairs a SubnetEntry with a
 * category from a stored list. showQuestion turns that pair into the question text, input hint and
 * expected answer. checkAnswer normalizes the typed text and compares it; a correct answer
 * disables the buttons and posts a delayed step after two seconds. The back and forward methods
 * let the user review earlier questions on an answer card, while the stored position and draft
 * text mark the live question to return to. onResume must run loadState before anything touches
 * progressStore, and onPause writes the position, draft and streak back.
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
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.telmenex.apps.subnetting_guru.R;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.QuestionNavigator;
import com.telmenex.apps.subnetting_guru.models.SubnetEntry;


public class BasicSkillsFragment extends Fragment implements QuestionNavigator {

    /**
     * Number of questions in the section. When index reaches it the drill ends, so
     * SubnetEntry.subnets and the stored category list must each hold at least this many entries.
     */
    private static final int TOTAL_SECTION_STEPS = 1000;

    private TextView answerText;
    private CardView questionCard;
    private CardView answerCard;
    private AppCompatTextView questionText;
    private ImageButton previousButton;
    private ImageButton nextButton;
    TextInputLayout answerLayout;
    AppCompatEditText answerField;
    /**
     * True while the answer card shows in place of the input card. While it is set, saveState
     * leaves the stored position and text alone, and loadState keeps the reviewed index.
     */
    boolean answered;
    /**
     * Answer for the shown question. showQuestion sets it, checkAnswer compares against it, and it
     * also fills the answer card.
     */
    String expectedAnswer;
    AppCompatButton checkButton;
    AppCompatButton helpButton;
    private SubnetEntry currentQuestion;
    ActivityCallbacks host;
    /**
     * Position of the shown question in both SubnetEntry.subnets and types; while reviewing it
     * sits below the stored position.
     */
    int index;
    Context context;
    RelativeLayout parentContainer;
    /**
     * Question category for each position (0 to 9 in showQuestion's switch). It is read once from
     * the store and kept across resumes.
     */
    private int[] types;
    /**
     * Second accepted form for host-count questions. It is set only in category 2 and otherwise
     * keeps its last value, which is why checkAnswer also tests the category.
     */
    private String alternateAnswer;
    /**
     * Gem count copied from the store; showHelp needs it to be at least 1.
     */
    int hintCount;
    /**
     * Steps counted since the last streak bonus, restored from and saved to the store's question
     * counter.
     */
    private int streak;
    /**
     * Assigned only in loadState, so every method that uses it depends on onResume having run
     * first.
     */
    AppPrefs progressStore;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        final View view = inflater.inflate(R.layout.fragment_basic_skills, container, false);
        questionCard = view.findViewById(R.id.mCardView);
        checkButton = view.findViewById(R.id.mCheckButton);
        questionText = view.findViewById(R.id.mQuestion);
        answerLayout = view.findViewById(R.id.mAnswerLayout);
        answerField = view.findViewById(R.id.mAnswer);
        helpButton = view.findViewById(R.id.helpButton);
        previousButton = view.findViewById(R.id.goBackwards);
        nextButton = view.findViewById(R.id.goForwards);
        answerCard = view.findViewById(R.id.answeriscard);
        answerText = view.findViewById(R.id.answeristext);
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
        // This cast fails if the fragment is attached to any activity that does not implement
        // ActivityCallbacks.
        host = (ActivityCallbacks) context;
    }

    final void showQuestion()
    {
        if(!isFinished())
        {
            currentQuestion = SubnetEntry.subnets[index];
            final String[] questionTemplates = getResources().getStringArray(R.array.questions);
            // By default the argument is the address and CIDR joined by a space; categories 6 to 9
            // replace it with the mask, the address or the network address.
            String questionArgument = currentQuestion.getAddress()+" "+currentQuestion.getCidr();
            int questionCategory = types[index];
            String maskHint = "Ex: 255.255.255.0";
            switch (questionCategory)
            {
                case 0:
                    expectedAnswer=currentQuestion.getBroadcastAddress();
                    answerField.setHint("Ex: 192.168.1.255");
                    break;
                case 1:
                    expectedAnswer=currentQuestion.getNetworkAddress();
                    answerField.setHint("Ex: 192.168.1.0");
                    break;
                case 2:
                    // Example: a host count of 254 gives log(256)/log(2) = 8, so alternateAnswer
                    // becomes 2^8-2; the int cast truncates the quotient.
                    expectedAnswer=currentQuestion.getHostCount();
                    answerField.setHint("Ex: 254 or 2^8-2");
                    // the host count may also be answered in the form 2^n-2
                    alternateAnswer = "2^"+(int)((Math.log(Integer.parseInt(expectedAnswer)+2)/Math.log(2)))+"-2";
                    break;
                case 3:
                    expectedAnswer=currentQuestion.getMask();
                    questionArgument = currentQuestion.getAddress()+" "+currentQuestion.getCidr();
                    answerField.setHint(maskHint);
                    break;
                case 4:
                    expectedAnswer=currentQuestion.getFirstHost();
                    answerField.setHint("Ex: 192.168.1.1");
                    break;
                case 5:
                    expectedAnswer=currentQuestion.getLastHost();
                    answerField.setHint("Ex: 192.168.1.254");
                    break;
                case 6:
                    expectedAnswer=currentQuestion.getCidr();
                    questionArgument = currentQuestion.getMask();
                    answerField.setHint("Ex: /24");
                    break;
                case 7:
                    expectedAnswer=currentQuestion.getNetClass();
                    questionArgument = currentQuestion.getAddress();
                    answerField.setHint("Ex: C");
                    break;
                case 8:
                    expectedAnswer=currentQuestion.getWildcardMask();
                    questionArgument = currentQuestion.getNetworkAddress()+" "+currentQuestion.getCidr();
                    answerField.setHint("Ex: 0.0.0.255");
                    break;
                case 9:
                    expectedAnswer=currentQuestion.getWildcardMask();
                    questionArgument = currentQuestion.getMask();
                    answerField.setHint(maskHint);
                    break;
                // A category outside 0 to 9 keeps expectedAnswer and the hint from the previous
                // question, while the template at that index is still used.
                default:
                    break;
            }
            // The category doubles as the template index; the %(var) text in that template is
            // replaced by questionArgument.
            String question = questionTemplates[questionCategory].replace("%(var)",questionArgument);
            questionText.setText(question);
            updateNavigation();
            // The answer card gets the solution as well, so reviewing an earlier question shows
            // it.
            answerText.setText(expectedAnswer);
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        this.context = null;
    }

    @Override
    public void onPause()
    {
        super.onPause();
        saveState();
        host.hideStation();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        loadState();
        host.showStation();
    }

    // steps back to the previous question and shows its answer instead of the input card
    @Override
    public void showPreviousQuestion()
    {
        if(!answered)
        {
            // Before leaving the live question, its position and draft are stored so that
            // showNextQuestion can tell when it is back and restore the draft.
            progressStore.setCurrentIpElement(index);
            progressStore.setBasicValue(answerField.getText().toString());
            progressStore.saveChanges();
            answered = true;
            questionCard.setVisibility(View.GONE);
            answerCard.setVisibility(View.VISIBLE);
            host.showForwardButton();
        }
        // index is not checked here; at index 0, updateNavigation asks the host to hide the back
        // button instead.
        index--;
        showQuestion();
    }

    public void checkAnswer()
    {
        host.hideKeyboard();
        // Uppercasing and removing spaces lets " c " match class C and "2^8 - 2" match the
        // alternate form.
        String userAnswer = answerField.getText().toString().toUpperCase().replace(" ","");
        boolean matchesExpected = userAnswer.equals(expectedAnswer);
        boolean matchesAlternate = userAnswer.equals(alternateAnswer) && types[index] == 2;
        if(matchesExpected || matchesAlternate)
        {
            // Both buttons are disabled before the 2000 ms step is posted, so the answer cannot be
            // checked again or help opened while it is pending.
            checkButton.setEnabled(false);
            helpButton.setEnabled(false);
            progressStore.showAnswerCorrect(context,answerField);
            new Handler().postDelayed(new BasicNextRunnable(this),2000);
        }else{
            answerLayout.setErrorEnabled(true);
            answerLayout.setError(getString(R.string.incorrect));
        }
    }

    // steps forward; back at the current question the input card returns
    @Override
    public void showNextQuestion()
    {
        index++;
        showQuestion();
        // Example: stored position 5 while reviewing index 3; the first call moves to 4 and keeps
        // the answer card, the second reaches 5 and brings back the input card.
        if(index>=progressStore.getCurrentIpElement())
        {
            host.hideForwardButton();
            answerField.setText(progressStore.getBasicValue());
            answered = false;
            questionCard.setVisibility(View.VISIBLE);
            answerCard.setVisibility(View.GONE);
        }
    }

    public boolean isFinished()
    {
        // Besides answering, this notifies the host with section 1 on every call at or past the
        // end, and showQuestion calls it on every display.
        if(index>=TOTAL_SECTION_STEPS){
            host.showSectionCompleted(1);
            return true;
        }else{
            return false;
        }
    }

    public void updateNavigation()
    {
        if(index>0){
            host.showBackButton();
        }else{
            host.hideBackButton();
        }
    }

    public void markCompleted()
    {
        // The section flag makes the five-gem reward happen once, even if this runs again after
        // the end.
        if(index>=TOTAL_SECTION_STEPS && !progressStore.isSectionCompleted("BASIC_SKILLS"))
        {
            progressStore.showRewardDialog(context,5);
            progressStore.addGems(5);
            progressStore.markSectionCompleted("BASIC_SKILLS");
            progressStore.refreshActivity(context);
        }
    }

    public void showHelp()
    {
        // hintCount is the gem count from the last loadState or rewardStreak, not a fresh read
        // from the store.
        if(hintCount>=1){
            AlertDialog.Builder popup = new AlertDialog.Builder(context);
            popup.setMessage(R.string.helptext);
            popup.setPositiveButton(R.string.yes,new BasicHintConfirmListener(this));
            popup.setNegativeButton(R.string.no, null);
            popup.create().show();
        }else{
            progressStore.showNotEnoughGemsAlert(context);
        }
    }

    public void rewardStreak()
    {
        // Example: starting from 0, nine calls raise streak to 9 and the tenth adds 2 gems and
        // resets it, so every tenth call pays out.
        if(streak>=9){
            progressStore.addGems(2);
            // hintCount is re-read after adding, so showHelp sees the new gems.
            hintCount = progressStore.getGems();
            updateGemsCounter();
            streak = 0;
            progressStore.showRewardDialog(context,2);
            progressStore.refreshActivity(context);
        }else{
            streak++;
        }
    }

    public void updateGemsCounter()
    {
        host.updateGemsCounter();
    }

    public void loadState()
    {
        progressStore = AppPrefs.getInstance(context);
        if(!answered) index = progressStore.getCurrentIpElement();
        hintCount = progressStore.getGems();
        streak = progressStore.getQuestionCounter();
        // types is read only while null, so the category list stays the same for the fragment
        // instance.
        if(types == null) types = progressStore.getWheel();
        showQuestion();
        // The stored draft belongs to the live question and is put back even while reviewing, when
        // the input card is hidden.
        answerField.setText(progressStore.getBasicValue());
    }

    public void saveState()
    {
        if(!answered){
            progressStore.setCurrentIpElement(index);
            progressStore.setBasicValue(answerField.getText().toString());
            progressStore.saveChanges();
        }
        // The streak is written whether or not the user is reviewing.
        progressStore.setQuestionCounter(streak);
        progressStore.saveChanges();
    }

    public void setupAnswerWatcher()
    {
        answerField.addTextChangedListener(new BasicAnswerWatcher(this));
    }

    public void setupButtons()
    {
        checkButton.setOnClickListener(new BasicCheckListener(this));
        helpButton.setOnClickListener(new BasicHelpClickListener(this));
    }
}
