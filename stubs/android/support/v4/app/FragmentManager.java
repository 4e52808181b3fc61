// Stand-in for support-fragment 28 FragmentManager: keeps the added fragments and brings them to its host's state.
package android.support.v4.app;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

public class FragmentManager {
    private final FragmentActivity activity;
    private final Fragment parent;
    final ArrayList<Fragment> fragments = new ArrayList<>();
    int state = Fragment.INITIALIZING;

    FragmentManager(FragmentActivity activity, Fragment parent) {
        this.activity = activity;
        this.parent = parent;
    }

    public FragmentTransaction beginTransaction() {
        return new FragmentTransaction(this);
    }

    public FragmentTransaction a() {
        return beginTransaction();
    }

    public List<Fragment> getFragments() {
        List<Fragment> list = new ArrayList<>();
        for (Fragment f : fragments) {
            if (!f.detached) {
                list.add(f);
            }
        }
        return list;
    }

    Fragment findFragmentByTag(String tag) {
        for (Fragment f : fragments) {
            // The first match in adding order wins here; the library searches added fragments from
            // the last back, then active ones.
            if (tag != null && tag.equals(f.tag)) {
                return f;
            }
        }
        return null;
    }

    FragmentActivity host() {
        return parent != null ? parent.host : activity;
    }

    ViewGroup findContainer(int id) {
        if (id == 0) {
            return null;
        }
        View root = parent != null ? parent.getView() : null;
        View found = parent != null ? (root != null ? root.findViewById(id) : null) : activity.findViewById(id);
        return found instanceof ViewGroup ? (ViewGroup) found : null;
    }

    void dispatch(int newState) {
        state = newState;
        for (Fragment f : new ArrayList<>(fragments)) {
            moveToState(f);
        }
    }

    void moveToState(Fragment f) {
        f.moveToState(f.detached ? Math.min(state, Fragment.CREATED) : state);
    }
}
