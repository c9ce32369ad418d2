/*
 * Recolors the view's image from a color state list, picking the color that matches the current
 * drawable state whenever that state changes. The list comes from the cTint XML attribute or a
 * setter, and drawableStateChanged reapplies it as a plain color filter.
 */
package util.android.tintableimageview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

public class TintableImageView extends AppCompatImageView {

    private ColorStateList tintList;

    /**
     * Reads no attributes, so tintList stays null and nothing is tinted until a setter runs.
     */
    public TintableImageView(Context context) {
        super(context);
    }

    public TintableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        loadTintAttributes(context, attrs, defStyle);
    }

    private void loadTintAttributes(Context context, AttributeSet attrs, int defStyle) {
        TypedArray styledAttributes = context.obtainStyledAttributes(
                attrs, R.styleable.TintableImageView, defStyle, 0);
        tintList = styledAttributes.getColorStateList(R.styleable.TintableImageView_cTint);
        styledAttributes.recycle();
    }

    public TintableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);

        loadTintAttributes(context, attrs, 0);
    }

    public void setColorFilter(ColorStateList colorStateList) {
        this.tintList = colorStateList;
        // Falls back to color 0 when no state matches.
        super.setColorFilter(colorStateList.getColorForState(getDrawableState(), 0));
    }

    public void setTintList(ColorStateList list) {
        if (list != null) {
            this.tintList = list;

            // Applies the new list immediately instead of waiting for a state change.
            drawableStateChanged();
        }
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();

        if (tintList != null) {
            int color = tintList.getColorForState(getDrawableState(), 0);

            // Uses the int overload, so tintList is kept.
            this.setColorFilter(color);
        }
    }
}
