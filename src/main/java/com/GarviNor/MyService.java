/*
 * Background service that watches the selected app's daily foreground time. onCreate starts a
 * Timer firing every 10 seconds, and each tick posts a UsageCheckRunnable to the handler.
 * onStartCommand reloads the minute limit from preferences, and onDestroy stops the timer and
 * clears the stored limit.
 */
package com.GarviNor;

import android.app.Service;
import android.app.usage.UsageStatsManager;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.widget.Toast;

import java.util.Timer;

public class MyService extends Service {
    public static final String ACTION_START_FOREGROUND_SERVICE = "ACTION_START_FOREGROUND_SERVICE";
    /**
     * Static so UsageCheckRunnable can read it; 0 means no limit, and no alert fires.
     */
    public static int usageLimit;
    Handler handler = new Handler();
    private Timer timer = null;
    public static UsageStatsManager usageStatsManager;
    /**
     * Counts alerts raised in this service instance; UsageCheckRunnable stops the service when the
     * count reaches 2.
     */
    public  int alertCount = 0;


    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    @Override
    public void onCreate() {
        if(timer!=null){
            timer.cancel();
        }
        else{
            timer = new Timer();
        }
        // checks the usage every 10 seconds
        timer.scheduleAtFixedRate(new UsageTimerTask(MyService.this), 0 , 10000l);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        try{
            usageLimit = Prefrence_Master.loadInt("use_limit");
        }
        catch (Exception e){
            e.printStackTrace();
        }
        // Asks the system to recreate the service if it is killed, which runs onStartCommand again
        // and reloads the limit.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
         timer.cancel();
        Toast.makeText(this, "Service is Destroyed" , Toast.LENGTH_SHORT).show();
        Prefrence_Master.storeInt("use_limit", 0);
    }
}
