/*
 * Glide request listener that sets a loaded drawable as a Chip's chip icon and, whether the load
 * succeeds or fails, disposes the RxJava Disposable it was given. Both callbacks return false, so
 * Glide still goes on to hand the result or error to the request's target as usual.
 */
package com.zoho.desk.image;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.android.material.chip.Chip;

import io.reactivex.disposables.Disposable;

public final class ChipIconListener implements RequestListener<Drawable> {
    public final Disposable disposable;
    public final Chip chip;

    public ChipIconListener(Disposable disposable, Chip chip) {
        this.disposable = disposable;
        this.chip = chip;
    }

    @Override
    public final boolean onResourceReady(Drawable drawable, Object obj, Target<Drawable> target, DataSource dataSource, boolean b) {

        chip.setChipIcon(drawable);
        disposable.dispose();

        return false;
    }

    @Override
    public final boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
        disposable.dispose();
        return false;
    }

}
