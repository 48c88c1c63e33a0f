// Stand-in for ZoomPreviewPicture (not served by any registry here): only the members this app calls.
package com.previewlibrary.loader;

import android.graphics.drawable.Drawable;

/**
 * The preview screen's callback for one image load: call onResourceReady once the image is shown,
 * or onLoadFailed (with the drawable to show, may be null) when it cannot be loaded.
 */
public interface MySimpleTarget {
    void onResourceReady();

    void onLoadFailed(Drawable errorDrawable);
}
