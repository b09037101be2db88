/*
 * Turns a short history of timed samples into a fling velocity and starts a spring with damping
 * ratio 1 from it. The constructor sets up a 20-slot ring buffer of times and values, with
 * Long.MIN_VALUE marking empty slots. computeVelocity records lastTime as the newest sample and
 * estimates velocity from recent samples. It then bounds the spring by the clock's extent and
 * registers this object as update listener and an EndListenerAdapter as end listener.
 */
package unnamed;

import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.Arrays;

public final class FlingVelocityTracker extends GestureHandler {
    public final FrameClock clock;
    public FlingListener listener;
    public long lastTime;
    public boolean hasMoved;
    public boolean hasStarted;
    public final DataHolder samples;
    public SpringMotion spring;

    public FlingVelocityTracker(FrameClock clock) {
        this.clock = clock;
        // lastTime starts at -1; computeVelocity uses it both as the newest sample value and as
        // the spring's start value.
        this.lastTime = -1L;
        DataHolder holder = new DataHolder((byte) 8);
        long[] times = new long[20];
        holder.times = times;
        holder.values = new float[20];
        holder.index = 0;
        Arrays.fill(times, Long.MIN_VALUE);
        this.samples = holder;
    }

    public final void computeVelocity() {
        DataHolder samples = this.samples;
        float[] values = (float[])samples.values;
        long[] times = (long[])samples.times;
        // Only the first call does any work; once spring is set, later calls return at once.
        if(this.spring == null) {
            long now = AnimationUtils.currentAnimationTimeMillis();
            float position = this.lastTime;
            // Advances the ring index with wraparound (19 becomes 0) and overwrites that slot with
            // the current time in milliseconds.
            int next = (samples.index + 1) % 20;
            samples.index = next;
            times[next] = now;
            values[next] = position;
            FloatHolder valueHolder = new FloatHolder();
            float velocity = 0.0f;
            valueHolder.value = 0.0f;
            this.spring = new SpringMotion(valueHolder);
            SpringParams params = new SpringParams();
            params.setDampingRatio(1.0f);
            params.setStiffness(200.0f);
            SpringMotion spring = this.spring;
            spring.springParams = params;
            spring.value = this.lastTime;
            spring.startValueSet = true;
            ArrayList updateListeners = spring.updateListeners;
            // Listeners cannot be added to a running spring; the error is reported and the spring
            // is left without velocity, bounds or end listener.
            if(spring.running) {
                ErrorHelper.report("Error: Update listeners must be added beforethe animation.");
                return;
            }
            if(!updateListeners.contains(this)) {
                updateListeners.add(this);
            }
            SpringMotion target = this.spring;
            int index = samples.index;
            // Walk back over recent samples that are close enough in time to estimate a velocity
            if(index != 0 || times[index] != Long.MIN_VALUE) {
                long newest = times[index];
                int count = 0;
                long previous = newest;
                while(true) {
                    long sampleTime = times[index];
                    if(sampleTime == Long.MIN_VALUE) {
                        break;
                    }
                    float gap = Math.abs(sampleTime - previous);
                    // A sample is accepted while it is at most 100 ms older than the newest sample
                    // and at most 40 ms from the previously accepted one. The first check always
                    // passes because previous starts at newest. count is capped at 20.
                    if(newest - sampleTime > 100.0f || gap > 40.0f) {
                        break;
                    }
                    // Stepping back from slot 0 wraps to slot 19.
                    if(index == 0) {
                        index = 20;
                    }
                    --index;
                    ++count;
                    if(count >= 20) {
                        break;
                    }
                    previous = sampleTime;
                }
                if(count >= 2) {
                    int last = samples.index;
                    if(count != 2) {
                        // start is the oldest accepted slot and end is one past the newest; e.g.
                        // last 5 and count 3 give start 3 and end 6, so steps 4 and 5 are visited.
                        int start = (last - count + 21) % 20;
                        int end = (last + 21) % 20;
                        long prevTime = times[start];
                        float prevValue = values[start];
                        int firstStep = (start + 1) % 20;
                        int step = firstStep % 20;
                        float work = 0.0f;
                        for(; step != end; step++, step %= 20) {
                            long stepTime = times[step];
                            float lastValue = prevValue;
                            float dt = stepTime - prevTime;
                            // A sample with the same timestamp as the previous one is skipped
                            // without moving prevTime.
                            if(dt == 0.0f) {
                                prevValue = lastValue;
                            }
                            else {
                                prevValue = values[step];
                                double sign = Math.signum(work);
                                float previousVelocity = (float)(Math.sqrt(2.0f * Math.abs(work)) * sign);
                                float currentVelocity = (prevValue - lastValue) / dt;
                                // work accumulates an energy-like term; each previous velocity is
                                // recovered from it as sqrt(2*|work|) with work's sign, and the
                                // first interval is halved. At a steady 2 units per ms, step one
                                // gives 4, halved to 2, and step two gives 2*(2-2)+2=2, so the
                                // result is sqrt(4)*1000=2000 per second.
                                work = Math.abs(currentVelocity) * (currentVelocity - previousVelocity) + work;
                                if(step == firstStep) {
                                    work *= 0.5f;
                                }
                                prevTime = stepTime;
                            }
                        }
                        double sign = Math.signum(work);
                        velocity = (float)(Math.sqrt(Math.abs(work) * 2.0f) * sign) * 1000.0f;
                    }
                    else {
                        int previousIndex;
                        if(last == 0) {
                            previousIndex = 19;
                        }
                        else {
                            previousIndex = last - 1;
                        }
                        // With exactly two samples the velocity is a plain difference quotient:
                        // values 10 and 30 taken 16 ms apart give 1250 units per second; equal
                        // times give zero.
                        float dt = times[last] - times[previousIndex];
                        if(dt != 0.0f) {
                            velocity = 1000.0f * ((values[last] - values[previousIndex]) / dt);
                        }
                        else {
                            velocity = 0.0f;
                        }
                    }
                }
                else {
                    velocity = 0.0f;
                }
            }
            target.velocity = velocity;
            SpringMotion bounded = this.spring;
            // The spring is bounded between -1 and the clock's extent plus one.
            bounded.maxValue = this.clock.extent + 1L;
            bounded.minValue = -1.0f;
            bounded.setMinimumVisibleChange(4.0f);
            SpringMotion listening = this.spring;
            EndListenerAdapter endListener = new EndListenerAdapter(this, (byte) 1);
            ArrayList endListeners = listening.endListeners;
            if(!endListeners.contains(endListener)) {
                endListeners.add(endListener);
            }
        }
    }

    @Override
    public final void onMotionEvent(MotionEventInfo event) {
        // Only records that a motion event arrived; the event itself is not read.
        this.hasMoved = true;
    }
}
