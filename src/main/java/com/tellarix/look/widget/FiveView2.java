/*
 * Draws a ten-vertex star path, alternating outer and inner radius, filled and then outlined, at
 * 16dp unless the parent dictates the size; setColor repaints it.
 */
package com.tellarix.look.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

/**
 * One five-pointed rating star. {@link #setColor(int, int)} sets the outline colour and the fill
 * colour (WuXing passes white and a lit or grey colour). Until it is called the star is grey.
 */
public class FiveView2 extends View {
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path path = new Path();

    public FiveView2(Context context) {
        this(context, null);
    }

    public FiveView2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FiveView2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.LTGRAY);
        linePaint.setStyle(Paint.Style.STROKE);
        // One dp of stroke, since density is pixels per dp.
        linePaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        linePaint.setColor(Color.WHITE);
    }

    /** lineColor: the outline colour, fillColor: the fill colour. */
    public void setColor(int lineColor, int fillColor) {
        linePaint.setColor(lineColor);
        fillPaint.setColor(fillColor);
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Preferred size 16dp; resolveSize keeps it under an AT_MOST limit and replaces it under
        // EXACTLY.
        int size = (int) (16 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float w = getWidth() - getPaddingLeft() - getPaddingRight();
        float h = getHeight() - getPaddingTop() - getPaddingBottom();
        float cx = getPaddingLeft() + w / 2f;
        float cy = getPaddingTop() + h / 2f;
        // The stroke straddles the path, so shrinking the radius by a full stroke width keeps the
        // outline inside the view.
        float outer = Math.min(w, h) / 2f - linePaint.getStrokeWidth();
        // Inner vertices at 0.4 of the outer radius set how deep the notches between points are.
        float inner = outer * 0.4f;
        path.reset();
        for (int i = 0; i < 10; i++) {
            // Ten vertices 36 degrees apart, starting at -90 degrees so i = 0 is straight above
            // the centre; even i are tips, odd i are notches.
            double angle = Math.PI / 5 * i - Math.PI / 2;
            float r = i % 2 == 0 ? outer : inner;
            float x = cx + (float) (r * Math.cos(angle));
            float y = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                path.moveTo(x, y);
            } else {
                path.lineTo(x, y);
            }
        }
        path.close();
        // Fill first, so the outline is drawn over its edge.
        canvas.drawPath(path, fillPaint);
        canvas.drawPath(path, linePaint);
    }
}
