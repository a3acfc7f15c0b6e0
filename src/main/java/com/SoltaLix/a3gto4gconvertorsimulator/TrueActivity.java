/*
 * Reports whether the current mobile network is LTE and presents that as VoLTE support for the
 * device model. onCreate reads the network type and build model, then shows an animated loader. It
 * starts a LongOperation whose onPostExecute calls VoLTE_Check on the UI thread to paint a green
 * or red verdict. The network type is read once, so the verdict reflects the connection when the
 * screen was created. Tapping the status image closes the screen.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class TrueActivity extends Activity {
    LinearLayout progressLayout;
    ProgressBar progressBar;
    ConnectivityManager connectivityManager;
    NetworkInfo networkInfo;
    TelephonyManager telephonyManager;
    int networkType;
    String operatorName;
    TextView statusTitle, statusText;
    ImageView statusImage;
    AnimationDrawable loaderAnimation;
    RelativeLayout centerLayout;
    String manufacturer;
    String model;
    String deviceName;

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }
    /**
     * Holds a strong reference to the activity and touches its views from the UI-thread callbacks;
     * the lint warning about a leaking non-static task is suppressed.
     */
    @SuppressLint("StaticFieldLeak")
    private abstract class LongOperation extends AsyncTask<String, Void, String>
    {
        final TrueActivity activity;
        private LongOperation(TrueActivity activity){
            this.activity = activity;
        }

        /**
         * Sleeps five seconds on the calling thread; an interrupt ends the wait early, and
         * Thread.interrupted() clears the flag before null is returned.
         */
        protected String pauseFiveSeconds(String ... params) {
            try {
                Thread.sleep(5000);

            } catch (InterruptedException e) {
                Thread.interrupted();
            }
            return null;
        }

        /**
         * Runs on the UI thread once doInBackground returns: hides the progress layout, then
         * replaces the loader with the result.
         */
        @Override
        protected void onPostExecute(String result){
            activity.progressLayout.setVisibility(View.GONE);
            activity.VoLTE_Check();
        }

        @Override
        protected void onProgressUpdate(Void ... values){
            activity.progressLayout.setVisibility(View.GONE);
            activity.VoLTE_Check();
        }
        @Override
        protected void onPreExecute(){
            // Only hides the progress layout, which onCreate already hid; the loader animation
            // keeps running until the result arrives.
            activity.progressLayout.setVisibility(View.GONE);

        }
    }
    private void VoLTE_Check(){
        // Every type other than LTE, including unknown (0), gets the red result.
        if(networkType == TelephonyManager.NETWORK_TYPE_LTE){
            // Each branch replaces the image background, which also removes the running loader
            // AnimationDrawable.
            centerLayout.setBackgroundResource(R.color.green_active);
            statusText.setText(model+" Support VoLTE 4G ");
            statusTitle.setText("Greate..!!");
            statusImage.setBackgroundResource(R.drawable.right);
        }
        else {
            centerLayout.setBackgroundResource(R.color.red);
            statusText.setText(model+" not Support VoLTE 4G  ");
            statusTitle.setText("Oh no !!");
            statusImage.setBackgroundResource(R.drawable.cancel);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_true);

        centerLayout = (RelativeLayout)findViewById(R.id.center_layout_main);
        statusImage = (ImageView)findViewById(R.id.img);
        statusText = (TextView)findViewById(R.id.volte_txt);
        statusTitle = (TextView)findViewById(R.id.volte_txtt);
        progressLayout = (LinearLayout)findViewById(R.id.pro);
        progressBar =(ProgressBar)findViewById(R.id.probar);
        telephonyManager = (TelephonyManager)getSystemService(Context.TELEPHONY_SERVICE);
        connectivityManager = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
        networkInfo = connectivityManager.getActiveNetworkInfo();
        // Yields a TelephonyManager NETWORK_TYPE_ constant; for example, LTE (13) leads to the
        // green result and HSPA (10) to the red one.
        networkType = telephonyManager.getNetworkType();
        operatorName = telephonyManager.getNetworkOperatorName();
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
        deviceName = manufacturer + model;


        progressLayout.setVisibility(View.GONE);
        centerLayout.setBackgroundResource(R.color.purple1);
        statusText.setText(R.string.app_name);
        statusTitle.setText("Loading \n Please Wait..!!");
        statusImage.setBackgroundResource(R.drawable.loader_animation);
        // The cast requires loader_animation to inflate as an AnimationDrawable, otherwise
        // ClassCastException is thrown.
        loaderAnimation = (AnimationDrawable)statusImage.getBackground();
        loaderAnimation.start();
        // doInBackground does no work and returns null, so onPostExecute, and with it the verdict,
        // follows right after the task runs.
        new LongOperation(this) {
            @Override
            protected String doInBackground(String... strings) {
                return null;
            }
        }.execute("");
        statusImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing is the only action, and it works the same while loading and after the
                // verdict.
                finish();
            }
        });
    }

}
