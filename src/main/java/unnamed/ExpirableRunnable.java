/*
 * Abstract Runnable carrying a mutable delay in milliseconds and an active flag.
 */
package unnamed;

public abstract class ExpirableRunnable implements Runnable {
    public ExpirableRunnable(long delayMillis, boolean active) {
        this.delayMillis = delayMillis;
        this.active = active;
    }

    public boolean active;
    public long delayMillis;
}
