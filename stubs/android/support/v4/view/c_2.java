// Stand-in for support-compat 28 GestureDetectorCompat under its obfuscated name c_2: passes touches to a GestureDetector.
package android.support.v4.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class c_2 {
    private final GestureDetector detector;

    public c_2(Context context, GestureDetector.OnGestureListener listener) {
        detector = new GestureDetector(context, listener);
    }

    // onTouchEvent
    public boolean a(MotionEvent event) {
        return detector.onTouchEvent(event);
    }
}
