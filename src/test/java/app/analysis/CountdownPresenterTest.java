/*
 * Checks that restarting the countdown under a new id stops the one that is running. After the
 * first tick of "a", starting "b" must leave "a" with only 3 and then -1, while "b" ticks 3, 2, 1,
 * -1. The sort compares only the first character, and a stable stream sort keeps each id's ticks
 * in order.
 */
package app.analysis;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Collectors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The analysis screens' countdown: ticks a second apart under its id, then -1. */
@RunWith(RobolectricTestRunner.class)
public class CountdownPresenterTest {

    @Test
    public void aCountdownStartedAgainReplacesTheOneThatRuns() throws InterruptedException {
        CountdownPresenter countdown = new CountdownPresenter();
        List<String> ticks = new CopyOnWriteArrayList<>();
        countdown.addListener((time, id) -> ticks.add(id + time));
        countdown.startCountdown(3, "a");
        // One 10-second limit covers both waits.
        long end = System.currentTimeMillis() + 10000;
        while (ticks.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        countdown.startCountdown(3, "b");
        while (!ticks.contains("b-1") && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        assertEquals(Arrays.asList("a3", "a-1", "b3", "b2", "b1", "b-1"),
                ticks.stream().sorted((x, y) -> x.charAt(0) - y.charAt(0)).collect(Collectors.toList()));
    }
}
