package app.di.ui.details;

import app.details.ConfigurableFragment;

/**
 * The detail screen as the fragment component knows it: ConfigurableFragment, injected with the
 * shared CacheStore on its first attach.
 */
public final class DetailFragment extends ConfigurableFragment {
}
