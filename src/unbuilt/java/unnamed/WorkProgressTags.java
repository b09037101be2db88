package unnamed;

public final class WorkProgressTags {
    static {
        // The tag is registered once, when the class is first initialized.
        WorkLogger.tagWithPrefix("WorkProgressUpdater");
    }
}
