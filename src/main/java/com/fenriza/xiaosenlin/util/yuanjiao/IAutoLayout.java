/*
 * Declares ratio-sizing setters; mode 0 derives width from height, mode 1 height from width.
 */
package com.fenriza.xiaosenlin.util.yuanjiao;

/**
 * 按宽高比自动调整尺寸的布局接口
 */

public interface IAutoLayout {

    int AUTO_TYPE_WIDTH = 0;
    int AUTO_TYPE_HEIGHT = 1;

    @interface AutoType {}

    void setAutoViewInfo(int width, int height);

    void setAutoViewInfo(@AutoType int type, int width, int height);
}
