/*
 * Injection entry point that ComponentFragment.injectIfNeeded casts its generated component to, so
 * it can inject a CollectionFragment.
 */
package app.category;

public interface CollectionFragmentInjector
{
    void inject(CollectionFragment fragment);
}
