// Stands in for com.github.chrisbanes.photoview.PhotoView (PhotoView, not served here): an image view that
// zooms. Pinch scales the picture between 1x and 3x around the fingers, a double tap zooms to 2x there or
// back to 1x, and a drag moves the zoomed picture. While zoomed it draws through an image matrix; at 1x
// it goes back to its own scale type.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

public class PhotoView extends AppCompatImageView {
    private static final float MAX_SCALE = 3f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    private final Matrix zoom = new Matrix();
    private float scale = 1f;
    /** The picture's matrix at 1x, taken when a zoom starts. */
    private Matrix base;
    /** The scale type to go back to at 1x; null while not zoomed. */
    private ScaleType restingScaleType;
    private ScaleGestureDetector scaleDetector;
    private GestureDetector gestureDetector;

    public PhotoView(Context context) {
        super(context);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDoubleTap(MotionEvent e) {
                if (restingScaleType != null) {
                    resetZoom();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                if (restingScaleType == null) {
                    return false;
                }
                zoom.postTranslate(-distanceX, -distanceY);
                setImageMatrix(zoomedMatrix());
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        scaleDetector.onTouchEvent(event);
        gestureDetector.onTouchEvent(event);
        // While zoomed a drag moves the picture, so a parent pager must not take it.
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(restingScaleType != null);
        }
        return true;
    }

    /** A new picture starts at 1x. */
    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (restingScaleType != null) {
            resetZoom();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (restingScaleType != null) {
            resetZoom();
        }
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        if (restingScaleType == null) {
            restingScaleType = getScaleType();
            base = new Matrix(getImageMatrix());
            setScaleType(ScaleType.MATRIX);
        }
        float next = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        zoom.postScale(next / scale, next / scale, focusX, focusY);
        scale = next;
        if (scale <= 1f) {
            resetZoom();
        } else {
            setImageMatrix(zoomedMatrix());
        }
    }

    private Matrix zoomedMatrix() {
        Matrix matrix = new Matrix(base);
        matrix.postConcat(zoom);
        return matrix;
    }

    private void resetZoom() {
        zoom.reset();
        scale = 1f;
        setScaleType(restingScaleType);
        restingScaleType = null;
    }
}
