/*
 * Drives the launcher and the five section menus in Robolectric and checks which reader activity
 * each card starts and with what "getdata" extra. Every test opens a screen through open, taps
 * cards through tapOpens, and reads the next started intent from the activity's shadow. The one
 * card per menu that can show an interstitial goes through guardedOpens or checkChanceUsedUp,
 * which read and set the static ready flag of IronSource. Shared static tap counters are zeroed
 * before each test so that tap order within a test decides whether the ad chance is still open.
 */
package com.zenlerix.edubiharlandrecord;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.ironsource.mediationsdk.IronSource;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The launcher and the five section menus: which reader each card opens, and their one ad. */
@RunWith(RobolectricTestRunner.class)
public class SectionsTest {

    /**
     * The counters are static, so without this reset, taps from a test that ran earlier could
     * leave a menu's ad chance already used up.
     */
    @Before
    public void freshProcess() {
        Webinfo.adCardTaps = 0;
        Webinfonaksha.adCardTaps = 0;
        WebonDakhil.adCardTaps = 0;
        Webonbhumlan.adCardTaps = 0;
        Webpariman.adCardTaps = 0;
    }

    /**
     * setup() runs the activity through create, start and resume, so any interstitial a menu loads
     * on opening is ready before the first tap.
     */
    static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    /** Taps the card and checks that it started the reader, with the page (0: no extra), once. */
    static void tapOpens(Activity menu, int card, Class<?> reader, int page) {
        // performClick runs the card's listener at once, so any intent it starts is queued before
        // the shadow is read.
        menu.findViewById(card).performClick();
        Intent started = shadowOf(menu).getNextStartedActivity();
        assertEquals(reader.getName(), started.getComponent().getClassName());
        // Zero means no extra is expected. Otherwise the extra must equal the string resource's
        // text, not its id.
        assertEquals(page == 0 ? null : menu.getString(page), started.getStringExtra("getdata"));
        // A second queued intent would mean one tap started the reader twice.
        assertNull(shadowOf(menu).getNextStartedActivity());
    }

    /** With the menu's interstitial ready, the first tap shows it and opens the page once it closes. */
    static void guardedOpens(Activity menu, int card, Class<?> reader, int page) {
        // IronSource's flag is static and not reset here, so this relies on the menu loading an
        // interstitial while opening.
        assertTrue(IronSource.isInterstitialReady());
        tapOpens(menu, card, reader, page);
        // showInterstitial clears the flag before it calls the closed callback, so a false flag
        // proves the ad was shown. The passing tapOpens proves the reader still opened.
        assertFalse("the ad was shown", IronSource.isInterstitialReady());
        // This makes an ad available again, so a still-true flag after the next tap shows that the
        // card skipped it.
        IronSource.loadInterstitial();
        tapOpens(menu, card, reader, page);
        assertTrue("no second ad", IronSource.isInterstitialReady());
    }

    @Test
    public void launcherOpensEachSection() {
        MainActivity main = open(MainActivity.class);
        tapOpens(main, R.id.cardinfo, Webinfo.class, 0);
        tapOpens(main, R.id.cardnaksha, Webinfonaksha.class, 0);
        tapOpens(main, R.id.carddakhil, WebonDakhil.class, 0);
        tapOpens(main, R.id.cardbhumlan, Webonbhumlan.class, 0);
        tapOpens(main, R.id.cardpariman, Webpariman.class, 0);
    }

    @Test
    public void webinfoCards() {
        Webinfo menu = open(Webinfo.class);
        tapOpens(menu, R.id.cardview2a1, Readview2.class, R.string.maindoc1);
        guardedOpens(menu, R.id.cardview2a2, Readpass.class, R.string.maindoc2);
    }

    @Test
    public void webinfonakshaCards() {
        Webinfonaksha menu = open(Webinfonaksha.class);
        tapOpens(menu, R.id.cardview2a1, Readnak.class, 0);
        guardedOpens(menu, R.id.cardview2a2, Readview2.class, R.string.maindoc3na);
    }

