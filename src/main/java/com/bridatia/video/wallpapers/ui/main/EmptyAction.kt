package com.bridatia.video.wallpapers.ui.main

import w.a.x.a

/**
 * No-op completion action; stateless, so the single INSTANCE is shared.
 */
internal class EmptyAction : a {
    override fun run() {}

    companion object {
        val INSTANCE = EmptyAction()
    }
}
