package com.bumptech.glide.annotation.compiler;

/** A Glide index of GlideExtensions in the package com.quadaTix.superclean.glide. */
public class GlideIndexer_GlideExtension_com_quadaTix_superclean_glide_GlideExtensions {
}
