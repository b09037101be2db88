package unnamed;

/**
 * The app's configuration as the Compose generation reads it.
 */
public final class AppConfig {
    /** The news site's address, that links without one belong to. */
    public final String linkBase;

    public AppConfig(String linkBase) {
        this.linkBase = linkBase;
    }
}
