/*
 * Implements MeasurementBridge by forwarding every call to one MeasurementService. Writes such as
 * event logging, the conditional property and session start or end are wrapped in task objects and
 * handed to execute, and the bridge does not wait on them. String reads queue a FetchTask carrying
 * a selector byte and a BlockingResult, then block on await with a bounded wait and cast the
 * answer to String. The remaining reads call the service's fetch methods directly.
 */
package unnamed;

import android.os.Bundle;

import java.util.List;
import java.util.Map;

public final class MediaControllerBridge implements MeasurementBridge {
  public final MeasurementService service;

  public MediaControllerBridge(MeasurementService measurementService) {
    this.service = measurementService;
  }

  @Override
  public final void logEvent(String str, String str2, Bundle bundle) {
    MeasurementService measurementService = this.service;
    // The two nulls and both true flags are fixed for every event sent this way; logEventInternal
    // uses LogEventInternalTask instead.
    measurementService.execute(
        new LogEventTask(measurementService, null, null, str, str2, bundle, true, true));
  }

  @Override
  public final String getAppInstanceId() {
    BlockingResult blockingResult = new BlockingResult();
    MeasurementService measurementService = this.service;
    // Selector byte 3 picks the value the FetchTask delivers into blockingResult; the caller waits
    // through await(500L) before BlockingResult.cast converts it.
    measurementService.execute(new FetchTask(measurementService, blockingResult, (byte) 3));
    return (String) BlockingResult.cast(String.class, blockingResult.await(500L));
  }

  @Override
  public final String getCachedAppInstanceId() {
    BlockingResult blockingResult = new BlockingResult();
    MeasurementService measurementService = this.service;
    // Same pattern as getAppInstanceId, with selector 4.
    measurementService.execute(new FetchTask(measurementService, blockingResult, (byte) 4));
    return (String) BlockingResult.cast(String.class, blockingResult.await(500L));
  }

  @Override
  public final void setConditionalUserProperty(Bundle bundle) {
    MeasurementService measurementService = this.service;
    measurementService.execute(new SetPropertyTask(measurementService, bundle));
  }

  @Override
  public final void startSession(String str) {
    MeasurementService measurementService = this.service;
    // Start and end share AdUnitExposureTask; the trailing byte is 1 here and 0 in endSession.
    measurementService.execute(new AdUnitExposureTask(measurementService, str, (byte) 1));
  }

  @Override
  public final void endSession(String str) {
    MeasurementService measurementService = this.service;
    measurementService.execute(new AdUnitExposureTask(measurementService, str, (byte) 0));
  }

  @Override
  public final long getCurrentTime() {
    // Reads straight from the service, with no task and no wait.
    return this.service.fetchCurrentTime();
  }

  @Override
  public final void logEventInternal(String str, String str2, Bundle bundle) {
    MeasurementService measurementService = this.service;
    measurementService.execute(new LogEventInternalTask(measurementService, str, str2, bundle));
  }

  @Override
  public final List getConditionalUserProperties(String str, String str2) {
    // Direct synchronous call; no task is queued.
    return this.service.fetchConditionalUserProperties(str, str2);
  }

  @Override
  public final int getUserPropertyCount(String str) {
    return this.service.fetchUserPropertyCount(str);
  }

  @Override
  public final String getAppId() {
    BlockingResult blockingResult = new BlockingResult();
    MeasurementService measurementService = this.service;
    measurementService.execute(new FetchTask(measurementService, blockingResult, (byte) 1));
    // Selector 1; this read waits through await(50L), a tenth of the bound the other FetchTask
    // reads use.
    return (String) BlockingResult.cast(String.class, blockingResult.await(50L));
  }

  @Override
  public final String getAppName() {
    BlockingResult blockingResult = new BlockingResult();
    MeasurementService measurementService = this.service;
    measurementService.execute(new FetchTask(measurementService, blockingResult, (byte) 0));
    // Selector 0, with the usual 500 bound.
    return (String) BlockingResult.cast(String.class, blockingResult.await(500L));
  }

  @Override
  public final Map getUserProperties(String str, String str2, boolean z) {
    return this.service.fetchUserProperties(str, str2, z);
  }
}
