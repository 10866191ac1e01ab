/*
 * Each test starts from a newly built AppPrefs over the application's "Data" preferences. It
 * checks both the getters and the raw stored values, so key names and storage formats are pinned
 * down as well as behaviour.
 */
package com.telmenex.apps.subnetting_guru.core;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.SharedPreferences;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The rules that gems, unlocks, completions and the question wheel rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    private AppPrefs prefs;
    private SharedPreferences data;

    @Before
    public void freshInstall() {
        // Clearing the static instance makes getInstance build a new AppPrefs, so no cached state
        // carries over from an earlier test.
        AppPrefs.instance = null;
        prefs = AppPrefs.getInstance(RuntimeEnvironment.getApplication());
        data = RuntimeEnvironment.getApplication().getSharedPreferences("Data", 0);
    }

    @Test
    public void gemsStartAtFiveAndSpendingNeedsEnough() {
        assertEquals(5, prefs.getGems());
        prefs.addGems(2);
        assertEquals(7, data.getInt("gems", 0));
        // Spending more than is held (8 of 7) fails and leaves the balance as it was; spending
        // exactly all 7 succeeds and stores 0.
        assertFalse(prefs.spendGems(8));
        assertEquals(7, prefs.getGems());
        assertTrue(prefs.spendGems(7));
        assertEquals(0, data.getInt("gems", -1));
    }

    @Test
    public void featuresAndCompletedSectionsAreKeptUnderTheirKeys() {
        prefs.unlockFeature("vlsm");
        assertTrue(data.getBoolean("vlsm_feature", false));
        assertTrue(prefs.hasFeature("vlsm"));
        assertFalse(prefs.hasFeature("flsm"));
        prefs.markSectionCompleted("FLSM");
        // Marking the same section twice stores its name once. Each entry is stored with a leading
        // comma, so the stored string is ",FLSM".
        prefs.markSectionCompleted("FLSM");
        assertEquals(",FLSM", data.getString("completed_sections", ""));
        assertTrue(prefs.isSectionCompleted("FLSM"));
        assertFalse(prefs.isSectionCompleted("VLSM"));
    }

    @Test
    public void wheelIsMadeOnceWithTenKindsAndReadBack() {
        int[] wheel = prefs.getWheel();
        assertEquals(1000, wheel.length);
        for (int kind : wheel) {
            assertTrue(kind >= 0 && kind <= 9);
        }
        // The stored form is 1000 comma-separated values.
        assertEquals(1000, data.getString("wheeloffortune", "").split(",").length);
        // A new instance must return the same 1000 kinds, so the wheel is read back from storage
        // rather than rolled again.
        AppPrefs.instance = null;
        assertArrayEquals(wheel, AppPrefs.getInstance(RuntimeEnvironment.getApplication()).getWheel());
    }
}
