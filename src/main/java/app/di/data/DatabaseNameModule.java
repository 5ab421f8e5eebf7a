/*
 * Empty and stateless; the public no-argument constructor is all that is needed to create that
 * instance.
 */
package app.di.data;

/**
 * Module for the storage names. AppComponent requires an instance and supplies the names
 * "my_database.db" (database) and "config" (preferences) itself.
 */
public final class DatabaseNameModule {
    public DatabaseNameModule() {
    }
}
