package app.details;

/**
 * Cast target for the object from generatedComponent(); attachTo runs once per fragment, on its first attach.
 */
public interface FragmentAttachListener {

    void attachTo(ConfigurableFragment fragment);
}
