/*
 * Shows the app list. onCreateViewHolder inflates one row layout into an AppViewHolder,
 * onBindViewHolder fills the icon and label from the AppItem at that index and attaches an
 * AppItemClickListener, and getItemCount follows the list size. The list is the caller's own
 * object, so changes to it show only after the adapter is notified.
 */
package com.GarviNor;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * apps must hold AppItem rows. Each row shows one item, and tapping it selects that package.
 */
public final class AppListAdapter extends RecyclerView.Adapter {
    /**
     * Used both to inflate rows and, by AppItemClickListener, as the context that starts the next
     * screen.
     */
    Activity activity;
    ArrayList apps;
    private Activity_Select_App selectApp;

    public AppListAdapter(Activity_Select_App activitySelectApp, Activity activity, ArrayList arrayList) {
        selectApp = activitySelectApp;
        this.activity = activity;
        apps = arrayList;
    }

    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new AppViewHolder(this, LayoutInflater.from(activity).inflate(R.layout.single_view_otherapp, viewGroup, false));
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        AppViewHolder appViewHolder = (AppViewHolder) holder;

        // Both label and icon must be non-null for the row to be filled; otherwise the holder's
        // views are left as they were.
        if (((AppItem) apps.get(i)).label != null && ((AppItem) apps.get(i)).icon != null) {
            appViewHolder.icon.setImageDrawable(((AppItem) apps.get(i)).icon);
            appViewHolder.appName.setText(((AppItem) apps.get(i)).label);
        }

        // A fresh listener on each bind keeps the captured index matching the row's current
        // position.
        appViewHolder.itemLayout.setOnClickListener(new AppItemClickListener(this, i));
    }

    public final int getItemCount() {
        return apps.size();
    }
}
