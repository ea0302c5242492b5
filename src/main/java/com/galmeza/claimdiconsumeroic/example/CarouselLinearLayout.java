package com.galmeza.claimdiconsumeroic.example;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Root of a guide carousel page. Its content is drawn scaled about the centre, so the pager can
 * grow the page coming in and shrink the one going out.
 */
public class CarouselLinearLayout extends LinearLayout {
    private float scale = 1.0f;

    public CarouselLinearLayout(Context context) {
        super(context);
    }

    public CarouselLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScaleBoth(float scale) {
        this.scale = scale;
        this.invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        int w = this.getWidth();
        int h = this.getHeight();
        canvas.save();
        canvas.scale(scale, scale, w / 2f, h / 2f);
        super.dispatchDraw(canvas);
        canvas.restore();
    }
}
