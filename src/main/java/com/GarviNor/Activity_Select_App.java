/*
 * Lists the apps with recorded usage today in a two-column grid. onCreate asks UsageStatsManager
 * for today's stats aggregated per package. It wraps each one, with its label and icon, in an
 * AppItem and hands the static selectedApps list to AppListAdapter.
 */
package com.GarviNor;

import android.app.usage.UsageStats;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Map;

public class Activity_Select_App extends android.support.v7.app.AppCompatActivity
{

	private RecyclerView appList;
	/**
	 * Static and cleared at every onCreate, so it holds only the items from the current query.
	 */
	private static ArrayList selectedApps = new ArrayList();
	private static UsageStatsManager usageStatsManager;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.activity_select_app);
		usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);

		appList = (RecyclerView) findViewById(R.id.rec_other_all_apps);
		selectedApps.clear();
		// The window starts today at 00:01:01.001. Rolling by 0 days leaves the date as it is, and
		// HOUR and HOUR_OF_DAY are both 0, giving midnight plus the minute, second and millisecond
		// set.
		Calendar mCalendar = Calendar.getInstance();
		mCalendar.roll(Calendar.DATE, 0);
		mCalendar.set(Calendar.MILLISECOND, 1);
		mCalendar.set(Calendar.SECOND, 1);
		mCalendar.set(Calendar.MINUTE, 1);
		mCalendar.set(Calendar.HOUR, 0);
		mCalendar.set(Calendar.HOUR_OF_DAY, 0);
		// The window ends today at 23:59:58.000.
		Calendar mCalendar1 = Calendar.getInstance();
		mCalendar1.roll(Calendar.DATE, 0);
		mCalendar1.set(Calendar.HOUR_OF_DAY, 23);
		mCalendar1.set(Calendar.MILLISECOND, 0);
		mCalendar1.set(Calendar.SECOND, 58);
		mCalendar1.set(Calendar.MINUTE, 59);
		// Returns one aggregated UsageStats per package name for the window.
		Map<String, UsageStats> lUsageStatsMap = usageStatsManager.queryAndAggregateUsageStats(mCalendar.getTimeInMillis(), mCalendar1.getTimeInMillis());
		List lUsageStatsList = new ArrayList();
		for (Map.Entry<String, UsageStats> entry : lUsageStatsMap.entrySet())
		{
			lUsageStatsList.add(entry.getValue());
		}

		for (int i = 0; i < lUsageStatsList.size(); i++)
		{
			// Stats with an empty package name are skipped.
			if (!((UsageStats) lUsageStatsList.get(i)).getPackageName().equals(""))
			{
				AppItem appItem = new AppItem();
				appItem.usageStats = ((UsageStats) lUsageStatsList.get(i));
				try
				{
					// If the package can no longer be found, the exception is logged and the item
					// is still added, with no label or icon.
					appItem.label = (String) getPackageManager().getApplicationInfo(((UsageStats) lUsageStatsList.get(i)).getPackageName(), PackageManager.GET_META_DATA).loadLabel(getPackageManager());
					appItem.icon = getPackageManager().getApplicationIcon(((UsageStats) lUsageStatsList.get(i)).getPackageName());
				}
				catch (PackageManager.NameNotFoundException e)
				{
					e.printStackTrace();
				}
				selectedApps.add(appItem);
			}
		}

		getPackageManager().getInstalledApplications(PackageManager.GET_META_DATA);
		AppListAdapter appListAdapter = new AppListAdapter(this, Activity_Select_App.this, selectedApps);
		// The grid manager set next replaces this linear one, so the list shows two columns.
		appList.setLayoutManager(new LinearLayoutManager(this));
		RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 2);
		appList.setLayoutManager(mLayoutManager);
		appList.setItemAnimator(new DefaultItemAnimator());
		appList.setAdapter(appListAdapter);
		// Keeps up to 20 off-screen item views, so scrolling back to them does not rebind them.
		appList.setItemViewCacheSize(20);
		appList.setDrawingCacheEnabled(true);
		appList.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
	}

}
