/*
 * Home screen that opens the usage screens only once usage access is granted. Tapping the usage
 * card calls hasUsageAccess: if access is allowed it opens Activity_Choose_Option, otherwise it
 * shows a dialog that sends the user to the system usage access settings. The check runs on every
 * tap, so tapping again after returning from settings picks up a newly granted permission. Closing
 * the AdMob interstitial finishes this activity.
 */
package com.GarviNor;

import android.app.AppOpsManager;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.support.v7.widget.CardView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

public class FirstActivity extends android.support.v7.app.AppCompatActivity
{

	/**
	 * Replaced by a new Dialog on every call to showPermissionDialog.
	 */
	Dialog permissionDialog;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.activity_first);


		if(AppConfig.adsEnabled)
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(AppConfig.admobAdUnitId);
			interstitialAd.setAdListener(new AdListener(){
					@Override
					public void onAdClosed()
					{
						super.onAdClosed();
						finish();
					}
				});
			MobileAds.initialize(this, AppConfig.admobAppId);
			AdRequest adRequest = (new AdRequest.Builder()).build();
			interstitialAd.loadAd(adRequest);
		}

		findViewById(R.id.card_usagetrack).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					if (hasUsageAccess())
					{
						startActivity((new Intent(FirstActivity.this, Activity_Choose_Option.class)));
					}
					else
					{
						showPermissionDialog();
					}
				}
			});
		findViewById(R.id.card_howtouse).setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					startActivity((new Intent(FirstActivity.this, HowToUseActivity.class)));
				}
			});
	}

	/**
	 * Asks AppOpsManager about the get-usage-stats operation for this app's own uid and package.
	 * Only MODE_ALLOWED counts as access; every other mode returns false, and so does a failed
	 * lookup of the app's own package.
	 */
	final boolean hasUsageAccess()
	{
		try
		{
			ApplicationInfo applicationInfo = getApplicationContext().getPackageManager().getApplicationInfo(getApplicationContext().getPackageName(), 0);
			AppOpsManager appOpsManager = (AppOpsManager) getApplicationContext().getSystemService(Context.APP_OPS_SERVICE);
			int mode = appOpsManager.checkOpNoThrow("android:get_usage_stats", applicationInfo.uid, applicationInfo.packageName);
			return mode == AppOpsManager.MODE_ALLOWED;
		}
		catch (PackageManager.NameNotFoundException e)
		{
		}
		return false;
	}


	/**
	 * Prefers a loaded AdMob interstitial, falls back to a ready Unity ad, and otherwise does
	 * nothing.
	 */
	public final void showAd()
	{
		if(interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else if(UnityAds.isReady())
		{
			UnityAds.show(FirstActivity.this);
		}
	}

	void showPermissionDialog()
	{
		permissionDialog = new Dialog(this);
		permissionDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		permissionDialog.setContentView(R.layout.permission_dialogue);
		// Set after setContentView, so the window spans the screen width and wraps its content
		// height.
		permissionDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		permissionDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		// Touching outside the dialog does not close it; the back key is not blocked here.
		permissionDialog.setCanceledOnTouchOutside(false);
		((CardView) permissionDialog.findViewById(R.id.card_allow)).setOnClickListener(new View.OnClickListener(){

				@Override
				public void onClick(View view) {
					// Opens the system usage access settings. The dialog stays open, and access is
					// checked again on the next card tap.
					startActivity(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS));
				}
			});
		permissionDialog.show();
	}
}
