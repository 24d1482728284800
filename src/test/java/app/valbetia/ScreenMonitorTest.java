/*
 * Drives DelayedCounter and ScreenMonitor on Robolectric's paused main looper, advancing its clock
 * by hand so that delays and broadcasts are delivered only when it is idled. runner.updates is the
 * list that the stub TaskRunner fills from apply, so it shows what the monitor passes on and when.
 */
package app.valbetia;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ScreenMonitorTest {

    @Test
    public void counterTellsEachCountThenZeroOnceAfterItsDelay() {
        List<Integer> heard = new ArrayList<Integer>();
        DelayedCounter counter = new DelayedCounter(heard::add, 1000);
        counter.count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        counter.count();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // At 1200 ms the first count is 1200 ms old, yet no 0 has been heard, so each count
        // restarts the 1000 ms delay rather than the delay running from the first count.
        assertEquals(Arrays.asList(1, 2), heard);
        // Only one 0 arrives, however far the looper idles past the delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(5000));
        assertEquals(Arrays.asList(1, 2, 0), heard);
    }

    @Test
    public void updatesWaitForTheStartThenApplyAtOnce() throws Exception {
        ScreenMonitor monitor = new ScreenMonitor(RuntimeEnvironment.getApplication(), new View(RuntimeEnvironment.getApplication()));
        JSONObject first = new JSONObject().put("n", 1);
        JSONObject second = new JSONObject().put("n", 2);
        monitor.update(first);
        monitor.update(second);
        // Updates given before the runner starts are held back, not applied.
        assertEquals(0, monitor.runner.updates.size());

        monitor.runner.start();
        // A second start applies nothing again and registers no second receiver.
        monitor.runner.start();
        assertEquals(Arrays.asList(first, second), monitor.runner.updates);
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().size());

        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        // Runs the receiver, so the screen-off broadcast becomes a third update with screenOn
        // false.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(3, monitor.runner.updates.size());
        assertFalse(monitor.runner.updates.get(2).getBoolean("screenOn"));
    }
}
