// Stand-in for the third-party rating bar view (the base of com.willy.ratingbar.ScaleRatingBar):
// five stars drawn as circles (gold when rated, grey when not); a touch picks a whole-star rating.
package rating;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class RatingBarView extends View {

    public interface RatingChangeListener {
        void onRatingChanged(float rating);
    }

    /**
     * The star count is fixed at five in this stub, while the library's bar lets the number of
     * stars be set.
     */
    private static final int NUM_STARS = 5;
    private static final int RATED_COLOR = 0xFFFFC107;
    private static final int UNRATED_COLOR = 0xFFBDBDBD;
    /** Default size of one star, in dp, used when the layout does not fix the size. */
    private static final int DEFAULT_STAR_DP = 40;

    private final Paint ratedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint unratedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float rating;
    private RatingChangeListener listener;

    public RatingBarView(Context context) {
        this(context, null);
    }

    public RatingBarView(Context context, AttributeSet attrs) {
        // The attribute set goes only to View, so no XML settings such as rating, star count or
        // star drawables are read here, unlike the library's bar, which reads its own attributes.
        super(context, attrs);
        ratedPaint.setStyle(Paint.Style.FILL);
        ratedPaint.setColor(RATED_COLOR);
        unratedPaint.setStyle(Paint.Style.FILL);
        unratedPaint.setColor(UNRATED_COLOR);
        setClickable(true);
    }

    public float getRating() {
        return rating;
    }

    /** Sets the rating (clamped to 0..5), redraws and tells the listener. */
    public void setRating(float rating) {
        float clamped = Math.max(0f, Math.min(NUM_STARS, rating));
        this.rating = clamped;
        invalidate();
        if (listener != null) {
            listener.onRatingChanged(clamped);
        }
    }

    public void setOnRatingChangeListener(RatingChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int star = Math.round(DEFAULT_STAR_DP * getResources().getDisplayMetrics().density);
        int width = resolveSize(star * NUM_STARS + getPaddingLeft() + getPaddingRight(), widthMeasureSpec);
        int height = resolveSize(star + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float contentWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        float contentHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        if (contentWidth <= 0 || contentHeight <= 0) {
            return;
        }
        float cell = contentWidth / NUM_STARS;
        float radius = Math.min(cell, contentHeight) * 0.4f;
        float cy = top + contentHeight / 2f;
        for (int i = 0; i < NUM_STARS; i++) {
            float cx = left + cell * i + cell / 2f;
            canvas.drawCircle(cx, cy, radius, i < rating ? ratedPaint : unratedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP) {
            float cell = (float) getWidth() / NUM_STARS;
            if (cell > 0) {
                int stars = (int) Math.ceil(event.getX() / cell);
                setRating(Math.max(0, Math.min(NUM_STARS, stars)));
            }
            if (action == MotionEvent.ACTION_UP) {
                performClick();
            }
        }
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }
}
