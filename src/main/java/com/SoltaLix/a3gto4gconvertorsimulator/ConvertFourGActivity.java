/*
 * Simulates switching the phone between 4G and 3G with timed animations. Each tap on the toggle
 * image hides it, shows a wait message, starts the ripple, then posts delayed steps on one Handler
 * bound to the main looper: the device image pops in, the center image and result text change, a
 * toast appears, and the toggle comes back. The convertingTo4G flag picks the branch and is
 * flipped when the tap is handled, so taps alternate 4G, 3G, 4G. Every step runs on the UI thread
 * in delay order, and onDestroy drops any still pending.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.skyfishjy.library.RippleBackground;

import java.util.ArrayList;

public class ConvertFourGActivity extends Activity {
    RippleBackground rippleBackground;

    ImageView foundDeviceImage,toggleButton,centerImage;
    TextView statusText,messageText;
    Handler handler;
    /**
     * True means the next tap runs the 4G branch. The flag flips as soon as a tap is handled, not
     * when the run ends, so the button image set at the end of each run matches the branch the
     * next tap will take.
     */
    boolean convertingTo4G = true;

    /**
     * Pops foundDeviceImage in. Three values give keyframes at the start, middle and end, so with
     * the 400 ms set duration applied to both child animators, each axis grows from 0 to 1.2 by
     * 200 ms and settles back to 1 at 400 ms.
     */
    private void foundDevice() {
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setDuration(400);
        animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
        ArrayList<Animator> animatorList = new ArrayList<Animator>();
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(foundDeviceImage, "ScaleX", 0f, 1.2f, 1f);
        animatorList.add(scaleXAnimator);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(foundDeviceImage, "ScaleY", 0f, 1.2f, 1f);
        animatorList.add(scaleYAnimator);
        animatorSet.playTogether(animatorList);
        // The result steps hide this image with GONE, so every call has to make it visible again
        // before the scale runs.
        foundDeviceImage.setVisibility(View.VISIBLE);
        animatorSet.start();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_convert_four_g);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN ,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        toggleButton=(ImageView)findViewById(R.id.test_btn);
        rippleBackground = (RippleBackground) findViewById(R.id.content);
        handler = new Handler();
        foundDeviceImage = (ImageView) findViewById(R.id.foundDevice);
        centerImage = (ImageView) findViewById(R.id.centerImage);
        statusText = (TextView) findViewById(R.id.msg_tv);
        messageText = (TextView) findViewById(R.id.msg_tv);
        Typeface types = Typeface.createFromAsset(getAssets(), "COLABREG_0.OTF");
        statusText.setTypeface(types);
        messageText.setTypeface(types);
        toggleButton.setImageResource(R.drawable.convert_4g);

        // Blink for the wait message: alpha goes 0 to 1 over 150 ms after a 20 ms offset, and
        // REVERSE with INFINITE repeat makes it fade in and out until clearAnimation stops it in a
        // result step. Only the 4G branch starts it.
        final Animation startAnimation = new AlphaAnimation(0.0f, 1.0f );
        startAnimation.setDuration(150);
        startAnimation.setStartOffset(20);
        startAnimation.setRepeatMode(Animation.REVERSE);
        startAnimation.setRepeatCount(Animation.INFINITE);

        // Each tap schedules three callbacks at 5 s (device image pops in), 10 s (result shown 2 s
        // later, 4 s for 3G; button image swapped) and 15 s (message hidden, button shown again).
        // Change the delays together or the steps will overlap out of order.
        toggleButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Hiding the toggle stops a second tap from queuing another set of timers while
                // one run is in progress; it is shown again by the 15 s step.
                toggleButton.setVisibility(View.GONE);
                if (convertingTo4G) {
                    messageText.setVisibility(View.GONE);
                    // Flipped here, so the next tap takes the 3G branch.
                    convertingTo4G = false;
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("Please wait converting to 4g...");
                    statusText.startAnimation(startAnimation);
                    rippleBackground.startRippleAnimation();
                    // The outer step fires at 10 s and posts the inner one, so the 4G result
                    // appears at 12 s. The message then stays up for about 3 s, until the 15 s
                    // step hides it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Waits 2 s on the looper, so the screen keeps drawing meanwhile.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    foundDeviceImage.setVisibility(View.GONE);
                                    // After the pop-in image is hidden, the center image carries
                                    // the 4G art.
                                    centerImage.setBackgroundResource(R.drawable.g4);

                                    rippleBackground.stopRippleAnimation();

                                    statusText.clearAnimation();
                                    statusText.setVisibility(View.GONE);

                                    // The full-screen ad call is made only when isOnline reports a
                                    // connection; the result text and toast follow either way.
                                    if (UtilityAds.isOnline(getApplicationContext())){
                                        UtilityAds.fullScreenAdGgl(getApplicationContext());
                                    }

                                    messageText.setVisibility(View.VISIBLE);
                                    messageText.setText("Your Device is now 4G");
                                    Toast.makeText(ConvertFourGActivity.this, "Your Device is now 4G!", Toast.LENGTH_LONG).show();

                                    // The button now shows the 3G conversion image, which matches
                                    // the flag flipped at tap time.
                                    toggleButton.setImageResource(R.drawable.convert_3g);
                                }
                            }, 2000);
                        }
                    }, 10000);

                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // The background is set before foundDevice, so the image already shows
                            // the 4G art when the scale pop starts.
                            foundDeviceImage.setBackgroundResource(R.drawable.g4);
                            foundDevice();
                        }
                    }, 5000);

                    // By 15 s the 12 s result has been on screen for about 3 s. This hides it and
                    // gives the toggle back for the next tap.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageText.setVisibility(View.GONE);
                            toggleButton.setVisibility(View.VISIBLE);
                        }
                    }, 15000);
                } else {
                    // Reset here, so the tap after this 3G run takes the 4G branch again.
                    convertingTo4G = true;
                    toggleButton.setVisibility(View.GONE);
                    statusText.setVisibility(View.VISIBLE);
                    statusText.setText("Please wait converting to 3g...");
                    rippleBackground.startRippleAnimation();
                    // The 3G timeline: the image pops at 5 s and again at 10 s, the center image
                    // switches at 12 s, and the result shows at 14 s. Because 14 s comes before
                    // the 15 s step, the 3G message is visible for only about 1 s.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {

                            messageText.setVisibility(View.GONE);
                            foundDevice();
                            // Each 2 s pause waits on the looper, so the pop-in above gets drawn.
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    foundDeviceImage.setVisibility(View.GONE);
                                    centerImage.setBackgroundResource(R.drawable.g3);
                                    handler.postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            // clearAnimation and GONE end the wait state even
                                            // though this branch never started the blink.
                                            rippleBackground.stopRippleAnimation();
                                            statusText.clearAnimation();
                                            statusText.setVisibility(View.GONE);
                                            messageText.setVisibility(View.VISIBLE);
                                            if (UtilityAds.isOnline(getApplicationContext())){
                                                UtilityAds.fullScreenAdGgl(getApplicationContext());
                                            }
                                            messageText.setText("Your Device is now 3G");
                                            Toast.makeText(ConvertFourGActivity.this, "Your Device is now 3G!", Toast.LENGTH_LONG).show();

                                            toggleButton.setImageResource(R.drawable.convert_4g);
                                        }
                                    }, 2000);
                                }
                            }, 2000);
                        }
                    }, 10000);

                    // The first pop with the 3G art. The 10 s step calls foundDevice again without
                    // resetting the background, so the same image scales from 0 a second time.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            foundDeviceImage.setBackgroundResource(R.drawable.g3);
                            foundDevice();
                        }
                    }, 5000);
                    // The same 15 s cleanup as the 4G branch. It hides the message 1 s after the
                    // 14 s result step showed it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            messageText.setVisibility(View.GONE);
                            toggleButton.setVisibility(View.VISIBLE);
                        }
                    }, 15000);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Drops the pending steps, so none runs on a screen that is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
