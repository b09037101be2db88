/*
 * Analytics task that reports when exposure of one ad unit begins or ends. The type byte, fixed at
 * construction, picks the call: 0 begins exposure and any other value ends it. Either call gets
 * the ad unit id and the timestamp field inherited from AnalyticsTask.
 */
package unnamed;

import java.util.Objects;

public final class AdUnitExposureTask extends AnalyticsTask {
    public final byte type;
    public final String adUnitId;
    public final AnalyticsRuntime runtime;

    public AdUnitExposureTask(AnalyticsRuntime runtime, String adUnitId, byte type) {
        super(runtime, true);
        this.type = type;
        // Both branches store the same values; runtime must be non-null or construction throws
        // NullPointerException.
        switch (type) {
            case 1:
                this.adUnitId = adUnitId;
                Objects.requireNonNull(runtime);
                this.runtime = runtime;
                break;
            default:
                this.adUnitId = adUnitId;
                Objects.requireNonNull(runtime);
                this.runtime = runtime;
                break;
        }
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                AdExposureReporter beginReporter = this.runtime.exposureReporter;
                // The reporter is checked before use, so a missing reporter fails here rather than
                // inside the reporting call.
                RuntimeChecks.checkComponent(beginReporter);
                beginReporter.beginAdUnitExposure(this.adUnitId, this.timestamp);
                break;
            default:
                // Any type other than 0 takes this path, including values other than 1.
                AdExposureReporter endReporter = this.runtime.exposureReporter;
                RuntimeChecks.checkComponent(endReporter);
                endReporter.endAdUnitExposure(this.adUnitId, this.timestamp);
                break;
        }
    }
}
