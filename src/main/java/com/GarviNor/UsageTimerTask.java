/*
 * Runs on the Timer thread and only posts the usage check to the service's handler, so the work
 * moves onto that handler's thread.
 */
package com.GarviNor;

import java.util.TimerTask;

final class UsageTimerTask extends TimerTask {
    final MyService service;

    UsageTimerTask(MyService myService) {
        service = myService;
    }

    public final void run() {
        service.handler.post(new UsageCheckRunnable(this));
    }
}
