/*
 * Fills a seven-row table of label and value TextViews with phone, SIM or Wi-Fi information. The
 * table is chosen by the static JVRHelper.id that HomeActivity sets before launching: 1 for phone,
 * 2 for SIM, 3 for Wi-Fi. onCreate starts the native ad load when online, binds the views, gets
 * the TelephonyManager and then dispatches to one filler. Any exception from that work is printed,
 * and the rows filled so far stay. The phone and SIM fillers write nothing unless READ_PHONE_STATE
 * is already granted; this code never asks for it. The native ad is inflated into ll_native_ads
 * only once it loads.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.telephony.TelephonyManager;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdChoicesView;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends Activity {

    RelativeLayout topLayout;
    /**
     * Rows 5 to 7 and their divider lines are toggled per mode. Phone mode hides row 5 and leaves
     * rows 6 and 7 as the layout has them, while SIM and Wi-Fi modes make rows 6 and 7 visible.
     */
    LinearLayout row7Layout,row6Layout,row5Layout;
    TextView label1,label2,label3,label4,label5,label6,label7;
    /**
     * value1 to value7 pair by number with label1 to label7; each filler sets both members of a
     * pair together.
     */
    TextView value1,value2,value3,value4,value5,value6,value7;
    TelephonyManager telephonyManager;
    TextView titleText;

    private View line5,line6,line7;
    private LinearLayout adView, nativeAdContainer;
    private NativeAd nativeAd;

    /**
     * Fills rows 1 to 4. Row 5 and its line are hidden before the permission check, so they stay
     * hidden even when the permission is missing and no row is filled.
     */
    private void PhoneDetail() {



        row5Layout.setVisibility(View.GONE);
        line5.setVisibility(View.GONE);
        titleText.setText("Phone Details");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            value1.setText(telephonyManager.getDeviceId());
            label1.setText("IMEI");
            AccountManager accountManager = AccountManager.get(this);
            Account[] accounts = accountManager.getAccounts();
            // Each pass overwrites row 2, so the last account's name is what stays. With no
            // accounts, neither the value nor the label is set, and row 2 keeps its layout text.
            for (Account ac : accounts) {
                value2.setText(ac.name);
                label2.setText("Account");
            }
            value3.setText(Settings.System.getString(getContentResolver(), Settings.Secure.ANDROID_ID));
            label3.setText("AndroidID");
            // Only the four listed phone types are mapped. Any other value leaves both the label
            // and the value of row 4 untouched, because label4 is set only inside the branches.
            int phoneType = telephonyManager.getPhoneType();
            if (phoneType == TelephonyManager.PHONE_TYPE_NONE) {
                value4.setText("NONE");
                label4.setText("PhoneType");
            } else if (phoneType == TelephonyManager.PHONE_TYPE_GSM) {
                value4.setText("GSM");
                label4.setText("PhoneType");
            } else if (phoneType == TelephonyManager.PHONE_TYPE_CDMA) {
                value4.setText("CDMA");
                label4.setText("PhoneType");
            } else if (phoneType == TelephonyManager.PHONE_TYPE_SIP) {
                value4.setText("SIP");
                label4.setText("PhoneType");
            }
        }
    }

    /**
     * Reads seven SIM values and shows them in rows 1 to 7, making rows 6 and 7 and their lines
     * visible. Nothing is shown unless READ_PHONE_STATE is granted.
     */
    private void SimDetail() {
        titleText.setText("Sim Details");
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
            String simSerialNumber = telephonyManager.getSimSerialNumber();
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.READ_SMS) == PackageManager.PERMISSION_GRANTED || ContextCompat.checkSelfPermission(this, Manifest.permission.READ_PHONE_STATE) == PackageManager.PERMISSION_GRANTED) {
                String number = telephonyManager.getLine1Number();
                String countryISO = telephonyManager.getSimCountryIso();
                String operator = telephonyManager.getSimOperatorName();
                // The state is shown as its raw int. For example, TelephonyManager.SIM_STATE_READY
                // is 5, so a ready SIM shows "5".
                int simState = telephonyManager.getSimState();
                String SubscriberID = telephonyManager.getSubscriberId();
                // getSimOperator returns the MCC followed by the MNC as one digit string.
                String Code = telephonyManager.getSimOperator();
                row6Layout.setVisibility(View.VISIBLE);
                row7Layout.setVisibility(View.VISIBLE);
                line6.setVisibility(View.VISIBLE);
                line7.setVisibility(View.VISIBLE);
                value1.setText(simSerialNumber);
                label1.setText("Serial Number");
                value2.setText(number);
                label2.setText("Number");
                value3.setText(countryISO);
                label3.setText("Country");
                value4.setText(operator);
                label4.setText("Operator");
                value5.setText(String.valueOf(simState));
                label5.setText("State");
                value6.setText(SubscriberID);
                label6.setText("SubscriberId");
                value7.setText(Code);
                label7.setText("OperatorCode");
            }
        }
    }

    /**
     * The LOLLIPOP requirement matches WifiInfo.getFrequency, which first appears at that API
     * level.
     */
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    private void WifiDetail() {
        titleText.setText("Wifi Details");
        WifiManager wifiManager = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();
        // A null connection info gets a toast instead, and the rows keep their layout text.
        if (wifiInfo != null) {
            // The ints are boxed only so toString can turn them into row text.
            Integer linkSpeed = wifiInfo.getLinkSpeed(); //measured using WifiInfo.LINK_SPEED_UNITS

            Integer frequency = wifiInfo.getFrequency();
            Integer networkId = wifiInfo.getNetworkId();
            Integer rssi = wifiInfo.getRssi();
            String bssid = wifiInfo.getBSSID();
            String address = wifiInfo.getMacAddress();
            String SSID = wifiInfo.getSSID();
            row6Layout.setVisibility(View.VISIBLE);
            row7Layout.setVisibility(View.VISIBLE);
            line6.setVisibility(View.VISIBLE);
            line7.setVisibility(View.VISIBLE);
            value1.setText(linkSpeed.toString());
            label1.setText("LinkSpeed");
            value2.setText(frequency.toString());
            label2.setText("Frequency");
            value3.setText(Formatter.formatIpAddress(wifiInfo.getIpAddress()));
            label3.setText("IP Address");
            value4.setText(networkId.toString());
            label4.setText("NetworkId");
            value5.setText(rssi.toString());
            label5.setText("RSSI");
            value6.setText(address);
            label6.setText("Mac Address");
            value7.setText(SSID);
            label7.setText("SSID");
        } else {
            Toast.makeText(getApplicationContext(), "Please Wifi Connection Enable", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_phone_detail);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        // The ad load starts before the views are bound. Its callback comes later on the main
        // thread and looks up its own container views.
        if (UtilityAds.isOnline(getApplicationContext()))
        {
            nativeAds();
        }
        topLayout = (RelativeLayout) findViewById(R.id.top_rel);
        titleText = (TextView) findViewById(R.id.top_rel_text);
        label1 = (TextView) findViewById(R.id.txt1);
        label2 = (TextView) findViewById(R.id.txt2);
        label3 = (TextView) findViewById(R.id.txt3);
        label4 = (TextView) findViewById(R.id.txt4);
        label5 = (TextView) findViewById(R.id.txt5);
        label6 = (TextView) findViewById(R.id.txt6);
        label7 = (TextView) findViewById(R.id.txt7);
        value1 = (TextView) findViewById(R.id.txt11);
        value2 = (TextView) findViewById(R.id.txt22);
        value3 = (TextView) findViewById(R.id.txt33);
        value4 = (TextView) findViewById(R.id.txt44);
        value5 = (TextView) findViewById(R.id.txt55);
        value6 = (TextView) findViewById(R.id.txt66);
        value7 = (TextView) findViewById(R.id.txt77);
        row7Layout = (LinearLayout) findViewById(R.id.lin7);
        row6Layout = (LinearLayout) findViewById(R.id.lin6);
        row5Layout = (LinearLayout) findViewById(R.id.lin5);
        line5 = findViewById(R.id.line5);
        line6 = findViewById(R.id.line6);
        line7 = findViewById(R.id.line7);

        try {
            telephonyManager = ((TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE));

            // Any id other than 1, 2 or 3 fills nothing, and the table shows only its layout
            // content.
            if (JVRHelper.id == 1) {
                PhoneDetail();
            } else if (JVRHelper.id == 2) {
                SimDetail();
            } else if (JVRHelper.id == 3) {

                WifiDetail();
            }

        } catch (Exception e) {
            // The exception is only printed. The activity stays open with whatever rows were
            // filled before the throw.
            e.printStackTrace();
        }
    }

    /**
     * Creates the native ad with the UtilityAds.Native_FB placement and loads it asynchronously.
     * onAdLoaded builds the ad views by hand inside ll_native_ads; a load error adds nothing, so
     * the ad area stays empty.
     */
    private void nativeAds() {
        nativeAd = new NativeAd(this, UtilityAds.Native_FB);
        nativeAd.setAdListener(new AdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {
                if (nativeAd != null) {
                    // Clears any earlier view registration before registerViewForInteraction below
                    // binds this ad to the container again.
                    nativeAd.unregisterView();
                }
                nativeAdContainer = (LinearLayout) findViewById(R.id.ll_native_ads);
                LayoutInflater inflater = LayoutInflater.from(DetailActivity.this);
                // attachToRoot is false, so the inflated view gets the container's layout params
                // without being attached, and the next line adds it explicitly.
                adView = (LinearLayout) inflater.inflate(R.layout.native_ad_layout, nativeAdContainer, false);
                nativeAdContainer.addView(adView);
                ImageView nativeAdIcon = (ImageView) adView.findViewById(R.id.native_ad_icon);
                TextView nativeAdTitle = (TextView) adView.findViewById(R.id.native_ad_title);
                MediaView nativeAdMedia = (MediaView) adView.findViewById(R.id.native_ad_media);
                TextView nativeAdSocialContext = (TextView) adView.findViewById(R.id.native_ad_social_context);
                TextView nativeAdBody = (TextView) adView.findViewById(R.id.native_ad_body);
                Button nativeAdCallToAction = (Button) adView.findViewById(R.id.native_ad_call_to_action);

                // Setting the Text
                nativeAdTitle.setText(nativeAd.getAdTitle());
                nativeAdSocialContext.setText(nativeAd.getAdSocialContext());
                nativeAdBody.setText(nativeAd.getAdBody());
                nativeAdCallToAction.setText(nativeAd.getAdCallToAction());

                // Downloading and setting the ad icon.
                NativeAd.Image adIcon = nativeAd.getAdIcon();
                // The icon image is fetched asynchronously and placed into nativeAdIcon when it
                // arrives.
                NativeAd.downloadAndDisplayImage(adIcon, nativeAdIcon);

                nativeAdMedia.setNativeAd(nativeAd);

                // The AdChoices container is found through the whole activity tree, which by now
                // includes the just-added adView.
                LinearLayout adChoicesContainer = (LinearLayout) findViewById(R.id.ad_choices_container);
                AdChoicesView adChoicesView = new AdChoicesView(DetailActivity.this, nativeAd, true);
                adChoicesContainer.addView(adChoicesView);

                // Only the title and the call-to-action button are registered as clickable parts
                // of the ad.
                List<View> clickableViews = new ArrayList<>();
                clickableViews.add(nativeAdTitle);
                clickableViews.add(nativeAdCallToAction);

                nativeAd.registerViewForInteraction(nativeAdContainer,clickableViews);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });

        // Load the native ad.
        nativeAd.loadAd();

    }
}
