/*
 * Application subclass whose body holds only mutable static settings: two remote page addresses,
 * an int id, and two font file names, all readable from anywhere in the app.
 */
package com.SoltaLix.a3gto4gconvertorsimulator;

import android.app.Application;

public class JVRHelper extends Application {
    public static String home_static_left_url = "http://apps.example/2016/AppDevelopers/3Gto4GConverter/home_static_left.php";
    public static String home_static_right_url = "http://apps.example/2016/AppDevelopers/3Gto4GConverter/home_static_right.php";
    public static int id;
    public static String font_path = "Aller_Rg.ttf";
    public static String roboto_font_path = "Roboto-Regular.ttf";
}
