/*
 * Shows the splash layout for three seconds, then opens FirstActivity and finishes itself so back
 * does not return here. When ads are enabled, Unity Ads is initialized first.
 */
package com.GarviNor;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.unity3d.ads.UnityAds;

public class Activity_Splash extends android.support.v7.app.AppCompatActivity {

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.getSupportActionBar().hide();
        this.setContentView(R.layout.activity_splash);
		
		if(AppConfig.adsEnabled)
		{
			UnityAds.initialize(this, AppConfig.unityGameId, new SplashAdsListener(this));
		}
		
		

        // The Handler is created on the main thread, so run executes there after 3000 ms.
        new Handler().postDelayed(new Runnable(){
				@Override
				public void run() {
					Activity_Splash.this.startActivity(new Intent(Activity_Splash.this, FirstActivity.class));
					Activity_Splash.this.finish();
				}
			}, 3000);
    }

}
