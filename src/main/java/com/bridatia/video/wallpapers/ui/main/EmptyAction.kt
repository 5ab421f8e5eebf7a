/*
 * A do-nothing RxJava Action, shared through its single INSTANCE.
 */
package com.bridatia.video.wallpapers.ui.main

import io.reactivex.functions.Action


internal class EmptyAction : Action {
    override fun run() {}

    companion object {
        val INSTANCE = EmptyAction()
    }
}
