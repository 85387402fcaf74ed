/*
 * Draws one outlined dot per ViewPager page in a horizontal row, filling the dot of the current
 * page. setViewPager stores the pager and registers a listener that redraws on every page
 * selection. Until a pager with an adapter is set, the count is 0 and nothing is drawn. A change
 * in page count needs notifyDataSetChanged, which measures and draws again, because the listener
 * only reacts to page selections.
 */
package com.evnerio.MyFleetDemo.utility;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.evnerio.MyFleetDemo.R;

/**
 * One dot per page of the ViewPager, centred in a row; the dot of the current page is filled.
 */
public class CirclePageIndicator extends View {

    private ViewPager mViewPager;
    private final Paint mPaintFill = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mPaintStroke = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float mRadius;

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        float density = getResources().getDisplayMetrics().density;
        // The radius is 4 dp in pixels; at density 2.0 that is 8 px.
        mRadius = 4 * density;
        mPaintFill.setStyle(Paint.Style.FILL);
        mPaintFill.setColor(ContextCompat.getColor(context, R.color.button_color));
        mPaintStroke.setStyle(Paint.Style.STROKE);
        mPaintStroke.setStrokeWidth(density);
        mPaintStroke.setColor(ContextCompat.getColor(context, R.color.grey_strip));
    }

    public void setViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                invalidate();
            }
        });
        invalidate();
    }

    public void notifyDataSetChanged() {
        requestLayout();
        invalidate();
    }

    private int getCount() {
        if (mViewPager == null || mViewPager.getAdapter() == null)
            return 0;
        return mViewPager.getAdapter().getCount();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot gets four radii of width, so centres sit two diameters apart; 5 pages at an 8
        // px radius take 160 px, plus padding and 1.
        int width = (int) (getPaddingLeft() + getPaddingRight() + getCount() * 4 * mRadius + 1);
        // The height fits one diameter plus the stroke width on each side; with an 8 px radius and
        // a 2 px stroke that is 16 + 4 + 1 = 21 px before padding.
        int height = (int) (getPaddingTop() + getPaddingBottom() + 2 * mRadius + 2 * mPaintStroke.getStrokeWidth() + 1);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getCount();
        if (count == 0)
            return;
        int current = mViewPager.getCurrentItem();
        float spacing = 4 * mRadius;
        // Centres the row: the first and last centres are (count − 1) × spacing apart, so with a
        // width of 200, 5 pages and 32 px spacing, startX = (200 − 128) / 2 = 36.
        float startX = (getWidth() - (count - 1) * spacing) / 2;
        float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        for (int i = 0; i < count; i++) {
            float centerX = startX + i * spacing;
            // The fill is drawn before the stroke so the outline lies on top of it.
            if (i == current)
                canvas.drawCircle(centerX, centerY, mRadius, mPaintFill);
            canvas.drawCircle(centerX, centerY, mRadius, mPaintStroke);
        }
    }
}
