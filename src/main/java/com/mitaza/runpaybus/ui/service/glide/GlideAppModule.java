package com.mitaza.runpaybus.ui.service.glide;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

/**
 * The app's Glide module; it turns off parsing of Glide modules declared in the manifest.
 */
@GlideModule
public class GlideAppModule extends AppGlideModule {
    /**
     * With false, Glide skips modules declared in manifest meta-data.
     */
    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }
}
