/*
 * Adapts Glide to the preview library's IZoomMediaLoader. displayImage loads the path into the
 * image view and reports success or failure to the library's MySimpleTarget, so the preview screen
 * learns the outcome of each load.
 */
package com.fenriza.xiaosenlin.util;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.previewlibrary.loader.IZoomMediaLoader;
import com.previewlibrary.loader.MySimpleTarget;

/**
 * Loads the images of the preview screen (ZoomMediaLoader) with Glide.
 */
public class ImagePreviewLoader implements IZoomMediaLoader {

    @Override
    public void displayImage(Context context, String path, ImageView imageView, final MySimpleTarget simpleTarget) {
        Glide.with(context).load(path).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // null is passed as the error drawable, so the target gets no fallback image from
                // here. Returning false still lets Glide run its own failure handling on the view.
                simpleTarget.onLoadFailed(null);
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // Returning false lets Glide go on to place the drawable in imageView; true would
                // leave the view empty while the target still hears of success.
                simpleTarget.onResourceReady();
                return false;
            }
        }).into(imageView);
    }
}
