/*
 * Robolectric tests that open each reader screen as a card does, with the page URL in the
 * "getdata" extra, then drive it through its WebView client, swipe listener, options menu, dialogs
 * and banner listener and check the outcome on shadows. Private state is read by field name
 * through ReflectionHelpers (insidewebView, swipeRefreshLayout and banner on the screen, mListener
 * on the swipe layout, listener on the banner), so renaming any of these fields breaks the tests.
 */
package com.zenlerix.edubiharlandrecord;

import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static android.content.pm.PackageManager.PERMISSION_DENIED;
import static android.content.pm.PackageManager.PERMISSION_GRANTED;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Build;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;
import com.ironsource.mediationsdk.sdk.BannerListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.PermissionsRequest;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/** The reader screens: their page, links, refresh, zoom dialog, save, leaving and banners. */
@RunWith(RobolectricTestRunner.class)
public class ReadersTest {
    static final String PAGE = "https://example.org/record";
    /**
     * LINK differs from PAGE, so a check on the last loaded URL or on a browser intent tells a
     * followed link apart from the opening page.
     */
    static final String LINK = "https://example.org/record/next";
    static final List<Class<? extends Activity>> READERS =
            List.of(Readpass.class, Readnak.class, Readstatuslpc.class, Readview1a.class, Readview2.class);

    /** Opens the reader as a card does, with the page in "getdata" (none when null). */
    static <T extends Activity> T open(Class<T> reader, String page) {
        // setup() takes the activity through create, start, resume and visible, so the first
        // loadUrl and IronSource.onResume have already run when the helper returns.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), reader);
        // With a null page no extra is put, so getExtras() returns null in the reader and its
        // null-bundle branch runs.
        if (page != null) {
            intent.putExtra("getdata", page);
        }
        return Robolectric.buildActivity(reader, intent).setup().get();
    }

    static WebView web(Activity reader) {
        return ReflectionHelpers.getField(reader, "insidewebView");
    }

    static WebViewClient client(Activity reader) {
        // The shadow returns the client the reader passed to setWebViewClient, so tests call its
        // callbacks directly instead of waiting for real page events.
        return shadowOf(web(reader)).getWebViewClient();
    }

    static int reloads(Activity reader) {
        return shadowOf(web(reader)).getReloadInvocations();
    }

    static void pull(Activity reader) {
        // The swipe gesture is skipped: the listener is taken from the layout's private mListener
        // field and onRefresh is called, as the layout does on a completed pull.
        SwipeRefreshLayout swipe = ReflectionHelpers.getField(reader, "swipeRefreshLayout");
        ((SwipeRefreshLayout.OnRefreshListener) ReflectionHelpers.getField(swipe, "mListener")).onRefresh();
    }

    static Dialog zoomDialog(Activity reader) {
        // Selecting menu_option goes through onOptionsItemSelected to customzoom, and the dialog
        // it shows is the latest one Robolectric recorded.
        shadowOf(reader).clickMenuItem(R.id.menu_option);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return dialog;
    }

    @Test
    public void readersShowTheirPage() {
        for (Class<? extends Activity> reader : List.of(Readpass.class, Readstatuslpc.class, Readview1a.class, Readview2.class)) {
            assertEquals(reader.getSimpleName(), PAGE, shadowOf(web(open(reader, PAGE))).getLastLoadedUrl());
        }
        Readnak nak = open(Readnak.class, PAGE);
        // Readnak loads its own page, maindoc3, even when given PAGE.
        assertEquals(nak.getString(R.string.maindoc3), shadowOf(web(nak)).getLastLoadedUrl());
        Readdakhil dakhil = open(Readdakhil.class, null);
        // Readdakhil is opened with no extra at all and still loads the page its page() override
        // returns.
        assertEquals(dakhil.getString(R.string.maindoc7a), shadowOf(web(dakhil)).getLastLoadedUrl());
    }

