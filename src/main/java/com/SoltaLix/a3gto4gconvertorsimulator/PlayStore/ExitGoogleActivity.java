/*
 * Builds the exit screen in code from static app lists. onCreate walks the seven lists in a fixed
 * order, and for each non-empty one addRow appends a "See all" label and a horizontal RecyclerView
 * to ll_lists, so the container gets two children per shown list. Nothing here clears the lists;
 * they keep whatever was put in them before the screen started. "See all" hands its list to
 * ListAppActivity by assigning it to arrayListTmp just before the start, and tapping a tile opens
 * that app's link. The exit button calls finishAffinity, which finishes this activity and those
 * below it in the task that share its affinity.
 */
package com.SoltaLix.a3gto4gconvertorsimulator.PlayStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.SoltaLix.a3gto4gconvertorsimulator.ItemClickSupport.ItemClickSupport;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Adapter.AppListAdapter;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model.AppList;
import com.SoltaLix.a3gto4gconvertorsimulator.R;

import java.util.ArrayList;

/**
 * Exit screen. Holds the app lists that MainActivity fills from APIALL and shows each non-empty
 * one as a row; "See all" opens the row's whole list in ListAppActivity through arrayListTmp.
 */
public class ExitGoogleActivity extends AppCompatActivity {
    public static ArrayList<AppList> arrayListApi1 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi2 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi3 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi4 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi5 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi6 = new ArrayList<>();
    public static ArrayList<AppList> arrayListApi7 = new ArrayList<>();
    /**
     * Holds a reference to one of the lists above, not a copy, so both names see the same items;
     * the last "See all" tapped decides its value.
     */
    public static ArrayList<AppList> arrayListTmp = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exit_google);
        LinearLayout lists = (LinearLayout) findViewById(R.id.ll_lists);
        // The array is raw because Java can't create an array of a generic type; its order sets
        // the order of rows on screen.
        for (ArrayList<AppList> list : new ArrayList[]{arrayListApi1, arrayListApi2, arrayListApi3,
                arrayListApi4, arrayListApi5, arrayListApi6, arrayListApi7}) {
            // Empty lists get no row: with three of the seven empty, ll_lists ends up with 4 rows,
            // that is 8 child views.
            if (list.size() > 0) {
                addRow(lists, list);
            }
        }
        findViewById(R.id.exit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finishAffinity();
            }
        });
    }

    private void addRow(LinearLayout lists, final ArrayList<AppList> list) {
        TextView seeAll = new TextView(this);
        seeAll.setText("See all");
        seeAll.setTextColor(Color.WHITE);
        // These paddings are raw pixels, not dp, so they look smaller on denser screens.
        seeAll.setPadding(16, 16, 16, 0);
        seeAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                arrayListTmp = list;
                startActivity(new Intent(ExitGoogleActivity.this, ListAppActivity.class));
            }
        });
        RecyclerView row = new RecyclerView(this);
        row.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        // The adapter keeps this context for its Volley queue, and the application context
        // outlives this activity.
        row.setAdapter(new AppListAdapter(getApplicationContext(), list));
        ItemClickSupport.addTo(row).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                try {
                    // position indexes the same list the adapter shows; when no app can handle the
                    // VIEW intent, startActivity throws ActivityNotFoundException and the toast is
                    // shown instead.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(list.get(position).getLink())));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ExitGoogleActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });
        // The label is added before its row so it sits above it in the vertical container.
        lists.addView(seeAll);
        lists.addView(row);
    }
}
