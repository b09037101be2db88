/*
 * Hands the migration list and this target to the migration runner.
 */
package unnamed

suspend fun MigrationTarget.applyMigrations(migrations: List<Migration>) {
    migrationRunner.invokeAll(migrations, this)
}
