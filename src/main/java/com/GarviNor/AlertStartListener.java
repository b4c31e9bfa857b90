/*
 * Starts usage alerts from the alert notification screen. It reads the typed minute limit, saves
 * it under "use_limit", starts MyService and updates the screen's label; an empty or unparsable
 * input only shows a toast.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class AlertStartListener implements View.OnClickListener {
    private Activity_alert_notification alertActivity;

    AlertStartListener(Activity_alert_notification alertNotification) {
        alertActivity = alertNotification;
    }

    public final void onClick(View view) {
        int number;
        if (!alertActivity.timeInput.getText().toString().equals("")) {
            try {
                // Integer.parseInt throws for non-digit text or for values beyond the int range,
                // such as "3000000000", and both cases land in the catch below.
                number = Integer.parseInt(alertActivity.timeInput.getText().toString());
                Intent intent = new Intent(alertActivity.getApplicationContext(), MyService.class);
                // Saved before startService so MyService.onStartCommand, which reloads
                // "use_limit", sees the new value; a service that is already running picks it up
                // on the repeated start.
                Prefrence_Master.storeInt("use_limit", number);
                alertActivity.startService(intent);
                alertActivity.timeInput.setText("");
                alertActivity.alertTimeText.setText("Alert You After Cross Time : " + number + "m");
                Toast.makeText(alertActivity.getApplicationContext(), "Alert Timer Started..", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                Toast.makeText(alertActivity.getApplicationContext(), "Please Select Smaller Time in Minute! (Ex.- 20)", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(alertActivity.getApplicationContext(), "Please enter time in minute first!!", Toast.LENGTH_SHORT).show();
    }
}
