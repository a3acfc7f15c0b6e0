/*
 * Shows the app entries held in ExitGoogleActivity.arrayListTmp as a vertical list and opens a
 * tapped entry's link with an ACTION_VIEW intent. onCreate styles the window, inflates the layout
 * and calls initView. initView attaches the click handler and, only when the shared list has
 * entries, the layout manager, animator and adapter. The adapter and the click handler read the
 * same static list, so a tapped position indexes the entry drawn there.
 */
package com.SoltaLix.a3gto4gconvertorsimulator.PlayStore;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import com.SoltaLix.a3gto4gconvertorsimulator.ItemClickSupport.ItemClickSupport;
import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Adapter.AppListPlayAdapter;
import com.SoltaLix.a3gto4gconvertorsimulator.R;

public class ListAppActivity extends AppCompatActivity {
    RecyclerView recyclerView;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Status bar colouring needs API 21; translucent status must be cleared and system-bar
        // drawing enabled for the colour to show.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getResources().getColor(R.color.play_status_bar_color));
        }

        setContentView(R.layout.app_list_play_layout);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        initView();
    }

    private void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.recyler_view);
        // The listener is attached even when the list is empty; with no adapter there are no rows,
        // so the lookup below never runs then.
        ItemClickSupport.addTo(recyclerView).setOnItemClickListener(new ItemClickSupport.OnItemClickListener() {
            @Override
            public void onItemClicked(RecyclerView recyclerView, int position, View v) {
                // The entry's getLink() string becomes the URI, and the system picks the app that
                // handles it.
                Uri uri = Uri.parse(ExitGoogleActivity.arrayListTmp.get(position).getLink());
                Intent myAppLinkToMarket = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(myAppLinkToMarket);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(ListAppActivity.this, "You don't have Google Play installed", Toast.LENGTH_LONG).show();
                }
            }
        });


        // With an empty list, the RecyclerView gets no layout manager or adapter and shows
        // nothing.
        if (ExitGoogleActivity.arrayListTmp.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            AppListPlayAdapter appListAdapter = new AppListPlayAdapter(getApplicationContext(), ExitGoogleActivity.arrayListTmp);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(appListAdapter);
        }
    }
    @Override
    public void onBackPressed() {
        super.onBackPressed();
        finish();
    }
}
