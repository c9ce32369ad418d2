/*
 * Robolectric tests that the view's color filter follows its enabled state, whether the tint comes
 * from the cTint layout attribute or from a ColorStateList set in code, by reading the applied
 * color back out of the filter.
 */
package util.android.tintableimageview;

import static org.junit.Assert.*;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.PorterDuffColorFilter;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TintableImageViewTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * The cast is unchecked, so this throws if no filter is set or it is not a
     * PorterDuffColorFilter; it is only called after a tint was applied.
     */
    private static int color(TintableImageView view) {
        return ((PorterDuffColorFilter) view.getColorFilter()).getColor();
    }

    @Test
    public void cTintFromLayoutFollowsState() {
        TintableImageView view = new TintableImageView(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.cTint, "@android:color/primary_text_dark").build());
        // Toggling enabled selects different entries of the state list, so the filter color must
        // change each time.
        view.setEnabled(false);
        assertEquals(0x80ffffff, color(view));
        view.setEnabled(true);
        assertEquals(0xffffffff, color(view));
    }

    @Test
    public void tintSetInCode() {
        TintableImageView view = new TintableImageView(context);
        assertNull(view.getColorFilter());
        view.setTintList(ColorStateList.valueOf(0xff123456));
        // The next assertion requires a null list to keep the earlier tint rather than clear the
        // filter.
        view.setTintList(null);
        assertEquals(0xff123456, color(view));
        // The ColorStateList overload of setColorFilter is expected to follow state just as the
        // attribute does.
        view.setColorFilter(context.getColorStateList(android.R.color.primary_text_dark));
        view.setEnabled(false);
        assertEquals(0x80ffffff, color(view));
    }
}
