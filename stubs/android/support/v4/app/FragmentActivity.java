// Stand-in for support-fragment 28 FragmentActivity: an Activity whose fragment manager follows its lifecycle and gets its fragments' results.
package android.support.v4.app;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class FragmentActivity extends Activity {
    private final h_2 fragments = new h_2(this, null);
    private final List<Fragment> requestingFragments = new ArrayList<>();

    public h_2 getSupportFragmentManager() {
        return fragments;
    }

    public h_2 j0() {
        return getSupportFragmentManager();
    }

    // A fragment's request code carries the fragment's index in its upper 16 bits, as in the support library.
    int fragmentRequestCode(Fragment fragment, int requestCode) {
        if (requestCode < 0) {
            return requestCode;
        }
        if (!requestingFragments.contains(fragment)) {
            requestingFragments.add(fragment);
        }
        // Codes wider than 16 bits are masked here; the library throws IllegalArgumentException.
        // Indexes are never freed here, while the library frees each after its result arrives.
        return ((requestingFragments.indexOf(fragment) + 1) << 16) + (requestCode & 0xffff);
    }

    private Fragment requestingFragment(int requestCode) {
        int index = (requestCode >> 16) - 1;
        return index >= 0 && index < requestingFragments.size() ? requestingFragments.get(index) : null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.dispatch(Fragment.CREATED);
    }

    @Override
    protected void onStart() {
        super.onStart();
        fragments.dispatch(Fragment.ACTIVITY_CREATED);
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();
        fragments.dispatch(Fragment.RESUMED);
    }

    @Override
    protected void onPause() {
        super.onPause();
        fragments.dispatch(Fragment.STARTED);
    }

    @Override
    protected void onStop() {
        super.onStop();
        fragments.dispatch(Fragment.ACTIVITY_CREATED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        fragments.dispatch(Fragment.INITIALIZING);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Fragment fragment = requestingFragment(requestCode);
        if (fragment != null) {
            fragment.onActivityResult(requestCode & 0xffff, resultCode, data);
            return;
        }
        // With unknown upper bits the library logs and returns; here the code goes to the
        // Activity.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Fragment fragment = requestingFragment(requestCode);
        if (fragment != null) {
            fragment.onRequestPermissionsResult(requestCode & 0xffff, permissions, grantResults);
            return;
        }
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
