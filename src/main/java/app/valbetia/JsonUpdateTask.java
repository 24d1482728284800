/*
 * Deferred call that passes the stored JSONObject to the stored ScreenMonitor's update method when
 * run.
 */
package app.valbetia;

import org.json.JSONObject;

final class JsonUpdateTask implements Runnable {

    private ScreenMonitor monitor;
    private JSONObject json;

    JsonUpdateTask(ScreenMonitor screenMonitor, JSONObject jsonObject) {
        monitor = screenMonitor;
        json = jsonObject;
    }

    @Override
    public final void run() {
        monitor.update(json);
    }
}