    @Test
    public void webonDakhilCards() {
        WebonDakhil menu = open(WebonDakhil.class);
        tapOpens(menu, R.id.cardview7a1, Readdakhil.class, 0);
        tapOpens(menu, R.id.cardview7c1, Readstatuslpc.class, R.string.maindoc7c);
        tapOpens(menu, R.id.cardview7d1, Readpass.class, R.string.maindoc7d);
        guardedOpens(menu, R.id.cardview7b1, Readpass.class, R.string.maindoc7b);
    }

    @Test
    public void webonbhumlanCards() {
        Webonbhumlan menu = open(Webonbhumlan.class);
        tapOpens(menu, R.id.cardview6c1, Readview2.class, R.string.fnames6ca1);
        tapOpens(menu, R.id.cardview6c3, Readview2.class, R.string.fnames6ca3);
        tapOpens(menu, R.id.cardview6c4, Readview1a.class, R.string.fnames6ca4);
        tapOpens(menu, R.id.cardview6c5, Readview2.class, R.string.fnames6ca5);
        tapOpens(menu, R.id.cardview6c6, Readview1a.class, R.string.fnames6ca6);
        tapOpens(menu, R.id.cardview6c7, Readview2.class, R.string.fnames6ca7);
        guardedOpens(menu, R.id.cardview6c2, Readview1a.class, R.string.fnames6ca2);
    }

    @Test
    public void webparimanCards() {
        Webpariman menu = open(Webpariman.class);
        tapOpens(menu, R.id.cardview6a1, Readview2.class, R.string.maindoc6a1);
        guardedOpens(menu, R.id.cardview6a2, Readpass.class, R.string.maindoc6b1);
    }

    @Test
    public void firstTapWithNoAdReadyUsesUpTheAdChance() {
        checkChanceUsedUp(open(Webinfo.class), R.id.cardview2a2, Readpass.class, R.string.maindoc2);
        checkChanceUsedUp(open(Webinfonaksha.class), R.id.cardview2a2, Readview2.class, R.string.maindoc3na);
        checkChanceUsedUp(open(WebonDakhil.class), R.id.cardview7b1, Readpass.class, R.string.maindoc7b);
        checkChanceUsedUp(open(Webonbhumlan.class), R.id.cardview6c2, Readview1a.class, R.string.fnames6ca2);
        checkChanceUsedUp(open(Webpariman.class), R.id.cardview6a2, Readpass.class, R.string.maindoc6b1);
    }

    /**
     * The tap order matters: the first tap, with no ad ready, must still open the reader, and the
     * chance it used must not come back once an ad loads.
     */
    private static void checkChanceUsedUp(Activity menu, int card, Class<?> reader, int page) {
        // The flag is private and has no clearing method, so reflection forces it to false and the
        // tap finds no ad.
        ReflectionHelpers.setStaticField(IronSource.class, "interstitialReady", false);
        tapOpens(menu, card, reader, page);
        IronSource.loadInterstitial();
        tapOpens(menu, card, reader, page);
        assertTrue("no ad after the first tap", IronSource.isInterstitialReady());
    }

    @Test
    public void menusCloseOnBackAndUp() {
        // Each menu is checked twice, once per way of leaving, from a fresh instance.
        for (Class<? extends Activity> screen : List.of(Webinfo.class, Webinfonaksha.class,
                WebonDakhil.class, Webonbhumlan.class, Webpariman.class)) {
            Activity menu = open(screen);
            menu.onBackPressed();
            assertTrue(screen.getSimpleName(), menu.isFinishing());
            // A new instance is opened because the first one is already finishing and could not
            // show that the home item alone finishes it.
            menu = open(screen);
            // android.R.id.home is the id that the action bar's up button sends to
            // onOptionsItemSelected.
            shadowOf(menu).clickMenuItem(android.R.id.home);
            assertTrue(screen.getSimpleName(), menu.isFinishing());
        }
    }
}
