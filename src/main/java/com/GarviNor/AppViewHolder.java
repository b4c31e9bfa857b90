/*
 * Holds one list row's icon, name and clickable layout, found once when the row is inflated so
 * AppListAdapter can fill them on each bind without searching the view tree again.
 */
package com.GarviNor;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

public final class AppViewHolder extends RecyclerView.ViewHolder {
    private AppListAdapter adapter;
    TextView appName;
    LinearLayout itemLayout;
    ImageView icon;

    public AppViewHolder(AppListAdapter appListAdapter, View view) {
        super(view);
        adapter = appListAdapter;
        icon = (ImageView) view.findViewById(R.id.img_adpter_icon);
        appName = (TextView) view.findViewById(R.id.txt_adapter_app_name);
        itemLayout = (LinearLayout) view.findViewById(R.id.ly_adapter_item);
    }
}
