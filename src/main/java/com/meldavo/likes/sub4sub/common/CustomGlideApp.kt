package com.meldavo.likes.sub4sub.common

import com.bumptech.glide.module.AppGlideModule

/**
 * Adds no members; all behavior comes from AppGlideModule.
 */
class CustomGlideApp : AppGlideModule() {

}
