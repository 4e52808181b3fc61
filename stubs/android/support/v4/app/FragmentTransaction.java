// Stand-in for support-fragment 28 FragmentTransaction: its operations run, in order, when it is committed.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentTransaction {
    private final FragmentManager manager;
    private final List<Runnable> ops = new ArrayList<>();

    FragmentTransaction(FragmentManager manager) {
        this.manager = manager;
    }

    // add(int, Fragment)
    public FragmentTransaction b(int containerViewId, Fragment fragment) {
        return add(containerViewId, null, fragment, null);
    }

    public FragmentTransaction add(Fragment fragment, String tag) {
        return add(0, null, fragment, tag);
    }

    FragmentTransaction add(int containerViewId, ViewGroup container, Fragment fragment, String tag) {
        ops.add(() -> {
            // A fragment already added is skipped here; the library throws IllegalStateException.
            if (manager.fragments.contains(fragment)) {
                return;
            }
            fragment.fragmentManager = manager;
            fragment.containerId = containerViewId;
            fragment.container = container;
            fragment.tag = tag;
            fragment.detached = false;
            manager.fragments.add(fragment);
            manager.moveToState(fragment);
        });
        return this;
    }

    public FragmentTransaction remove(Fragment fragment) {
        ops.add(() -> {
            if (manager.fragments.remove(fragment)) {
                fragment.moveToState(Fragment.INITIALIZING);
            }
        });
        return this;
    }

    // show
    public FragmentTransaction o(Fragment fragment) {
        ops.add(() -> setHidden(fragment, false));
        return this;
    }

    // hide
    public FragmentTransaction l(Fragment fragment) {
        ops.add(() -> setHidden(fragment, true));
        return this;
    }

    private static void setHidden(Fragment fragment, boolean hidden) {
        if (fragment.hidden == hidden) {
            return;
        }
        fragment.hidden = hidden;
        if (fragment.getView() != null) {
            fragment.getView().setVisibility(hidden ? View.GONE : View.VISIBLE);
        }
        fragment.onHiddenChanged(hidden);
    }

    FragmentTransaction detach(Fragment fragment, boolean detached) {
        ops.add(() -> {
            fragment.detached = detached;
            manager.moveToState(fragment);
        });
        return this;
    }

    public int commit() {
        // Runs at once here; the library runs operations later on the main thread, and throws on a
        // second commit or on commit after state is saved.
        for (Runnable op : ops) {
            op.run();
        }
        ops.clear();
        return -1;
    }

    public int g() {
        return commit();
    }

    public int commitAllowingStateLoss() {
        return commit();
    }

    public int h() {
        return commitAllowingStateLoss();
    }
}
