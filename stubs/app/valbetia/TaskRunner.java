/*
 * Stand-in for the ad engine that ScreenMonitor feeds. The engine is not rebuilt: start tells the
 * listener, and each update the monitor applies is kept, in order, in the updates list.
 */
package app.valbetia;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class TaskRunner {

    public interface Listener {
        void onStart();
    }

    public final List<JSONObject> updates = new ArrayList<JSONObject>();
    private final Listener listener;

    public TaskRunner(Listener listener) {
        this.listener = listener;
    }

    public void start() {
        listener.onStart();
    }

    public void apply(JSONObject update) {
        updates.add(update);
    }
}
