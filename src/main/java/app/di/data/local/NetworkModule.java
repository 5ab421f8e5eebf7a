/*
 * Carries no state or methods; its public no-argument constructor is its whole surface.
 */
package app.di.data.local;

/**
 * Module for the database, the config store and the HTTP client. AppComponent requires an
 * instance and builds those objects itself.
 */
public final class NetworkModule {
    public NetworkModule() {
    }
}
