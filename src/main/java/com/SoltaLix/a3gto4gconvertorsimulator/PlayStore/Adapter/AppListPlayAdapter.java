/*
 * Reuses AppListAdapter's binding and icon loading unchanged and only swaps in the row layout,
 * which must carry the same app_icon, app_title and app_rate ids.
 */
package com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Adapter;

import android.content.Context;

import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model.AppList;
import com.SoltaLix.a3gto4gconvertorsimulator.R;

import java.util.ArrayList;

/**
 * Shows apps as rows of a vertical list, each with the same icon, name and rate as the strip.
 */
public class AppListPlayAdapter extends AppListAdapter {
    public AppListPlayAdapter(Context context, ArrayList<AppList> appLists) {
        super(context, appLists, R.layout.app_list_play_item);
    }
}
