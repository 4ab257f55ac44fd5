package com.bumptech.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import me.ixrora.digitalnikiosk.network.UnsafeOkHttpGlideModule;

/**
 * What Glide's annotation processor writes for the app's @GlideModule (the processor is not run:
 * it would regenerate the GlideRequest and GlideRequests kept in network/). Glide finds this class
 * by name and hands its options and components to UnsafeOkHttpGlideModule; no module is excluded.
 */
@SuppressWarnings("deprecation")
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {
    private final UnsafeOkHttpGlideModule appGlideModule;

    public GeneratedAppGlideModuleImpl(Context context) {
        appGlideModule = new UnsafeOkHttpGlideModule();
    }

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        appGlideModule.applyOptions(context, builder);
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        appGlideModule.registerComponents(context, glide, registry);
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return appGlideModule.isManifestParsingEnabled();
    }
}
