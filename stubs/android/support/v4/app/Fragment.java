// Stand-in for support-fragment 28 Fragment: a fragment whose manager drives its lifecycle and puts its view in its container.
package android.support.v4.app;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    static final int INITIALIZING = 0, CREATED = 1, ACTIVITY_CREATED = 2, STARTED = 3, RESUMED = 4;

    int state = INITIALIZING;
    FragmentManager fragmentManager;
    FragmentActivity host;
    int containerId;
    ViewGroup container;
    String tag;
    boolean hidden, detached;
    private Bundle arguments;
    private View view;
    private h_2 childFragmentManager;
    private boolean userVisibleHint = true;

    public void setArguments(Bundle args) {
        arguments = args;
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final FragmentActivity getActivity() {
        return host;
    }

    public Context getContext() {
        return host;
    }

    public final Resources getResources() {
        // Unattached, host is null and this throws NullPointerException here, where the library
        // throws IllegalStateException.
        return host.getResources();
    }

    public final String getString(int resId) {
        return getResources().getString(resId);
    }

    public final LayoutInflater getLayoutInflater() {
        return layoutInflater();
    }

    LayoutInflater layoutInflater() {
        return LayoutInflater.from(host);
    }

    public View getView() {
        return view;
    }

    public final h_2 getChildFragmentManager() {
        if (childFragmentManager == null) {
            childFragmentManager = new h_2(null, this);
            childFragmentManager.state = state;
        }
        return childFragmentManager;
    }

    public final boolean isHidden() {
        return hidden;
    }

    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Only stores the hint; the library may also start a deferred fragment when the hint turns
        // true.
        userVisibleHint = isVisibleToUser;
    }

    public boolean getUserVisibleHint() {
        return userVisibleHint;
    }

    public void startActivity(Intent intent) {
        host.startActivity(intent);
    }

    public void startActivityForResult(Intent intent, int requestCode) {
        host.startActivityForResult(intent, host.fragmentRequestCode(this, requestCode));
    }

    public final void requestPermissions(String[] permissions, int requestCode) {
        host.requestPermissions(permissions, host.fragmentRequestCode(this, requestCode));
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void onHiddenChanged(boolean hidden) {
    }

    public void onAttach(Context context) {
    }

    public void onCreate(Bundle savedInstanceState) {
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroyView() {
    }

    public void onDestroy() {
    }

    public void onDetach() {
    }

    // Steps the lifecycle up or down to the target state, the child fragments following (after going up, before going down).
    void moveToState(int target) {
        while (state < target) {
            switch (state) {
                case INITIALIZING:
                    host = fragmentManager.host();
                    onAttach(host);
                    // The saved state is always null here; the library passes the saved Bundle
                    // when restoring.
                    onCreate(null);
                    break;
                case CREATED:
                    ViewGroup parent = container != null ? container : fragmentManager.findContainer(containerId);
                    if (containerId != 0 && parent == null) {
                        throw new IllegalArgumentException("No view found for id 0x" + Integer.toHexString(containerId) + " for fragment " + this);
                    }
                    container = parent;
                    view = onCreateView(layoutInflater(), parent, null);
                    if (view != null) {
                        if (hidden) {
                            view.setVisibility(View.GONE);
                        }
                        if (parent != null) {
                            parent.addView(view);
                        }
                        onViewCreated(view, null);
                    }
                    onActivityCreated(null);
                    break;
                case ACTIVITY_CREATED:
                    // Overrides are not checked for calling super here; the library throws
                    // SuperNotCalledException when they don't.
                    onStart();
                    break;
                default:
                    onResume();
            }
            state++;
            if (childFragmentManager != null) {
                childFragmentManager.dispatch(state);
            }
        }
        while (state > target) {
            if (childFragmentManager != null) {
                childFragmentManager.dispatch(state - 1);
            }
            switch (state) {
                case RESUMED:
                    onPause();
                    break;
                case STARTED:
                    onStop();
                    break;
                case ACTIVITY_CREATED:
                    onDestroyView();
                    if (view != null && view.getParent() == container && container != null) {
                        container.removeView(view);
                    }
                    view = null;
                    break;
                default:
                    onDestroy();
                    onDetach();
                    host = null;
            }
            state--;
        }
    }
}
