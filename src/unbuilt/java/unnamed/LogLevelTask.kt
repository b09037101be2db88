package unnamed

/**
 * Stores the level as its enum name string, so a reader must map the name back with the same enum.
 */
suspend fun MutablePreferences.logLevelTask(level: LogLevel) {
    set(PreferenceKeys.logLevel, level.name)
}
