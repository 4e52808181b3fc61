// Stand-in for appcompat-v7 28 Toolbar: a FrameLayout holding the bar's views.
package android.support.v7.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Unlike appcompat's Toolbar, this one has no title, navigation icon or menu.
 */
public class Toolbar extends FrameLayout {
    public Toolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
