/*
 * A FrameLayout subclass with setters for native ad media content and image scale type. In this
 * code neither setter changes the view.
 */
package app.ads2;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ImageView;

import admedia.NativeAd;

public final class AdMediaView extends FrameLayout {
    public AdMediaView(Context context) {
        super(context);
    }


    public void setMediaContent(NativeAd nativeAd) {
    }

    public void setImageScaleType(ImageView.ScaleType scaleType) {
    }
}
