/*
 * A Kotlin object, so one shared instance serves every subscription that needs a do-nothing
 * consumer.
 */
package app.details

import io.reactivex.functions.Consumer

/**
 * Consumer that ignores what it gets, e.g. the error of a native ad that could not be loaded.
 */
object NoopConsumer : Consumer<Any?> {
    override fun accept(value: Any?) {}
}
