/*
 * Hosts a toolbar gems counter, a navigation drawer, back and forward buttons, a station layout, a
 * banner ad and one fragment container whose content showFragment swaps. Fragments drive it
 * through the ActivityCallbacks methods, and DrawerItemClickListener drives it from the drawer.
 * onCreate finds the views, wires the drawer, makes the toolbar the action bar and shows
 * BasicSkillsFragment, then loads the ads before attaching the button listeners. As the
 * rewarded-ad callback c it grants 2 gems per reward, and each resume refreshes the counter and
 * advances the rate-prompt count kept in AppPrefs.
 */
package com.telmenex.apps.subnetting_guru;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.NavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.d.c;
import com.telmenex.apps.subnetting_guru.core.ActivityCallbacks;
import com.telmenex.apps.subnetting_guru.core.AppPrefs;
import com.telmenex.apps.subnetting_guru.core.QuestionNavigator;
import com.telmenex.apps.subnetting_guru.fragments.BasicSkillsFragment;
import com.telmenex.apps.subnetting_guru.fragments.SectionCompletedFragment;

public class MainActivity extends AppCompatActivity implements ActivityCallbacks, c {
    DrawerLayout drawer;
    AppPrefs appPreferences;
    TextView gemsCounter;
    FloatingActionButton backButton;
    FloatingActionButton forwardButton;
    RelativeLayout stationLayout;
    /**
     * showFragment sets this together with practiceFragment: both hold a value only while a
     * BasicSkillsFragment is shown, and showStation reads this one.
     */
    boolean practiceShown;
    QuestionNavigator practiceFragment;
    AdView bannerAd;
    /**
     * Assigned in initAds, and loadRewardedVideo and showRewardedAd dereference it, so both work
     * only after onCreate has run initAds.
     */
    com.google.android.gms.ads.d.b_2 rewardedVideoAd;
    /**
     * loadInterstitial replaces this with a new instance on each call, and showInterstitial uses
     * whichever instance is current.
     */
    com.google.android.gms.ads.g interstitialAd;
    private NavigationView navigationView;

    final void openWebsite() {
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://subnetting-app.example/SubnettingGuru")));
    }

    /**
     * Builds a request whose AdMob extras cap ad content at the "G" rating, the same extras the
     * banner and interstitial use, and loads it under the rewarded_video_id unit. It is called
     * from initAds, from M() and from showRewardedAd when no video is ready.
     */
    private void loadRewardedVideo() {
        String rewardedId = getResources().getString(R.string.rewarded_video_id);
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a(AdMobAdapter.class, extras);
        rewardedVideoAd.a(rewardedId, builder.a());
    }

    public void setBannerListener() {
        bannerAd.setAdListener(new BannerAdListener(this));
    }

    /**
     * When a() reports false this does nothing and starts no new load.
     */
    public void showInterstitial() {
        if (interstitialAd.a()) {
            interstitialAd.b();
        }
    }

    @Override
    public void D() {

    }

    @Override
    public void E() {

    }

    @Override
    public void F() {

    }

    /**
     * Requests the next video each time this callback fires, so a later showRewardedAd can find
     * one ready.
     */
    @Override
    public void M() {
        loadRewardedVideo();
    }

    @Override
    public void N() {

    }

    @Override
    public void X() {

    }

    /**
     * Stores the section number under the argument key "SectionID", then swaps the fragment in
     * through showFragment, which also clears practiceShown.
     */
    @Override
    public void showSectionCompleted(int section) {
        Fragment sectionFragment = new SectionCompletedFragment();
        Bundle args = new Bundle();
        args.putInt("SectionID", section);
        sectionFragment.setArguments(args);
        showFragment(sectionFragment);
    }

