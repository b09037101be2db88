package unnamed;

/**
 * Gives the app's current configuration; Koin holds the one instance (ConfigWrapperImpl).
 */
public interface ConfigWrapper {
    AppConfig currentConfig();
}
