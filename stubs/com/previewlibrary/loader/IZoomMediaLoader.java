// Stand-in for ZoomPreviewPicture (not served by any registry here): only the members this app calls.
package com.previewlibrary.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * The app's image loader for the preview screen (set with ZoomMediaLoader.init): load path into
 * imageView and report the outcome to simpleTarget.
 */
public interface IZoomMediaLoader {
    void displayImage(Context context, String path, ImageView imageView, MySimpleTarget simpleTarget);
}
