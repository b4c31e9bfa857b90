/*
 * The label is filled from the value stored under "use_limit" as soon as the screen is created,
 * and again after each successful Start. Start saves the typed minutes through Prefrence_Master
 * before sending the foreground-start intent to MyService. The chart row opens Activity_Chart_View
 * on top of this screen.
 */
package com.GarviNor;

import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Sets the usage limit in minutes and starts or stops MyService. It shares its layout
 * with Activity_alert_notification.
 */
public class Activity_Set_timerAlert extends android.support.v7.app.AppCompatActivity
{
	private PackageManager packageManager;
	private UsageStatsManager usageStatsManager;
	private LinearLayout chartButton;
	TextView alertTimeText;
	EditText timeInput;
	private TextView stopButton;
	private TextView startButton;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		this.getSupportActionBar().hide();
		setContentView(R.layout.activity_alert_notification);

		chartButton = (LinearLayout) findViewById(R.id.btn_chart);
		chartButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					Activity_Set_timerAlert.this.startActivity(new Intent(Activity_Set_timerAlert.this, Activity_Chart_View.class));
				}
			});

		packageManager = getPackageManager();
		usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
		alertTimeText = (TextView) findViewById(R.id.txt_alert_time_show);
		// Shows the stored limit at once, so a limit saved on an earlier visit is visible before
		// anything is typed.
		alertTimeText.setText("Alert You After Cross Time : " + Prefrence_Master.loadInt("use_limit") + "m");
		startButton = (TextView) findViewById(R.id.btn_start_service);
		stopButton = (TextView) findViewById(R.id.btn_stop_service);
		timeInput = (EditText) findViewById(R.id.edt_time_set);
		stopButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// Stops the service whether or not it is running, then closes this screen.
					stopService(new Intent(Activity_Set_timerAlert.this, MyService.class));
					Activity_Set_timerAlert.this.finish();
				}
			});
		startButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					try
					{
						// Empty or non-numeric input, or input beyond int range, lands in the
						// toast. In that case nothing is saved or started.
						int setTime = Integer.parseInt(timeInput.getText().toString());
						// Stored before the service is started. The label then reads the value
						// back, so it shows what was saved rather than the raw text.
						Prefrence_Master.storeInt("use_limit", setTime);
						alertTimeText.setText("Alert You After Cross Time : " + Prefrence_Master.loadInt("use_limit") + "m");
						Intent intent = new Intent(Activity_Set_timerAlert.this, MyService.class);
						// Each successful tap sends another start intent with this action to the
						// same service class, after the new limit is already stored.
						intent.setAction(MyService.ACTION_START_FOREGROUND_SERVICE);
						startService(intent);
					}
					catch (Exception e)
					{
						Toast.makeText(Activity_Set_timerAlert.this, "Please Enter The Time Limit in Minute", Toast.LENGTH_SHORT).show();
					}
				}
			});
	}

	@Override
	protected void onResume()
	{
		// Only the default behaviour runs here, so the label is not refreshed on resume.
		super.onResume();
	}



}
