/*
 * Draws a square ring-shaped progress indicator: a full circle in the background colour, with an
 * arc in the foreground colour swept clockwise from the top in proportion to progress over max.
 * Stroke width, progress, limits and colours come from XML attributes at inflation. setProgress
 * and setColor change the state afterwards and request a redraw.
 */
package view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dorvinor.wrapper.R;

public class CircularProgressBar extends View {
    private float strokeWidth = 8f;
    private float progress = 0.0f;

    /**
     * foregroundColor holds a colour resource ID, while backgroundColor holds the colour value
     * itself.
     */
    private int min = 0, max = 100, startAngle = -90,
            backgroundColor = Color.WHITE,
            foregroundColor = android.R.color.holo_blue_light;


    private Paint backgroundPaint;
    private Paint foregroundPaint;

    private RectF rectF;

    public CircularProgressBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        init(context, attributeSet);
    }

    private void init(Context context, AttributeSet attributeSet){
        rectF = new RectF();

        TypedArray typedArray = context.getTheme().obtainStyledAttributes(
                attributeSet, R.styleable.CircleProgressBar, 0 , 0
        );

        try {
            // The literal indices address positions in R.styleable.CircleProgressBar, so
            // reordering that attribute set changes what each line reads.
            strokeWidth = typedArray.getDimension(3, strokeWidth);
            progress = typedArray.getFloat(2, progress);

            backgroundColor = typedArray.getInt(4, backgroundColor);
            foregroundColor = typedArray.getResourceId(5, foregroundColor);

            min = typedArray.getInt(1, min);
            max = typedArray.getInt(0, max);

        } finally {
            // Recycling in finally returns the array even if a read throws.
            typedArray.recycle();
        }

        backgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        backgroundPaint.setColor(adjustAlpha(backgroundColor));
        backgroundPaint.setStyle(Paint.Style.STROKE);
        backgroundPaint.setStrokeWidth(strokeWidth);

        foregroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        foregroundPaint.setColor(getResources().getColor(foregroundColor));
        foregroundPaint.setStyle(Paint.Style.STROKE);
        foregroundPaint.setStrokeWidth(strokeWidth);
    }

    /**
     * Scaling alpha by 1.0 returns the colour unchanged; alpha 128 stays 128.
     */
    private int adjustAlpha(int color) {
        float alpha = Color.alpha(color) * 1.0f;
        return Color.argb(Math.round(alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        final int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        final int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);

        // The view is forced square to its smaller side, and the oval is inset by half the stroke
        // so the stroke stays inside. At 200 by 300 with stroke 8, the view is 200 square and the
        // oval spans 4 to 196.
        final int min = Math.min(width, height);
        setMeasuredDimension(min, min);

        rectF.set(0 + strokeWidth / 2, 0 + strokeWidth / 2, min - strokeWidth / 2, min - strokeWidth / 2);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.drawOval(rectF, backgroundPaint);

        // The sweep uses only progress over max: 25 of 100 gives 90 degrees, from twelve to three
        // o'clock.
        float angle = 360 * progress / max;
        canvas.drawArc(rectF, startAngle, angle, false, foregroundPaint);
    }

    public void setProgress(float progress){
        this.progress = progress;
        invalidate();
    }
    /**
     * Takes a colour resource ID, resolved through the resources like the XML value.
     */
    public void setColor(int color) {
        this.foregroundColor = color;
        foregroundPaint.setColor(getResources().getColor(color));
        invalidate();
    }
}
