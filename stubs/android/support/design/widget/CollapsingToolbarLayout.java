// Stand-in for design 28 CollapsingToolbarLayout: a FrameLayout keeping its content scrim.
package android.support.design.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class CollapsingToolbarLayout extends FrameLayout {
    private Drawable contentScrim;

    public CollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setContentScrimResource(int resId) {
        // Only stores the drawable; the library also draws it.
        contentScrim = getContext().getDrawable(resId);
    }
}
