/*
 * Runs the fullscreen start screen. When online, it requests a fullscreen ad, fetches a JSON app
 * catalogue with Volley, and loads a template-rendered native ad. Five image buttons lead to the
 * next screen, store pages, a privacy web view, or a promoted app. showJSONAPIALL sorts catalogue
 * rows by their category value: category 1 fills this screen's horizontal list, and categories 2
 * to 8 are appended to static lists in ExitGoogleActivity, which the online back-press path opens.
 * designViews sizes and places the buttons in pixels from the display size, so it must run after
 * the buttons are looked up.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.SoltaLix.a3gto4gconvertorsimulator.ItemClickSupport.ItemClickSupport;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Adapter.AppListAdapter;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.ExitGoogleActivity;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model.AppList;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdView;

import java.util.ArrayList;
import java.util.Random;

import org.json.JSONArray;
import org.json.JSONObject;

public class MainActivity extends AppCompatActivity {
    ImageView start, more, rate, privacy, ad;
    RecyclerView recyclerView;

    /**
     * Display size in pixels, filled by designViews and used for every button size and margin.
     */
    int width;
    int height;
    /**
     * Category 1 rows shown in the recycler view; item clicks index into this list by adapter
     * position, so it must keep the same order as the adapter's data.
     */
    ArrayList<AppList> appLists = new ArrayList<>();
    /**
     * Keys read from the catalogue response: the row array, then each row's name, icon path and
     * store package id; KEY_ID is not read in this class.
     */
    String JSON_ARRAY = "posts";
    String KEY_ID = "id";
    String KEY_NAME = "message";
    String KEY_ICON = "appicon";
    String KEY_LINK = "applink";
    String APIALL = "http://apps.example/API/Apps_Api.php";
    private NativeAd nativeAd;
    LinearLayout nativeAdContainer;

    /**
     * Rating strings attached to catalogue rows at random; repeated values weight the draw, e.g.
     * 5.0 appears 4 times in 9, so about 44% of rows get it.
     */
    String sList[] = {"5.0", "4.7", "4.5", "4.2", "5.0", "5.0", "4.2", "4.1", "5.0"};
    Random random = new Random();
    int Select = 0;
    /**
     * Field initializers run in declaration order, so random and sList must stay above this line
     * or produceNumber would use a null Random; the call also stores the chosen index in Select.
     */
    String list = sList[produceNumber()];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        if (UtilityAds.isOnline(getApplicationContext())) {
            UtilityAds.fullScreenAdGgl(getApplicationContext());
        }

        start = (ImageView) findViewById(R.id.start);
        more = (ImageView) findViewById(R.id.more_bg);
        rate = (ImageView) findViewById(R.id.rate);
        privacy = (ImageView) findViewById(R.id.privacy);
        ad = (ImageView) findViewById(R.id.ad);
        recyclerView = (RecyclerView) findViewById(R.id.recyler_view);

        // Registered before any adapter exists; position maps straight into appLists, which only
        // category 1 rows fill.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                Uri uri = Uri.parse(appLists.get(position).getLink());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }

            }
        });
        // Both network requests are skipped offline, so the list and the native ad area stay
        // empty.
        if (UtilityAds.isOnline(getApplicationContext())) {
            APIALL();
            nativeAds();
        }

        start.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The ad call is made only when online, but the next screen is started either way.
                if (UtilityAds.isOnline(getApplicationContext())) {
                    UtilityAds.FbFullAd(getApplicationContext());
                }
                Intent intent = new Intent(MainActivity.this, HomeActivity.class);
                startActivity(intent);
            }
        });
        more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                final Uri uri = Uri.parse("https://play.google.com/store/apps/developer?id=Parking+Studio");
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        rate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A market URI needs a store app to handle it; with none installed startActivity
                // throws ActivityNotFoundException, which the catch turns into a toast.
                Uri uri = Uri.parse("market://details?id=" + getPackageName());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, " unable to find market app", Toast.LENGTH_LONG).show();
                }
            }
        });
        privacy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MainActivity.this, Priavcy_Webview.class);
                startActivity(intent);
            }
        });
        ad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Launches the promoted app if it is installed, otherwise opens its store page.
                final boolean appInstalledOrNot = appInstalledOrNot("com.Rolls.Royal.Studio.photocollagemixer");
                if (appInstalledOrNot) {
                    Intent LaunchIntent = getPackageManager()
                            .getLaunchIntentForPackage("com.Rolls.Royal.Studio.photocollagemixer");
                    startActivity(LaunchIntent);
                    Log.i("Tag", "Application is already installed.");
                } else {
                    Uri uri_ad = Uri.parse("https://play.google.com/store/apps/details?id=com.Rolls.Royal.Studio.photocollagemixer");
                    Intent myAppLinkToMarket_ad = new Intent(Intent.ACTION_VIEW, uri_ad);

                    try {
                        startActivity(myAppLinkToMarket_ad);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                    }
                    Log.i("Tag", "Application is not currently installed.");
                }
            }
        });
        // Runs last, after all five buttons have been found, since it replaces their layout
        // params.
        designViews();
    }

    /**
     * Returns true when the package manager resolves the package; NameNotFoundException is the
     * only caught failure and maps to false.
     */
    private boolean appInstalledOrNot(String packageName) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            pm.getPackageInfo(packageName, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }


    /**
     * Picks one of three pixel layouts, checked in order: an exact height of 1184, else a width up
     * to 1024, else a width up to 1920; wider displays keep the XML layout. The last two branches
     * use identical numbers. Sizes are percentages of width or height, but every top margin is a
     * percentage of width, so vertical placement also scales with screen width.
     */
    private void designViews() {

        // Get to the screen setting from the Windows manager
        Display display = getWindowManager().getDefaultDisplay();
        // Geting the with and hight in the integer pixel
        width = display.getWidth();
        // Example for a 720x1280 display: the height is not 1184 and the width is at most 1024, so
        // the second branch gives start a 158x128 box at left 261 and top 379.
        height = display.getHeight();
        // Tested before the width branches, so a display 1184 pixels high uses these margins
        // whatever its width.
        if (height == 1184) {
            Log.e("Tags", "Micromax");
            // Multiplication happens before integer division, so each percentage truncates toward
            // zero, e.g. width 768 gives 768*22/100 = 168.
            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width * 22 / 100, height * 10 / 100);
            param.setMargins(width * 37 / 100 - 5, width * 49 / 100, 0, 0);
            start.setLayoutParams(param);

            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(width * 18 / 100, height * 12 / 100);
            param1.setMargins(width * 68 / 100 - 3, width * 68 / 100 + 2, 0, 0);
            more.setLayoutParams(param1);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 20 / 100 + 10, height * 10 / 100);
            param2.setMargins(width * 45 / 100 + 5, width * 98 / 100 + 10, 0, 0);
            rate.setLayoutParams(param2);

            RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(width * 20 / 100, height * 12 / 100);
            param3.setMargins(width * 14 / 100, width * 75 / 100 - 5, 0, 0);
            privacy.setLayoutParams(param3);

            RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(width * 14 / 100, height * 11 / 100);
            param4.setMargins(width * 43 / 100, width * 73 / 100, 0, 0);
            ad.setLayoutParams(param4);


        } else if (width <= 1024)
        // Use for Mi
        {

            Log.e("Tags", "Mi");

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width * 22 / 100, height * 10 / 100);
            param.setMargins(width * 37 / 100 - 5, width * 52 / 100 + 5, 0, 0);
            start.setLayoutParams(param);

            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(width * 18 / 100, height * 12 / 100);
            param1.setMargins(width * 68 / 100 - 5, width * 74 / 100, 0, 0);
            more.setLayoutParams(param1);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 20 / 100 + 10, height * 10 / 100);
            param2.setMargins(width * 45 / 100 + 5, width * 103 / 100 + 32, 0, 0);
            rate.setLayoutParams(param2);

            RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(width * 20 / 100, height * 12 / 100);
            param3.setMargins(width * 14 / 100, width * 80 / 100, 0, 0);
            privacy.setLayoutParams(param3);

            RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(width * 14 / 100, height * 11 / 100);
            param4.setMargins(width * 43 / 100, width * 79 / 100, 0, 0);
            ad.setLayoutParams(param4);

        } else if (width <= 1920)
        // Use for Vivo
        {

            Log.e("Tags", "Vivo");

            RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(width * 22 / 100, height * 10 / 100);
            param.setMargins(width * 37 / 100 - 5, width * 52 / 100 + 5, 0, 0);
            start.setLayoutParams(param);

            RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(width * 18 / 100, height * 12 / 100);
            param1.setMargins(width * 68 / 100 - 5, width * 74 / 100, 0, 0);
            more.setLayoutParams(param1);

            RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(width * 20 / 100 + 10, height * 10 / 100);
            param2.setMargins(width * 45 / 100 + 5, width * 103 / 100 + 32, 0, 0);
            rate.setLayoutParams(param2);

            RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(width * 20 / 100, height * 12 / 100);
            param3.setMargins(width * 14 / 100, width * 80 / 100, 0, 0);
            privacy.setLayoutParams(param3);

            RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(width * 14 / 100, height * 11 / 100);
            param4.setMargins(width * 43 / 100, width * 79 / 100, 0, 0);
            ad.setLayoutParams(param4);

        }
    }

    /**
     * Returns a random index from 0 to sList.length-1 and also records it in Select; only the list
     * field initializer calls it in this class.
     */
    public int produceNumber() {
        Select = random.nextInt(sList.length);
        return Select;
    }

    /**
     * Same range as produceNumber but leaves Select unchanged; called once for each kept catalogue
     * row.
     */
    public String pickItem() {
        return sList[random.nextInt(sList.length)];
    }

    /**
     * Volley delivers onResponse on the main thread, so showJSONAPIALL can touch the recycler view
     * directly. Errors are ignored and leave the list empty, and each call creates a new request
     * queue.
     */
    private void APIALL() {
        StringRequest stringRequest = new StringRequest(APIALL, new Response.Listener<String>() {
            @Override
            public void onResponse(String s) {
                showJSONAPIALL(s);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {

            }
        });

        RequestQueue requestQueue = Volley.newRequestQueue(this);
        requestQueue.add(stringRequest);
    }

    /**
     * Expects an object holding an array of rows, each with a categary string that picks its
     * destination list; rows with any other category are dropped. Any exception, such as a missing
     * key, stops the loop at that row but keeps the rows already added, because the catch sits
     * outside the loop.
     */
    private void showJSONAPIALL(String response) {

        try {
            JSONObject jsonObject = new JSONObject(response);
            JSONArray posts = jsonObject.getJSONArray(JSON_ARRAY);

            for (int i = 0; i < posts.length(); i++) {
                AppList appList = new AppList();
                JSONObject jo = posts.getJSONObject(i);
                String str_category = jo.getString("categary");

                if (str_category.equals("1")) {
                    appList.setName(jo.getString(KEY_NAME));
                    // Links become full store page URLs built from the row's package id, and icons
                    // get the image host prefix, so the JSON carries only those suffixes.
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    appLists.add(appList);
                } else if (str_category.equals("2")) {
                    // Only a category 2 row taken while the static list is empty keeps its icon
                    // value as received; later ones get the host prefix like the other categories.
                    // The ExitGoogleActivity lists are static and are appended to here, never
                    // cleared.
                    if (ExitGoogleActivity.arrayListApi1.size() <= 0) {
                        appList.setName(jo.getString(KEY_NAME));
                        appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                        appList.setIcon(jo.getString(KEY_ICON));
                        appList.setRate(pickItem());
                        ExitGoogleActivity.arrayListApi1.add(appList);
                    } else {
                        appList.setName(jo.getString(KEY_NAME));
                        appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                        appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                        appList.setRate(pickItem());
                        ExitGoogleActivity.arrayListApi1.add(appList);
                    }
                } else if (str_category.equals("3")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi2.add(appList);
                } else if (str_category.equals("4")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi3.add(appList);
                } else if (str_category.equals("5")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi4.add(appList);
                } else if (str_category.equals("6")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi5.add(appList);
                } else if (str_category.equals("7")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi6.add(appList);
                } else if (str_category.equals("8")) {
                    appList.setName(jo.getString(KEY_NAME));
                    appList.setLink("https://play.google.com/store/apps/details?id=" + jo.getString(KEY_LINK));
                    appList.setIcon("https://lh3.googleusercontent.com/" + jo.getString(KEY_ICON));
                    appList.setRate(pickItem());
                    ExitGoogleActivity.arrayListApi7.add(appList);
                }

                // Runs inside the loop, so once appLists has a row, a fresh adapter and layout
                // manager are set after every following row; the last one set shows all category 1
                // rows parsed.
                if (appLists.size() > 0) {
                    LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
                    AppListAdapter appListAdapter = new AppListAdapter(getApplicationContext(), appLists);
                    recyclerView.setLayoutManager(layoutManager);
                    recyclerView.setItemAnimator(new DefaultItemAnimator());
                    recyclerView.setAdapter(appListAdapter);
                }
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Set on the first offline back press and reset 2000 ms later by the posted runnable; a second
     * press inside that window takes the early return.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // The base call runs first on every path, and finish runs at the end of every path except
        // the early return.
        super.onBackPressed();
        // Online, the exit screen that shows the static app lists is started instead of the
        // two-press prompt.
        if (UtilityAds.isOnline(getApplicationContext())) {
            startActivity(new Intent(getApplicationContext(), ExitGoogleActivity.class));
        } else {
            if (doubleBackToExitPressedOnce) {
                super.onBackPressed();
                return;
            }

            this.doubleBackToExitPressedOnce = true;
            Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();

            new Handler().postDelayed(new Runnable() {

                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);
        }
        this.finish();
    }



    private void nativeAds() {
        // onError, onAdClicked and onLoggingImpression are empty, so a failed load leaves the
        // container unchanged.
        nativeAd = new NativeAd(this, UtilityAds.Native_FB);
        nativeAd.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError adError) {

            }

            @Override
            public void onAdLoaded(Ad ad) {

                // Uses the library's template renderer at its HEIGHT_120 size, so no custom layout
                // is inflated, unlike the hand-built view in HowToActivate.
                View adView = NativeAdView.render(MainActivity.this, nativeAd, NativeAdView.Type.HEIGHT_120);

                nativeAdContainer = (LinearLayout) findViewById(R.id.ll_native_ads);
                nativeAdContainer.addView(adView);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        nativeAd.loadAd();
    }
}
