/*
 * Robolectric tests of MainActivity against a local AppsApiServer. Each test starts a server,
 * optionally with a given JSON body, starts the activity and waits until the strip shows items. It
 * then checks the strip, the static lists on ExitGoogleActivity, the ads area and where each
 * button or tap leads. The static lists are cleared before every test because they would otherwise
 * carry items from one test into the next. The server is stopped after every test, so every test
 * must set the server field. Started activities are read back from the shadow in start order.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.ExitGoogleActivity;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.ListAppActivity;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model.AppList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import appsapi.AppsApiServer;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private AppsApiServer server;

    @Before
    public void clearLists() {
        for (ArrayList<AppList> list : Arrays.asList(ExitGoogleActivity.arrayListApi1, ExitGoogleActivity.arrayListApi2,
                ExitGoogleActivity.arrayListApi3, ExitGoogleActivity.arrayListApi4, ExitGoogleActivity.arrayListApi5,
                ExitGoogleActivity.arrayListApi6, ExitGoogleActivity.arrayListApi7)) {
            list.clear();
        }
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private MainActivity start(AppsApiServer apps) throws InterruptedException {
        // Stored in the field first so stopServer can reach it after the test.
        server = apps;
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        final RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recyler_view);
        // Waits for attached children, not just an adapter, because item views exist only after
        // the fetched data is laid out.
        Idle.until(() -> strip.getChildCount() > 0);
        return activity;
    }

    /**
     * Reads only the attached children, so items scrolled out of view are not counted.
     */
    private static List<String> names(RecyclerView strip) {
        List<String> names = new ArrayList<>();
        for (int i = 0; i < strip.getChildCount(); i++) {
            names.add(((TextView) strip.getChildAt(i).findViewById(R.id.app_title)).getText().toString());
        }
        return names;
    }

    /**
     * Each call consumes one started intent, so calls must follow the order of the taps.
     */
    private static Intent next(android.app.Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void onlineFillsStripExitListsAndNativeAd() throws Exception {
        MainActivity activity = start(new AppsApiServer());
        // The default server response must yield exactly these three strip items, in this order.
        assertEquals(Arrays.asList("Signal Meter", "Data Usage Log", "Battery Saver"),
                names((RecyclerView) activity.findViewById(R.id.recyler_view)));
        // The default response is expected to give the first list two entries and each of the
        // other six one.
        assertEquals(2, ExitGoogleActivity.arrayListApi1.size());
        for (ArrayList<AppList> list : Arrays.asList(ExitGoogleActivity.arrayListApi2, ExitGoogleActivity.arrayListApi3,
                ExitGoogleActivity.arrayListApi4, ExitGoogleActivity.arrayListApi5, ExitGoogleActivity.arrayListApi6,
                ExitGoogleActivity.arrayListApi7)) {
            assertEquals(1, list.size());
        }
        assertEquals("Stopwatch", ExitGoogleActivity.arrayListApi7.get(0).getName());
        // Online, one native ad view must be added.
        assertEquals(1, ((LinearLayout) activity.findViewById(R.id.ll_native_ads)).getChildCount());
    }

    @Test
    public void itemMissingAKeyKeepsTheItemsBeforeIt() throws Exception {
        // The third item lacks "applink". The expected result is that parsing stops there:
        // "First", with category 1, reaches the strip and "Third", with category 3, reaches
        // arrayListApi2, while "After" is dropped even though it is complete.
        MainActivity activity = start(new AppsApiServer("{\"posts\": ["
                + "{\"categary\": \"1\", \"message\": \"First\", \"applink\": \"a.first\", \"appicon\": \"i/1\"},"
                + "{\"categary\": \"3\", \"message\": \"Third\", \"applink\": \"a.third\", \"appicon\": \"i/3\"},"
                + "{\"categary\": \"1\", \"message\": \"No link\", \"appicon\": \"i/x\"},"
                + "{\"categary\": \"1\", \"message\": \"After\", \"applink\": \"a.after\", \"appicon\": \"i/4\"}]}"));
        assertEquals(Arrays.asList("First"), names((RecyclerView) activity.findViewById(R.id.recyler_view)));
        assertEquals("Third", ExitGoogleActivity.arrayListApi2.get(0).getName());
    }

    @Test
    public void stripItemOpensStoreUrlOrToasts() throws Exception {
        MainActivity activity = start(new AppsApiServer());
        RecyclerView strip = (RecyclerView) activity.findViewById(R.id.recyler_view);
        // Child 1 is the second visible tile; its store link must come back as the intent's data.
        strip.getChildAt(1).performClick();
        Intent intent = next(activity);
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.datausage", intent.getDataString());

        // With this flag, startActivity throws ActivityNotFoundException when nothing resolves the
        // intent, so the next tap takes the toast path.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        strip.getChildAt(0).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void buttonsOpenHomePrivacyAndStorePages() throws Exception {
        MainActivity activity = start(new AppsApiServer());
        activity.findViewById(R.id.start).performClick();
        assertEquals(HomeActivity.class.getName(), next(activity).getComponent().getClassName());

        activity.findViewById(R.id.rate).performClick();
        // The rate button builds a market URI from the app's own package name.
        assertEquals("market://details?id=com.SoltaLix.a3gto4gconvertorsimulator", next(activity).getDataString());
        activity.findViewById(R.id.more_bg).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Parking+Studio", next(activity).getDataString());
        activity.findViewById(R.id.ad).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.Rolls.Royal.Studio.photocollagemixer",
                next(activity).getDataString());

        activity.findViewById(R.id.privacy).performClick();
        // The privacy intent is fed back into a new Priavcy_Webview so the test checks the screen
        // the app really opens.
        Priavcy_Webview webview = Robolectric.buildActivity(Priavcy_Webview.class, next(activity)).setup().get();
        // The WebView is the only child of the content frame because it was passed straight to
        // setContentView.
        WebView webView = (WebView) ((ViewGroup) webview.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf(webView).getLastLoadedUrl());
        // Also checks that the asset exists and holds the policy page, since loadUrl alone doesn't
        // fail on a missing file.
        assertTrue(new String(webview.getAssets().open("privacy_policy.html").readAllBytes()).contains("Privacy Policy"));
    }

    @Test
    public void backOnlineOpensExitScreenAndItsLists() throws Exception {
        MainActivity activity = start(new AppsApiServer());
        // Back while online must finish MainActivity and start the exit screen.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        Intent exit = next(activity);
        ExitGoogleActivity exitScreen = Robolectric.buildActivity(ExitGoogleActivity.class, exit).setup().get();
        LinearLayout lists = (LinearLayout) exitScreen.findViewById(R.id.ll_lists);
        // All seven lists are non-empty online, and each adds a label and a row: 7 times 2 is 14
        // children.
        assertEquals(14, lists.getChildCount());
        // Child 0 is the first "See all" label, which belongs to arrayListApi1.
        lists.getChildAt(0).performClick();
        assertEquals(ExitGoogleActivity.arrayListApi1, ExitGoogleActivity.arrayListTmp);

        // arrayListTmp now points at arrayListApi1, so the list screen must show that list's two
        // apps.
        ListAppActivity listScreen = Robolectric.buildActivity(ListAppActivity.class, next(exitScreen)).setup().get();
        final RecyclerView list = (RecyclerView) listScreen.findViewById(R.id.recyler_view);
        Idle.until(() -> list.getChildCount() > 0);
        assertEquals(Arrays.asList("Photo Frames", "Collage Maker"), names(list));
        list.getChildAt(1).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.collage", next(listScreen).getDataString());

        // The exit button must finish the exit screen through finishAffinity.
        exitScreen.findViewById(R.id.exit).performClick();
        assertTrue(exitScreen.isFinishing());
    }

    @Test
    public void offlineFetchesNothingAndBackToasts() throws Exception {
        // Set directly because this test doesn't use start, and stopServer still needs it.
        server = new AppsApiServer();
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes isOnline false.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        MainActivity activity = Robolectric.setupActivity(MainActivity.class);
        // Gives any background request real time to reach the server before the count is read, so
        // a zero count means none was sent.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.requests.get());
        assertEquals(0, ((LinearLayout) activity.findViewById(R.id.ll_native_ads)).getChildCount());

        activity.onBackPressed();
        // Offline, back shows a toast and finishes without opening the exit screen.
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        assertEquals(null, next(activity));
    }
}
