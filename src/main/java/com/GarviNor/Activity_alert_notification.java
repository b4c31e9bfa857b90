/*
 * Start reads the typed minutes, saves them under "use_limit", shows the saved value and starts
 * MyService with ACTION_START_FOREGROUND_SERVICE. Stop stops MyService and closes the screen. It
 * uses the same layout as Activity_Set_timerAlert, and the chart row opens Activity_Chart_View.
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
 * Sets the usage limit in minutes and starts or stops MyService. The label is only filled
 * in after a limit is set.
 */
public class Activity_alert_notification extends android.support.v7.app.AppCompatActivity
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
					startActivity(new Intent(Activity_alert_notification.this, Activity_Chart_View.class));
				}
			});

		packageManager = getPackageManager();
		usageStatsManager = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
		// The label keeps its layout text until a Start tap succeeds.
		alertTimeText = (TextView) findViewById(R.id.txt_alert_time_show);

		startButton = (TextView) findViewById(R.id.btn_start_service);
		stopButton = (TextView) findViewById(R.id.btn_stop_service);
		timeInput = (EditText) findViewById(R.id.edt_time_set);
		stopButton.setOnClickListener(new View.OnClickListener(){
				@Override
				public void onClick(View p1)
				{
					// Stops the service whether or not it is running, then finishes this screen.
					stopService(new Intent(Activity_alert_notification.this, MyService.class));
					Activity_alert_notification.this.finish();
				}
			});
		startButton.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View p1)
				{
					try
					{
						String input = timeInput.getText().toString();
						// Empty, non-numeric or out-of-range text throws NumberFormatException,
						// which is caught below, so nothing is saved or started. A negative number
						// parses and is saved as given.
						int limit = Integer.parseInt(input);
						Prefrence_Master.storeInt("use_limit", limit);
						// Reads the value back from Prefrence_Master, so the label shows what was
						// stored rather than the raw input.
						alertTimeText.setText("Alert You After Cross Time : " + Prefrence_Master.loadInt("use_limit") + "m");
						Intent intent = new Intent(Activity_alert_notification.this, MyService.class);
						intent.setAction(MyService.ACTION_START_FOREGROUND_SERVICE);
						// Tapping Start again sends another start intent to the same service, with
						// the new limit already stored.
						startService(intent);
					}
					catch (Exception e)
					{
						Toast.makeText(Activity_alert_notification.this, "Please Enter The Time Limit in Minute", Toast.LENGTH_SHORT).show();
					}
				}
			});
	}

}
