/*
 * Starts the limit alert from the set-timer screen. A typed minute count is saved as "use_limit"
 * and MyService is started, while an empty field or unparsable text only shows a toast.
 */
package com.GarviNor;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

final class SetTimerStartListener implements View.OnClickListener {
    private Activity_Set_timerAlert alert;

    SetTimerStartListener(Activity_Set_timerAlert activitySetTimerAlert) {
        alert = activitySetTimerAlert;
    }

    public final void onClick(View view) {
        int number;
        if (!alert.timeInput.getText().toString().equals("")) {
            try {
                // Text like "abc", or a number above the int maximum, makes parseInt throw and
                // reach the catch below.
                number = Integer.parseInt(alert.timeInput.getText().toString());
                Intent intent = new Intent(alert.getApplicationContext(), MyService.class);
                // Storing first means onStartCommand, which calls loadInt, reads this limit rather
                // than the previous one.
                Prefrence_Master.storeInt("use_limit", number);
                alert.startService(intent);
                alert.timeInput.setText("");
                alert.alertTimeText.setText("Alert You After Cross Time : " + number + "m");
                Toast.makeText(alert.getApplicationContext(), "Alert Timer Started..", Toast.LENGTH_SHORT).show();
                return;
            } catch (Exception e) {
                Toast.makeText(alert.getApplicationContext(), "Please Select Smaller Time in Minute! (Ex.- 20)", Toast.LENGTH_SHORT).show();
                return;
            }
        }
        Toast.makeText(alert.getApplicationContext(), "Please enter time in minute first!!", Toast.LENGTH_SHORT).show();
    }
}