    @Override
    public void showFragment(Fragment nextFragment) {
        // Only BasicSkillsFragment is tracked, and the cast throws ClassCastException if it stops
        // implementing QuestionNavigator. showStation depends on practiceShown.
        if (nextFragment instanceof BasicSkillsFragment) {
            practiceFragment = (QuestionNavigator) nextFragment;
            practiceShown = true;
        } else {
            practiceFragment = null;
            practiceShown = false;
        }
        // replace removes whatever fragment fragmentsContainer held, and with no addToBackStack
        // call the Back key does not return to it.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragmentsContainer, nextFragment);
        transaction.commit();
    }

    /**
     * The reward object is not read: each reward adds a fixed 2 gems (5 becomes 7), and the
     * counter is refreshed before the dialog reports the 2.
     */
    @Override
    public void a(com.google.android.gms.ads.d.a_2 reward) {
        appPreferences.addGems(2);
        updateGemsCounter();
        appPreferences.showRewardDialog(this, 2);
    }

    @Override
    public void b(int i) {

    }

    /**
     * With no video ready it starts a load and shows an alert instead, so the user must ask again
     * once loading has finished.
     */
    @Override
    public void showRewardedAd() {
        if (rewardedVideoAd.ca()) {
            rewardedVideoAd.A();
        } else {
            loadRewardedVideo();
            appPreferences.showNoVideosAlert(this);
        }
    }

