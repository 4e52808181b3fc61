// Stand-in for ButterKnife 8.8.1 DebouncingOnClickListener: passes each click on to doClick, which generated bindings may override as a(View).
package butterknife.internal;

import android.view.View;

public abstract class DebouncingOnClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View v) {
        doClick(v);
    }

    public void doClick(View v) {
        a(v);
    }

    public void a(View v) {
    }
}
