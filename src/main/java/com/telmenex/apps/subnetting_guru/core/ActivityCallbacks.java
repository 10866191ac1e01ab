/*
 * Declares only signatures, so what each call shows, hides or refreshes depends on the
 * implementing activity; showSectionCompleted identifies its section by a plain int.
 */
package com.telmenex.apps.subnetting_guru.core;

import android.support.v4.app.Fragment;

/**
 * Callbacks from the screens into their host activity: navigation, station buttons and gems.
 */
public interface ActivityCallbacks {
    void showSectionCompleted(int section);
    void showFragment(Fragment nextFragment);
    void showRewardedAd();
    void showForwardButton();
    void updateGemsCounter();
    void showBackButton();
    void hideStation();
    void hideKeyboard();
    void showStation();
    void hideBackButton();
    void updateDrawerItems();
    void hideForwardButton();
}
