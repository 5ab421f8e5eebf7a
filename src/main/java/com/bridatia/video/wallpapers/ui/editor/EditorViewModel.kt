/*
 * Editor screen view model that, once constructed, hands its CacheStore to ApiConstants through
 * attachStorage.
 */
package com.bridatia.video.wallpapers.ui.editor

import app.data.local.cache.CacheStore
import app.ui.viewmodel.BaseDialogViewModel
import app.util.api.ApiConstants

class EditorViewModel(private val storage: CacheStore) : BaseDialogViewModel() {
    private val TAG = EditorViewModel::class.java.simpleName

    init {
        ApiConstants.attachStorage(storage)
    }
}
