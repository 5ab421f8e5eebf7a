/*
 * Injection entry for SuggestionFragment, called once from HiltSuggestionFragment.initInjector.
 */
package app.ui.suggestion;

public interface SuggestionComponent {
    void inject(SuggestionFragment fragment);
}
