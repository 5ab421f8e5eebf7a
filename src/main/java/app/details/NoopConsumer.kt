package app.details

/**
 * Consumer that ignores what it gets, e.g. the error of a native ad that could not be loaded.
 */
object NoopConsumer : w.a.x.c<Any?> {
    override fun f(value: Any?) {}
}
