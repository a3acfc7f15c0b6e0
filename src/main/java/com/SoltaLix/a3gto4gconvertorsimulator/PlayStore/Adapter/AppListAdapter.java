/*
 * Binds AppList entries to item views built from a chosen layout. onCreateViewHolder inflates the
 * layout and creates the Volley queue the first time it runs. onBindViewHolder fills the name and
 * rate, resets the icon to the bundled drawable and queues an image request whose bitmap is
 * applied only if the view is still tagged with the same URL. The list is held by reference, not
 * copied, so later changes to it show once the adapter is notified. The package-private
 * constructor lets a subclass supply another layout that has the same three view ids.
 */
package com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.SoltaLix.a3gto4gconvertorsimulator.PlayStore.Model.AppList;
import com.SoltaLix.a3gto4gconvertorsimulator.R;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.ImageRequest;
import com.android.volley.toolbox.Volley;

import java.util.ArrayList;

/**
 * Shows apps as tiles of icon, name and rate. Icons are fetched from their URLs with Volley; the
 * placeholder stays when a fetch fails.
 */
public class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.ViewHolder> {
    private final ArrayList<AppList> appLists;
    private final Context context;
    private final int itemLayout;
    /**
     * Null until the first holder is created; onBindViewHolder uses it without a check, which
     * works because RecyclerView always creates a holder before binding it.
     */
    private RequestQueue requestQueue;

    public AppListAdapter(Context context, ArrayList<AppList> appLists) {
        this(context, appLists, R.layout.app_list_item);
    }

    AppListAdapter(Context context, ArrayList<AppList> appLists, int itemLayout) {
        this.appLists = appLists;
        this.context = context;
        this.itemLayout = itemLayout;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Made on first use: MainActivity builds a new adapter for each parsed item, and only the
        // last one is shown.
        if (requestQueue == null) {
            requestQueue = Volley.newRequestQueue(context);
        }
        // attachToRoot is false because RecyclerView adds the view itself; passing the parent
        // still lets the layout's own width and height params apply.
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(itemLayout, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        AppList appList = appLists.get(position);
        holder.name.setText(appList.getName());
        holder.rate.setText(appList.getRate());
        // Reset on every bind so a recycled view doesn't keep the previous app's icon while the
        // new one loads.
        holder.icon.setImageResource(R.drawable.app_icon);
        final String url = appList.getIcon();
        // The tag marks which URL this view now waits for: bound to app A, then rebound to B
        // before A's icon arrives, the tag holds B's URL and A's bitmap is dropped.
        holder.icon.setTag(url);
        // Max width and height of 0 make Volley decode at full size, and ARGB_8888 takes 4 bytes
        // per pixel, so a 512 by 512 icon costs 1 MiB.
        requestQueue.add(new ImageRequest(url, new Response.Listener<Bitmap>() {
            @Override
            public void onResponse(Bitmap bitmap) {
                // The holder may have been rebound to another app while the icon loaded.
                if (url.equals(holder.icon.getTag())) {
                    holder.icon.setImageBitmap(bitmap);
                }
            }
        }, 0, 0, ImageView.ScaleType.FIT_CENTER, Bitmap.Config.ARGB_8888, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
            }
        }));
    }

    @Override
    public int getItemCount() {
        return appLists.size();
    }

    /**
     * Caches the three lookups so binding doesn't search the view tree each time.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView icon;
        final TextView name, rate;

        ViewHolder(View itemView) {
            super(itemView);
            // These ids must exist in every layout given to the adapter; findViewById would return
            // null otherwise, and binding would throw.
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            name = (TextView) itemView.findViewById(R.id.app_title);
            rate = (TextView) itemView.findViewById(R.id.app_rate);
        }
    }
}
