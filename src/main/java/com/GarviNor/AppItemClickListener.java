/*
 * On a row tap, records that row's package in AppConfig.selectedPackage, which UsageCheckRunnable
 * compares against, then opens the option screen.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;

final class AppItemClickListener implements View.OnClickListener {
    private AppListAdapter adapter;
    /**
     * Index captured when the row was bound; the item is looked up in the adapter's list only at
     * click time.
     */
    private int position;

    AppItemClickListener(AppListAdapter appListAdapter, int i) {
        adapter = appListAdapter;
        position = i;
    }

    public final void onClick(View view) {
        AppConfig.selectedPackage = ((AppItem) adapter.apps.get(position)).usageStats.getPackageName();
        adapter.activity.startActivity(new Intent(adapter.activity, Activity_Choose_Option.class));
    }
}
