package com.fenriza.xiaosenlin.util;

import com.previewlibrary.enitity.IThumbViewInfo;

/**
 * One image of the preview screen: its address.
 */
public class ImageViewInfo implements IThumbViewInfo {

    private String url;

    public ImageViewInfo(String url) {
        this.url = url;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
