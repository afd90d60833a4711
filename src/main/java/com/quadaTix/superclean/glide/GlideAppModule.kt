package com.quadaTix.superclean.glide

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * 用于生成 GlideApp 的 AppGlideModule
 */
@GlideModule
class GlideAppModule : AppGlideModule()
