/*
 * Keeps the app's saved state in one private SharedPreferences file named "Data": gem balance,
 * unlocked features, completed sections, per-section progress indexes and text values, counters
 * and the wheel values. It also shows the shared reward, warning and correct-answer popups.
 * Callers reach it through getInstance, which binds the preferences and a single editor once.
 * Methods that change the gem balance, features, completed sections or the wheel save at once. The
 * plain setters only stage values in the shared editor, so they reach storage only when
 * saveChanges runs, either directly or inside one of the saving methods.
 */
package com.telmenex.apps.subnetting_guru.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.support.design.widget.Snackbar;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.telmenex.apps.subnetting_guru.R;

import java.util.Random;

public class AppPrefs {
    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    /**
     * Shared instance, filled in by getInstance; prefs and editor are set only there, so other
     * code should obtain the object through that method.
     */
    public static AppPrefs instance;

    final String basicKey = "basic_skills_edittext_value";
    final String flsmKey = "flsm_edittext_value";
    final String vlsmKey = "vlsm_edittext_value";
    final String supernettingKey = "supernetting_edittext_value";
    final String wheelKey = "wheeloffortune";
    final String completedKey = "completed_sections";

    public AppPrefs() {
    }

    /**
     * The first call builds the instance from the given context; later calls return that same
     * instance and ignore their context argument.
     */
    public static AppPrefs getInstance(Context context){
        if(instance == null){
            instance = new AppPrefs();
            instance.prefs = context.getSharedPreferences("Data", Context.MODE_PRIVATE);
            // One editor is reused by every setter, so staged puts from different setters pile up
            // and are written together on the next apply.
            instance.editor = instance.prefs.edit();
        }
        return instance;
    }

    /**
     * apply updates the in-memory preferences at once and writes every pending edit from the
     * shared editor to disk in the background.
     */
    public void saveChanges(){
        editor.apply();
    }

