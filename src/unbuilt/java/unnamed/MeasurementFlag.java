/*
 * Seven shared instances differ only by kind, which getValue uses to read one configuration flag:
 * kinds 0, 1 and 3 return a long flag narrowed to int, kinds 2 and 4 return a Boolean, and kinds
 * 5, 6 and any other byte read the same SDK flag. As a writer factory, isSupported returns false
 * for every class and createWriter always throws.
 */
package unnamed;

import java.util.List;

public final class MeasurementFlag implements ValueSupplier, PairConsumer, SchemaInfoFactory {
    public static final MeasurementFlag uploadBatchSizeFlag = new MeasurementFlag((byte) 0);
    public static final MeasurementFlag attributionDelayFlag = new MeasurementFlag((byte) 1);
    public static final MeasurementFlag adServicesFlag = new MeasurementFlag((byte) 2);
    public static final MeasurementFlag maxEventsPerBundleFlag = new MeasurementFlag((byte) 3);
    public static final MeasurementFlag triggerUrisHighPriorityFlag = new MeasurementFlag((byte) 4);
    public static final MeasurementFlag kindFiveFlag = new MeasurementFlag((byte) 5);
    public static final MeasurementFlag kindSixFlag = new MeasurementFlag((byte) 6);

    public final byte kind;

    public MeasurementFlag(byte kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object client, Object completion) {
        TaskCompletion typedCompletion = (TaskCompletion)completion;
        ServiceClient typedClient = (ServiceClient)client;
        int version = ServiceClientConstants.version;
    }

    @Override
    public SchemaInfo createWriter(Class type) {
        // Callers that consult isSupported first never get here, since it rejects every class.
        throw new IllegalStateException("This should never be called.");
    }

    @Override
    public boolean isSupported(Class type) {
        return false;
    }

    @Override
    public Object getValue() {
        switch (this.kind) {
            case 0: {
                List flags = FlagRegistry.all;
                // The config holder's get() is called before the flag is read, and its result is
                // discarded.
                UploadConfig.instance.get();
                // The Long flag value is narrowed with an int cast, so a value beyond the int
                // range would wrap.
                return (int) ((Long) UploadConfigFlags.builder.longFlag(75, 65536L, "measurement.upload.max_batch_size").get()).longValue();
            }
            case 1: {
                List flags = FlagRegistry.all;
                UploadConfig.instance.get();
                return (int) ((Long) UploadConfigFlags.builder.longFlag(30, 3000L, "measurement.rb.attribution.notify_app_delay_millis").get())
                        .longValue();
            }
            case 2: {
                List flags = FlagRegistry.all;
                AdServicesConfig.instance.supplier.get();
                return (Boolean) AdServicesConfigFlags.enabled.get();
            }
            case 3: {
                List flags = FlagRegistry.all;
                UploadConfig.instance.get();
                return (int) ((Long) UploadConfigFlags.builder.longFlag(70, 1000L, "measurement.upload.max_events_per_bundle").get())
                        .longValue();
            }
            case 4: {
                List flags = FlagRegistry.all;
                AttributionConfig.instance.get();
                // Unlike the numeric flags, this one is built with booleanFlag, and its Boolean is
                // returned as is.
                return (Boolean) AttributionConfigFlags.builder.booleanFlag("measurement.rb.attribution.service.trigger_uris_high_priority", 2, true)
                        .get();
            }
            default: {
                // kinds 5 and 6 share this flag
                SdkConfig.instance.supplier.get();
                boolean enabled = (Boolean) SdkConfigFlags.enabled.get();
                // new Boolean allocates a fresh object each call, so callers must compare results
                // with equals rather than ==.
                return new Boolean(enabled);
            }
        }
    }
}
