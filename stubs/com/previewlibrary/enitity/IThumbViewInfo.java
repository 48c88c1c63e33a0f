// Stand-in for ZoomPreviewPicture (not served by any registry here): only the members this app calls.
package com.previewlibrary.enitity;

/**
 * One image handed to GPreviewBuilder.setData: its address.
 */
public interface IThumbViewInfo {
    String getUrl();
}
