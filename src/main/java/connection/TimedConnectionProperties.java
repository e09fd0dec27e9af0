package connection;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Connection settings that run a task after a delay while the connection is up; a disconnect
 * cancels the timer, and a closed connection releases the task.
 */
public class TimedConnectionProperties extends ConnectionProperties {

    private Timer timer;
    private Runnable task;

    public TimedConnectionProperties(Runnable task, long delay) {
        this.task = task;
        timer = new Timer(true);
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                Runnable current = TimedConnectionProperties.this.task;
                if (current != null) {
                    current.run();
                }
            }
        }, delay);
    }

    public void cancelTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    public void release() {
        cancelTimer();
        task = null;
    }
}
