// Stands in for com.mohitdev.verticalviewpager.VerticalViewPager (a vertical ViewPager library, not served
// here): the same vertical androidx ViewPager as the fr.castorflex stand-in, under this library's name.
package com.mohitdev.verticalviewpager;

import android.content.Context;
import android.util.AttributeSet;

public class VerticalViewPager extends fr.castorflex.android.verticalviewpager.VerticalViewPager {
    public VerticalViewPager(Context context) {
        super(context);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