    @Test
    public void followedLinkLoadsInTheReader() {
        for (Class<? extends Activity> reader : List.of(Readnak.class, Readstatuslpc.class, Readview1a.class, Readview2.class)) {
            Activity activity = open(reader, PAGE);
            // Toasts from the previous screen in the loop are cleared, so a null latest toast
            // means this link showed none.
            ShadowToast.reset();
            assertTrue(client(activity).shouldOverrideUrlLoading(web(activity), LINK));
            assertEquals(reader.getSimpleName(), LINK, shadowOf(web(activity)).getLastLoadedUrl());
            // Readview1a is the one reader here expected to follow a link without a toast.
            String toast = reader == Readview1a.class ? null : activity.getString(R.string.loadstatus);
            assertEquals(reader.getSimpleName(), toast, ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void pullToRefresh() {
        for (Class<? extends Activity> reader : List.of(Readpass.class, Readnak.class, Readstatuslpc.class, Readview2.class)) {
            Activity activity = open(reader, PAGE);
            pull(activity);
            assertEquals(reader.getSimpleName(), 1, reloads(activity));
        }
        Readview1a view1a = open(Readview1a.class, PAGE);
        pull(view1a);
        // On Readview1a a pull reloads nothing and only shows the please_refresh toast.
        assertEquals(0, reloads(view1a));
        assertEquals(view1a.getString(R.string.please_refresh), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void zoomDialogStaysForZoomAndClosesOnRefreshOrCancel() {
        for (Class<? extends Activity> reader : READERS) {
            Activity activity = open(reader, PAGE);
            Dialog dialog = zoomDialog(activity);
            dialog.findViewById(R.id.czoomin).performClick();
            dialog.findViewById(R.id.czoomout).performClick();
            assertTrue(reader.getSimpleName(), dialog.isShowing());
            dialog.findViewById(R.id.crefresh).performClick();
            assertFalse(reader.getSimpleName(), dialog.isShowing());
            // Refresh closes the dialog and reloads once, since a page has loaded.
            assertEquals(reader.getSimpleName(), 1, reloads(activity));
            dialog = zoomDialog(activity);
            dialog.findViewById(R.id.cancelBtn).performClick();
            assertFalse(reader.getSimpleName(), dialog.isShowing());
            // Cancel only closes the reopened dialog, so the count stays at 1.
            assertEquals(reader.getSimpleName(), 1, reloads(activity));
        }
    }

    @Test
    public void zoomDialogShowsItsWordsAndPressedButtonsChangeColour() {
        Dialog dialog = zoomDialog(open(Readpass.class, PAGE));
        List<String> words = new ArrayList<>();
        Start.shownTexts(dialog.getWindow().getDecorView(), words);
        // The words gathered by Start.shownTexts from the dialog window must be exactly these four
        // labels in this order.
        assertEquals(List.of("Zoom in", "Zoom out", "Refresh", "Cancel"), words);
        for (int id : new int[] {R.id.czoomin, R.id.czoomout, R.id.crefresh}) {
            View button = dialog.findViewById(id);
            // getCurrent() gives the drawable for the button's present state, so comparing its
            // colour before and after setPressed(true) checks for a separate pressed colour.
            int plain = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
            button.setPressed(true);
            int pressed = ((GradientDrawable) button.getBackground().getCurrent()).getColor().getDefaultColor();
            assertTrue(Integer.toHexString(plain), plain != pressed);
        }
    }

    @Test
    public void refreshWithoutAPageReloadsNothing() {
        for (Class<? extends Activity> reader : List.of(Readpass.class, Readstatuslpc.class, Readview1a.class, Readview2.class)) {
            Activity activity = open(reader, null);
            // Only Readpass and Readstatuslpc are also pulled, to check that their swipe reloads
            // nothing without a page.
            if (reader == Readpass.class || reader == Readstatuslpc.class) {
                pull(activity);
            }
            zoomDialog(activity).findViewById(R.id.crefresh).performClick();
            // Refresh from the dialog, with nothing loaded, must leave the reload count at 0 on
            // all four screens.
            assertEquals(reader.getSimpleName(), 0, reloads(activity));
        }
    }

    @Test
    public void savePrintsAFinishedPageAndAsksForStorageOnlyBeforeAndroid13() {
        Readnak nak = open(Readnak.class, null);
        shadowOf(nak).clickMenuItem(R.id.menu_save);
        // Readnak was opened without a page, so save before any onPageFinished must not print.
        assertFalse("nothing to print before a page has finished", nak.printBtnPressed);
        // Calling onPageFinished by hand stands for the page finishing loading.
        client(nak).onPageFinished(web(nak), nak.getString(R.string.maindoc3));
        // S_V2 is API 32, just below Android 13 (API 33), so this save takes the branch that asks
        // for storage.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.S_V2);
        try {
            shadowOf(nak).clickMenuItem(R.id.menu_save);
        } finally {
            // finally sets SDK_INT even if the click throws, so the last save below runs at
            // VANILLA_ICE_CREAM, API 35.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", Build.VERSION_CODES.VANILLA_ICE_CREAM);
        }
        assertFalse("no print without the permission below Android 13", nak.printBtnPressed);
        PermissionsRequest request = shadowOf(nak).getLastRequestedPermission();
        assertArrayEquals(new String[] {WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
        // The result is fed back with the request's own code, once granted and once denied, and
        // each must show its toast.
        nak.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_GRANTED});
        assertEquals("Permission GRANTED", ShadowToast.getTextOfLatestToast());
        nak.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PERMISSION_DENIED});
        assertEquals("Permission DENIED", ShadowToast.getTextOfLatestToast());

        shadowOf(nak).clickMenuItem(R.id.menu_save);
        assertTrue("Android 13 on can't grant the permission, and printing needs none", nak.printBtnPressed);
    }

    @Test
    public void leavingAReader() {
        for (Class<? extends Activity> reader : List.of(Readnak.class, Readstatuslpc.class)) {
            for (boolean up : new boolean[] {false, true}) {
                Activity activity = open(reader, PAGE);
                assertTrue(IronSource.isInterstitialReady());
                leave(activity, up);
                // Leaving must show the ad, which leaves IronSource with no interstitial ready,
                // and still finish.
                assertFalse("the ad was shown", IronSource.isInterstitialReady());
                assertTrue(reader.getSimpleName(), activity.isFinishing());

                activity = open(reader, PAGE);
                // With interstitialReady forced to false, leaving must still finish without an ad.
                ReflectionHelpers.setStaticField(IronSource.class, "interstitialReady", false);
                leave(activity, up);
                assertTrue(reader.getSimpleName(), activity.isFinishing());
            }
        }
        // For these three only finishing is checked, by back and by Up.
        for (Class<? extends Activity> reader : List.of(Readpass.class, Readview1a.class, Readview2.class)) {
            for (boolean up : new boolean[] {false, true}) {
                Activity activity = open(reader, PAGE);
                leave(activity, up);
                assertTrue(reader.getSimpleName(), activity.isFinishing());
            }
        }
    }

    private static void leave(Activity reader, boolean up) {
        if (up) {
            shadowOf(reader).clickMenuItem(android.R.id.home);
        } else {
            reader.onBackPressed();
        }
    }

    @Test
    public void failedPageOffersTheBrowser() {
        Readview1a reader = open(Readview1a.class, PAGE);
        // A dynamic proxy builds a WebResourceRequest whose every method call returns false.
        WebResourceRequest request = (WebResourceRequest) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[] {WebResourceRequest.class}, (proxy, method, args) -> false);
        // Following LINK first makes it the reader's current URL, so the browser intent below must
        // carry LINK, not PAGE.
        client(reader).shouldOverrideUrlLoading(web(reader), LINK);

        // Readview1a answers a load error with the trythis dialog; the error itself is null here.
        client(reader).onReceivedError(web(reader), request, null);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        TextView message = dialog.findViewById(android.R.id.message);
        assertEquals(reader.getString(R.string.trythis), message.getText().toString());
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling the main looper runs the queued dismissal before the checks.
        ShadowLooper.idleMainLooper();
        assertFalse(dialog.isShowing());
        assertFalse(reader.isFinishing());
        assertNull(shadowOf(reader).getNextStartedActivity());

        client(reader).onReceivedError(web(reader), request, null);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        // The positive button must open LINK with an ACTION_VIEW intent.
        Intent browser = shadowOf(reader).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse(LINK), browser.getData());
    }

    @Test
    public void bannerShownWhenLoadedAndDroppedWhenFailed() {
        // Eleven screens are checked, including the five that MainActivity's cards start.
        for (Class<? extends Activity> screen : List.of(Readpass.class, Readnak.class, Readdakhil.class,
                Readstatuslpc.class, Readview1a.class, Readview2.class, Webinfo.class, Webinfonaksha.class,
                WebonDakhil.class, Webonbhumlan.class, Webpariman.class)) {
            Activity activity = open(screen, PAGE);
            IronSourceBannerLayout banner = ReflectionHelpers.getField(activity, "banner");
            BannerListener listener = ReflectionHelpers.getField(banner, "listener");
            FrameLayout container = activity.findViewById(R.id.bannerContainer);
            assertSame(screen.getSimpleName(), container, banner.getParent());
            // Hiding the banner first makes the VISIBLE check prove that onBannerAdLoaded set it.
            banner.setVisibility(View.GONE);
            listener.onBannerAdLoaded();
            assertEquals(screen.getSimpleName(), View.VISIBLE, banner.getVisibility());
            // A load failure with a null error must empty the container; on the main thread
            // runOnUiThread runs the removal at once.
            listener.onBannerAdLoadFailed(null);
            assertEquals(screen.getSimpleName(), 0, container.getChildCount());
        }
    }
}