    @Override
    public void showForwardButton() {
        forwardButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void updateGemsCounter() {
        // Concatenating with "" turns the count into text, because passing the int straight to
        // setText would make Android treat it as a string resource id.
        gemsCounter.setText("" + appPreferences.getGems());
    }

    @Override
    public void showBackButton() {
        backButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideStation() {
        stationLayout.setVisibility(View.GONE);
    }

    /**
     * With no focused view there is no window token to hide the keyboard from, so nothing happens.
     */
    @Override
    public void hideKeyboard() {
        View view = this.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /**
     * Keeps the station hidden on every screen except the practice fragment, as recorded by
     * showFragment.
     */
    @Override
    public void showStation() {
        if (practiceShown) {
            stationLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideBackButton() {
        backButton.setVisibility(View.GONE);
    }

    /**
     * Reveals section items but never hides them, and hides the store only when all three features
     * are owned. For example, with flsm and vlsm but not supernetting the store stays visible.
     */
    @Override
    public void updateDrawerItems() {
        MenuItem flsm = navigationView.getMenu().findItem(R.id.flsm_practice_drawer_item);
        MenuItem vlsm = navigationView.getMenu().findItem(R.id.vlsm_practice_drawer_item);
        MenuItem supernetting = navigationView.getMenu().findItem(R.id.supernetting_practice_drawer_item);
        MenuItem store = navigationView.getMenu().findItem(R.id.store_drawer_item);
        boolean flsmUnlocked = false;
        boolean vlsmUnlocked = false;
        boolean supernettingUnlocked = false;

        if (appPreferences.hasFeature("flsm")) {
            flsm.setVisible(true);
            flsmUnlocked = true;
        }

        if (appPreferences.hasFeature("vlsm")) {
            vlsm.setVisible(true);
            vlsmUnlocked = true;
        }

        if (appPreferences.hasFeature("supernetting")) {
            supernetting.setVisible(true);
            supernettingUnlocked = true;
        }

        // The store has nothing left to sell once every section is unlocked
        if (flsmUnlocked && vlsmUnlocked && supernettingUnlocked) {
            store.setVisible(false);
        }

    }

    @Override
    public void hideForwardButton() {
        forwardButton.setVisibility(View.GONE);
    }

    /**
     * Order matters here: appPreferences must exist before updateDrawerItems reads it,
     * setSupportActionBar must come before getSupportActionBar, and initAds must come before
     * setBannerListener because initAds assigns bannerAd.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        gemsCounter = toolbar.findViewById(R.id.toolbargemscounter);
        drawer = findViewById(R.id.mDrawer);
        navigationView = findViewById(R.id.mNavigationView);

        appPreferences = AppPrefs.getInstance(this);
        forwardButton = findViewById(R.id.goForwards);
        backButton = findViewById(R.id.goBackwards);
        stationLayout = findViewById(R.id.TraversingStation);

        setupNavigation();
        updateDrawerItems();
        setSupportActionBar(toolbar);

        // getSupportActionBar() must be called after setSupportActionBar so it returns this
        // toolbar's action bar.
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setHomeAsUpIndicator(R.drawable.menu);

        // The first screen is the practice fragment, which sets practiceShown so that showStation
        // can reveal the station.
        showFragment(new BasicSkillsFragment());

        initAds();
        setBannerListener();
        setupButtons();
    }

    /**
     * android.R.id.home is the toolbar's home icon, which onCreate sets to the menu drawable, and
     * tapping it opens the drawer from the start edge.
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                drawer.openDrawer(Gravity.START);
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * Runs after onCreate and on every return to the foreground, so each resume advances the
     * rate-prompt count once.
     */
    @Override
    protected void onResume() {
        super.onResume();
        updateGemsCounter();
        maybeShowRatePrompt();
    }

    /**
     * The ads SDK is initialized with admob_id before any load, and the activity registers as the
     * rewarded listener before the first video load so its callbacks are in place.
     */
    public void initAds() {
        com.google.android.gms.ads.h.a(this, getResources().getString(R.string.admob_id));
        bannerAd = findViewById(R.id.adView);

        rewardedVideoAd = com.google.android.gms.ads.h.a(this);
        rewardedVideoAd.a(this);

        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a(AdMobAdapter.class, extras);
        AdRequest adRequest = builder.a();
        bannerAd.a(adRequest);
        loadInterstitial();
        loadRewardedVideo();
    }

    /**
     * Counts only while isRatePromptEnabled() is true. At run 10 the dialog shows and 7 is saved,
     * so it returns on the fourth resume after (7→8→9→10).
     */
    public void maybeShowRatePrompt() {
        final AppPrefs appPreferences = AppPrefs.getInstance(this);
        boolean promptEnabled = appPreferences.isRatePromptEnabled();
        int run = appPreferences.getRunCounts();

        if (promptEnabled) {
            if (run >= 10) {
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage(R.string.please_rate);
                builder.setPositiveButton(R.string.sure, new RateClickListener(this, appPreferences));
                builder.setNegativeButton(R.string.notnow, new RemindLaterClickListener(this, appPreferences));
                // The code point 0x1f622 lies above 0xFFFF, so Character.toChars yields a
                // surrogate pair before it becomes a String.
                builder.setNeutralButton(getResources().getString(R.string.never) + " " + new String(Character.toChars(0x1f622)), new NoRateClickListener(this, appPreferences));
                AlertDialog alert = builder.create();
                alert.show();
                // alert.show() returns at once, so 7 is saved before any button is pressed. A
                // later "Not now" overwrites it with 5, and dismissing the dialog without a choice
                // keeps 7.
                run -= 3;
            } else {
                run++;
            }
            appPreferences.setRunCounts(run);
            appPreferences.saveChanges();
        }
    }

    public void setupNavigation() {
        navigationView.setNavigationItemSelectedListener(new DrawerItemClickListener(this));
    }

    public void setupButtons() {
        backButton.setOnClickListener(new PreviousClickListener(this));
        forwardButton.setOnClickListener(new NextClickListener(this));
    }

    /**
     * Builds a new interstitial on each call, setting the ad unit and listener before the request
     * is sent, and the listener also receives the same G-rating extras.
     */
    public void loadInterstitial() {
        interstitialAd = new com.google.android.gms.ads.g(this);
        interstitialAd.a(getResources().getString(R.string.interstitial_id));
        Bundle extras = new Bundle();
        extras.putString("max_ad_content_rating", "G");
        interstitialAd.a(new InterstitialAdListener(this, extras));
        AdRequest.Builder builder = new AdRequest.Builder();
        builder.a(AdMobAdapter.class, extras);
        interstitialAd.a(builder.a());
    }
}
