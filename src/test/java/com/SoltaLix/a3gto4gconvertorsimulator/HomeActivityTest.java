/*
 * Robolectric tests that drive HomeActivity's menu and the screens it opens, with platform
 * services faked through shadows. Each test fills TelephonyManager, AccountManager, Settings or
 * WifiManager as it needs and grants or withholds READ_PHONE_STATE per case. Most tests go through
 * open, which starts a fresh HomeActivity, taps one button and builds whichever activity the
 * resulting intent names, so the screen gets the same intent the app sends. Timed screens are
 * advanced by idling the main looper for set amounts of simulated time, and screens that finish
 * work on other threads are polled with Idle.until.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.AdChoicesView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowTelephonyManager;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.InetAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private Context context;
    private ShadowTelephonyManager telephony;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        // The shadow of the application's TelephonyManager; the values set on it are what the
        // detail screens read back.
        telephony = shadowOf((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE));
    }

    /** Taps a menu button and starts the screen it asks for. */
    private Activity open(int button) throws Exception {
        // A fresh HomeActivity per call, so taps from earlier calls leave no queued intents
        // behind.
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        home.findViewById(button).performClick();
        Intent intent = shadowOf(home).getNextStartedActivity();
        // The class comes from the started intent, so the caller needn't know which screen a
        // button opens; if nothing was started, intent is null and this line throws.
        return Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Drawables are compared by the resource id they were loaded from, not by their pixels.
     */
    private static int createdFrom(android.graphics.drawable.Drawable drawable) {
        return shadowOf(drawable).getCreatedFromResId();
    }

    @Test
    public void menuButtonsOpenTheirScreensAndAdsLoadOnline() throws Exception {
        // Each row is button id, expected activity class and the value JVRHelper.id must hold
        // after that tap; the value stays 3 for the last three rows.
        Object[][] buttons = {{R.id.convert, ConvertFourGActivity.class, 0}, {R.id.phone_detail, DetailActivity.class, 1},
                {R.id.sim_detail, DetailActivity.class, 2}, {R.id.btn_wifi_details, DetailActivity.class, 3},
                {R.id.howtoactivate, HowToActivate.class, 3}, {R.id.volte_checker, TrueActivity.class, 3}};
        // Reset because the field is static, so a value left by another test could otherwise match
        // by chance.
        JVRHelper.id = 0;
        HomeActivity home = Robolectric.setupActivity(HomeActivity.class);
        // Each intent is read right after its tap; getNextStartedActivity takes intents off the
        // queue in start order.
        for (Object[] button : buttons) {
            home.findViewById((Integer) button[0]).performClick();
            assertEquals(((Class<?>) button[1]).getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
            assertEquals(button[2], JVRHelper.id);
        }
        // Runs what HomeActivity posted to the main thread; Robolectric reports a connected
        // network by default, so the online ad paths run.
        shadowOf(Looper.getMainLooper()).idle();
        // One banner view in rl_google and one native ad view in ll_native_ads are expected once
        // loading is done.
        assertEquals(1, ((RelativeLayout) home.findViewById(R.id.rl_google)).getChildCount());
        assertEquals(1, ((LinearLayout) home.findViewById(R.id.ll_native_ads)).getChildCount());
    }

    @Test
    public void converterRunsTheFourGStepsThenTheThreeGMirror() throws Exception {
        Activity convert = open(R.id.convert);
        ImageView button = (ImageView) convert.findViewById(R.id.test_btn);
        TextView message = (TextView) convert.findViewById(R.id.msg_tv);
        // The tap must hide the button at once, so it can't be pressed again while the run is in
        // progress.
        button.performClick();
        assertEquals("Please wait converting to 4g...", message.getText().toString());
        assertEquals(View.GONE, button.getVisibility());

        // Simulated timeline of the 4G run: at 11 s the message still reads "wait", at 13 s it is
        // done, and at 15 s the button is back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // The 10 s step waits its 2 s on the looper, without blocking it.
        assertEquals("Please wait converting to 4g...", message.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Your Device is now 4G", message.getText().toString());
        assertEquals("Your Device is now 4G!", ShadowToast.getTextOfLatestToast());
        // After a 4G run the button shows the 3G drawable, so the next tap converts back.
        assertEquals(R.drawable.convert_3g, createdFrom(button.getDrawable()));
        assertEquals(R.drawable.g4, createdFrom(convert.findViewById(R.id.centerImage).getBackground()));
        // Two more seconds bring the total to 15 s, when the button reappears.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.VISIBLE, button.getVisibility());

        // The second tap runs the 3G path on the same activity, with the same 11, 13 and 15 second
        // checkpoints.
        button.performClick();
        assertEquals("Please wait converting to 3g...", message.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));
        // foundDevice is shown only in the 3G run: visible at 11 s and hidden again at 13 s, while
        // the message still waits.
        assertEquals(View.VISIBLE, convert.findViewById(R.id.foundDevice).getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(View.GONE, convert.findViewById(R.id.foundDevice).getVisibility());
        assertEquals("Please wait converting to 3g...", message.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals("Your Device is now 3G", message.getText().toString());
        // The 3G run swaps both drawables back, so the screen can alternate between the two runs.
        assertEquals(R.drawable.convert_4g, createdFrom(button.getDrawable()));
        assertEquals(R.drawable.g3, createdFrom(convert.findViewById(R.id.centerImage).getBackground()));
    }

    @Test
    public void phoneDetailsShowDeviceValuesOnlyWithPermission() throws Exception {
        telephony.setDeviceId("490154203237518");
        telephony.setPhoneType(TelephonyManager.PHONE_TYPE_GSM);
        shadowOf(AccountManager.get(context)).addAccount(new Account("user@example.com", "com.google"));
        // Android answers this key from the secure table whichever table is asked; Robolectric keeps
        // the tables apart, so the value goes where the screen reads it.
        Settings.System.putString(context.getContentResolver(), Settings.Secure.ANDROID_ID, "9774d56d682e549c");

        // Opened before any permission is granted: the title must still appear, and the IMEI field
        // must stay empty rather than the screen failing.
        Activity denied = open(R.id.phone_detail);
        assertEquals("Phone Details", text(denied, R.id.top_rel_text));
        assertEquals("", text(denied, R.id.txt11));

        // Granted on the application, so the next screen opened sees it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Activity phone = open(R.id.phone_detail);
        assertEquals("490154203237518", text(phone, R.id.txt11));
        assertEquals("user@example.com", text(phone, R.id.txt22));
        assertEquals("9774d56d682e549c", text(phone, R.id.txt33));
        // The phone type constant is expected as the word "GSM", not as its number.
        assertEquals("GSM", text(phone, R.id.txt44));
        // lin5 must be hidden on the phone screen, which fills only four rows.
        assertEquals(View.GONE, phone.findViewById(R.id.lin5).getVisibility());
    }

    @Test
    public void simDetailsShowTheSimValues() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony.setSimSerialNumber("8991101200003204510");
        telephony.setLine1Number("+15550100");
        telephony.setSimCountryIso("us");
        telephony.setSimOperatorName("Example Mobile");
        telephony.setSimState(TelephonyManager.SIM_STATE_READY);
        telephony.setSubscriberId("310260000000000");
        telephony.setSimOperator("310260");

        Activity sim = open(R.id.sim_detail);
        assertEquals("Sim Details", text(sim, R.id.top_rel_text));
        assertEquals("8991101200003204510", text(sim, R.id.txt11));
        assertEquals("+15550100", text(sim, R.id.txt22));
        assertEquals("us", text(sim, R.id.txt33));
        assertEquals("Example Mobile", text(sim, R.id.txt44));
        // The SIM state is shown as its number: SIM_STATE_READY is 5.
        assertEquals("5", text(sim, R.id.txt55));
        assertEquals("310260000000000", text(sim, R.id.txt66));
        assertEquals("310260", text(sim, R.id.txt77));
        // The SIM screen uses seven rows, so lin7 must be visible here, unlike on the phone
        // screen.
        assertEquals(View.VISIBLE, sim.findViewById(R.id.lin7).getVisibility());
    }

    @Test
    public void wifiDetailsShowTheConnection() throws Exception {
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setLinkSpeed(72);
        shadowOf(info).setFrequency(2437);
        // The address must come out in dotted form, so the screen has to format the stored address
        // instead of showing its raw int.
        shadowOf(info).setInetAddress(InetAddress.getByName("192.168.1.5"));
        shadowOf(info).setNetworkId(4);
        shadowOf(info).setRssi(-55);
        shadowOf(info).setMacAddress("02:00:00:12:34:56");
        shadowOf(info).setSSID("HomeNet");
        shadowOf((WifiManager) context.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);

        Activity wifi = open(R.id.btn_wifi_details);
        assertEquals("72", text(wifi, R.id.txt11));
        assertEquals("2437", text(wifi, R.id.txt22));
        assertEquals("192.168.1.5", text(wifi, R.id.txt33));
        assertEquals("4", text(wifi, R.id.txt44));
        assertEquals("-55", text(wifi, R.id.txt55));
        assertEquals("02:00:00:12:34:56", text(wifi, R.id.txt66));
        // Expected in double quotes, the form WifiInfo uses when it reports a name it can decode
        // as text.
        assertEquals("\"HomeNet\"", text(wifi, R.id.txt77));
    }

    @Test
    public void volteShowsGreenOnLteRedOtherwiseAndTapCloses() throws Exception {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        final Activity lte = open(R.id.volte_checker);
        // The verdict arrives after the screen's own background work, so the test polls for it
        // instead of idling once.
        Idle.until(() -> text(lte, R.id.volte_txtt).startsWith("Greate"));
        // The expected strings differ in trailing spaces, one after "4G" here and two in the
        // negative case, and assertEquals compares them exactly.
        assertEquals(Build.MODEL + " Support VoLTE 4G ", text(lte, R.id.volte_txt));
        assertEquals(R.drawable.right, createdFrom(lte.findViewById(R.id.img).getBackground()));

        // The network type is changed before the second screen opens, and UMTS must take the
        // negative path.
        telephony.setNetworkType(TelephonyManager.NETWORK_TYPE_UMTS);
        final Activity umts = open(R.id.volte_checker);
        Idle.until(() -> text(umts, R.id.volte_txtt).startsWith("Oh no"));
        assertEquals(Build.MODEL + " not Support VoLTE 4G  ", text(umts, R.id.volte_txt));
        assertEquals(R.drawable.cancel, createdFrom(umts.findViewById(R.id.img).getBackground()));
        // Tapping the result image must finish the screen.
        umts.findViewById(R.id.img).performClick();
        assertTrue(umts.isFinishing());
    }

    @Test
    public void howToActivateFillsTheHandBuiltNativeAd() throws Exception {
        Activity howTo = open(R.id.howtoactivate);
        // Runs the posted native ad work before the container is checked.
        shadowOf(Looper.getMainLooper()).idle();
        LinearLayout ads = (LinearLayout) howTo.findViewById(R.id.ll_native_ads);
        assertEquals(1, ads.getChildCount());
        // The child must be the hand-built ad layout with a media view, and the AdChoices view
        // must go into its own container.
        assertTrue(ads.getChildAt(0).findViewById(R.id.native_ad_media) != null);
        assertTrue(((LinearLayout) howTo.findViewById(R.id.ad_choices_container)).getChildAt(0) instanceof AdChoicesView);
    }
}
