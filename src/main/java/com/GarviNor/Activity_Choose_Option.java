/*
 * Each option button starts its screen on top of this one, so back returns here. When ads are
 * enabled, an AdMob interstitial is loaded at start. showAd shows that interstitial, or a Unity ad
 * if only that one is ready. Closing the AdMob ad finishes this menu.
 */
package com.GarviNor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.unity3d.ads.UnityAds;

/**
 * Menu that leads to the chart, usage detail, alert timer and app selection screens.
 */
public class Activity_Choose_Option extends android.support.v7.app.AppCompatActivity
{

	private LinearLayout chartButton;
	private LinearLayout useButton;
	private LinearLayout timerButton;
	private InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.activity_choose_option);

		// Without ads enabled, interstitialAd stays null, which showAd checks before use.
		if(AppConfig.adsEnabled)
		{
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(AppConfig.admobAdUnitId);
			interstitialAd.setAdListener(new AdListener(){
					@Override
					public void onAdClosed()
					{
						super.onAdClosed();
						// Finishing here takes the user back to the previous screen once the ad is
						// closed.
						finish();
					}
				});
			MobileAds.initialize(this, AppConfig.admobAppId);
			AdRequest adRequest = (new AdRequest.Builder()).build();
			interstitialAd.loadAd(adRequest);
		}

		chartButton = (LinearLayout) findViewById(R.id.ly_chart);
		useButton = (LinearLayout) findViewById(R.id.ly_use);
		timerButton = (LinearLayout) findViewById(R.id.ly_timer);
		// The detail row gets its click handler from ChooseOptionDetailListener, built with this
		// activity.
		findViewById(R.id.ly_detail).setOnClickListener(new ChooseOptionDetailListener(this));
		chartButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					startActivity((new Intent(Activity_Choose_Option.this, Activity_Chart_View.class)));
				}
			});
		timerButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// The timer row opens Activity_alert_notification, not
					// Activity_Set_timerAlert.
					startActivity(new Intent(Activity_Choose_Option.this, Activity_alert_notification.class));
				}
			});
		useButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					startActivity((new Intent(Activity_Choose_Option.this, Activity_Select_App.class)));
				}
			});
	}


	/**
	 * Does nothing when neither ad network has an ad ready.
	 */
	public final void showAd()
	{
		if(interstitialAd != null && interstitialAd.isLoaded())
		{
			interstitialAd.show();
		}
		else if(UnityAds.isReady())
		{
			UnityAds.show(Activity_Choose_Option.this);
		}
	}
}
