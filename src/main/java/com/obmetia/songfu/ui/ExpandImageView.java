/*
 * A SimpleDraweeView with no behaviour of its own. Each of the three constructors forwards its
 * arguments to the matching parent constructor, so the view can be created in code or inflated
 * from XML, with or without a default style.
 */
package com.obmetia.songfu.ui;

import android.content.Context;
import android.util.AttributeSet;

import com.facebook.drawee.view.SimpleDraweeView;

/**
 * 商品图片 (Fresco drawee)。布局中直接使用, 调用方用 setController / setImageURI 加载图片
 */
public class ExpandImageView extends SimpleDraweeView {

    public ExpandImageView(Context context) {
        super(context);
    }

    public ExpandImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExpandImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