    /**
     * Reads the current balance, which is 5 if nothing is stored yet, adds value and saves. For
     * example, a stored 5 plus 2 gives 7.
     */
    public void addGems(int value){
        int gems = getGems();
        gems += value;
        editor.putInt("gems", gems);
        saveChanges();
    }
    /**
     * Picks the text by reward amount: 2 uses the ten-questions text, 5 uses the section-finished
     * text with its "5" replaced by value, and any other amount uses the video reward text. It
     * only shows the dialog and does not change the balance.
     */
    public void showRewardDialog(Context context, int value){
        String message;
        if(value == 2){
            message = context.getResources().getString(R.string.tenquestionsreward);
        } else if(value == 5){
            message = context.getResources().getString(R.string.section_finished_reward_message).replace("5", ""+value);
        } else {
            message = context.getResources().getString(R.string.video_reward_message);
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(message);
        builder.setIcon(R.drawable.gem);
        builder.setTitle(R.string.free_reward);
        // A null listener leaves the button to simply close the dialog.
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void showAnswerCorrect(Context context, View view){
        Snackbar snackbar = Snackbar.make(view, context.getResources().getString(R.string.answer_is_correct), Snackbar.LENGTH_SHORT);
        snackbar.getView().setBackgroundColor(context.getResources().getColor(R.color.snackbar_bg));
        snackbar.show();
    }

    /**
     * Staged only; it needs a later saveChanges to be stored.
     */
    public void setRatePromptEnabled(boolean enabled){
        editor.putBoolean("rate", enabled);
    }

    /**
     * Joins the values with commas, so {3,7,0} is stored as "3,7,0", and saves at once. The array
     * needs at least one element, because wheel[0] is read before the loop.
     */
    public void saveWheel(int[] wheel){
        StringBuilder sb = new StringBuilder();
        sb.append(wheel[0]);
        for(int i=1; i<wheel.length; i++){
            sb.append(","+wheel[i]);
        }
        editor.putString(wheelKey, sb.toString());
        saveChanges();
    }
    /**
     * Flags are stored under the feature name plus "_feature". For example, "flsm" reads
     * "flsm_feature", and a feature that was never unlocked reads false.
     */
    public boolean hasFeature(String feature){
        return prefs.getBoolean(feature+"_feature", false);
    }

    public int getGems() {
        return prefs.getInt("gems", 5);
    }

    /**
     * This is a substring test on the comma-joined list, so any stored entry that contains
     * sectionTask counts as a match.
     */
    public boolean isSectionCompleted(String sectionTask) {
        String completedSections = prefs.getString(completedKey, "");
        return completedSections.contains(sectionTask);
    }

    public void setCurrentFlsm(int currentElement){
        editor.putInt("currentFLSM", currentElement);
    }

    public void showNoVideosAlert(Context context){
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setMessage(R.string.noVideosAvailableAlert);
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        builder.setTitle(R.string.noVideosAvailable);
        builder.setPositiveButton("OK", null);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    public void setCurrentSupernetting(int currentElement){
        editor.putInt("currentSupernetting", currentElement);
    }

    public void showNotEnoughGemsAlert(Context context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setPositiveButton("OK", null);
        builder.setTitle(R.string.not_enough_gems);
        builder.setMessage(R.string.not_enough_gems_alert);
        builder.setIcon(R.drawable.ic_warning_black_24dp);
        AlertDialog dialog = builder.create();
        dialog.show();
    }
    /**
     * Like the other setters of this kind, it only stages the value in the editor until
     * saveChanges runs.
     */
    public void setBasicValue(String value){
        editor.putString(basicKey, value);
    }

    // Reads the stored wheel values, or creates and stores 1000 random ones on first use
    public int[] getWheel(){
        String wheel = prefs.getString(wheelKey, "");
        if(wheel !=""){
            // The result always has 1000 slots. Parsed values fill it from index 0, so the stored
            // string may hold at most 1000 entries, and any slots past the stored count stay 0.
            int[] wheelEl = new int[1000];
            String[] split = wheel.split(",");
            for(int i=0; i<split.length; i++){
                wheelEl[i] = Integer.parseInt(split[i]);
            }
            return wheelEl;
        } else {
            Random rand = new Random();
            int[] wheelEl = new int[1000];
            for(int i=0; i<wheelEl.length; i++){
                // nextInt(10) gives each slot a value from 0 to 9.
                wheelEl[i] = rand.nextInt(10);
            }
            // The new values are stored, so later calls parse the same sequence instead of drawing
            // a new one.
            saveWheel(wheelEl);
            return wheelEl;
        }
    }

    public String getBasicValue(){
        return prefs.getString(basicKey, "");
    }

    public void setCurrentVlsm(int currentElement){
        editor.putInt("currentVLSM", currentElement);
    }


    /**
     * The context must implement ActivityCallbacks, or the cast throws ClassCastException.
     */
    public void refreshActivity(Context context){
        ((ActivityCallbacks)context).updateGemsCounter();
    }

    /**
     * Appends the section with a leading comma. Starting from "", marking "flsm" and then "vlsm"
     * stores ",flsm,vlsm". A name already found by the substring test is not added again, but the
     * list is still saved.
     */
    public void markSectionCompleted(String section){
        String sections = prefs.getString(completedKey, "");
        if(!sections.contains(section)){
            sections += ","+section;
        }
        editor.putString(completedKey, sections);
        saveChanges();
    }
    public int getCurrentFlsm() {
        return prefs.getInt("currentFLSM", 0);
    }

    public void setCurrentIpElement(int currentElement){
        editor.putInt("currentIPElement", currentElement);
    }
    public void setFlsmValue(String value){
        editor.putString(flsmKey, value);
    }

    public int getCurrentSupernetting() {
        return prefs.getInt("currentSupernetting", 0);
    }

    public void setQuestionCounter(int counter){
        editor.putInt("question_counter", counter);
    }
    public void setSupernettingValue(String value){
        editor.putString(supernettingKey, value);
    }
    public int getCurrentVlsm() {
        return prefs.getInt("currentVLSM", 0);
    }

    public void setRunCounts(int count){
        editor.putInt("run_counts", count);
    }
    public void setVlsmValue(String value){
        editor.putString(vlsmKey, value);
    }
    public String getFlsmValue() {
        return prefs.getString(flsmKey, "");
    }

    public void unlockFeature(String feature){
        editor.putBoolean(feature+"_feature", true);
        saveChanges();
    }

    /**
     * Deducts only when the balance covers the cost, then saves and returns true. For example,
     * with 12 gems, spending 10 leaves 2. With 7 gems, spending 10 returns false and leaves the
     * balance unchanged.
     */
    public boolean spendGems(int gems){
        int g = getGems();

        if(g >= gems){
            editor.putInt("gems", (g-gems));
            saveChanges();
            return true;
        } else {
            return false;
        }
    }

    public int getCurrentIpElement(){
        return prefs.getInt("currentIPElement", 0);
    }

    public int getQuestionCounter() {
        return prefs.getInt("question_counter", 0);
    }

    public boolean isRatePromptEnabled(){
      // When nothing is stored yet, the rate prompt counts as enabled.
      return prefs.getBoolean("rate", true);
    }

    public int getRunCounts(){
        return prefs.getInt("run_counts", 0);
    }

    public String getSupernettingValue(){
        return prefs.getString(supernettingKey, "");
    }

    public String getVlsmValue(){
        return prefs.getString(vlsmKey, "");
    }
}
