/*
 * Turns navigation drawer selections into MainActivity actions. The drawer is closed first, then
 * the handler either swaps in a new fragment instance through showFragment or opens the website,
 * and the free gems item also offers an interstitial. Each selection builds a fresh fragment, so
 * no screen state carries over between visits.
 */
package com.telmenex.apps.subnetting_guru;

import android.support.design.widget.NavigationView;
import android.view.MenuItem;

import com.telmenex.apps.subnetting_guru.fragments.BasicSkillsFragment;
import com.telmenex.apps.subnetting_guru.fragments.FlsmPracticeFragment;
import com.telmenex.apps.subnetting_guru.fragments.FreeGemsFragment;
import com.telmenex.apps.subnetting_guru.fragments.ProgressFragment;
import com.telmenex.apps.subnetting_guru.fragments.StoreFragment;
import com.telmenex.apps.subnetting_guru.fragments.SupernettingPracticeFragment;
import com.telmenex.apps.subnetting_guru.fragments.VlsmPracticeFragment;

class DrawerItemClickListener implements NavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    DrawerItemClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        activity.drawer.closeDrawers();
        switch (item.getItemId()) {
            case R.id.subnetting_practice_drawer_item:
                activity.showFragment(new BasicSkillsFragment());
                break;
            case R.id.flsm_practice_drawer_item:
                activity.showFragment(new FlsmPracticeFragment());
                break;
            case R.id.vlsm_practice_drawer_item:
                activity.showFragment(new VlsmPracticeFragment());
                break;
            case R.id.supernetting_practice_drawer_item:
                activity.showFragment(new SupernettingPracticeFragment());
                break;
            case R.id.privacy_policy:
                activity.openWebsite();
                break;
            case R.id.store_drawer_item:
                activity.showFragment(new StoreFragment());
                break;
            case R.id.progrss_drawer_item:
                activity.showFragment(new ProgressFragment());
                break;
            case R.id.free_gems_drawer_item:
                activity.showFragment(new FreeGemsFragment());
                // This runs after the fragment swap and shows an ad only if the current
                // interstitial is ready.
                activity.showInterstitial();
                break;
        }
        // Returning true, including for ids that no case matches, tells NavigationView to display
        // the item as selected.
        return true;
    }
}
