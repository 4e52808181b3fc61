// Stand-in for appcompat-v7 28 AppCompatActivity: a FragmentActivity.
package android.support.v7.app;

import android.support.v4.app.FragmentActivity;

/**
 * Empty, unlike appcompat: no delegate, action bar or AppCompat theme check.
 */
public class AppCompatActivity extends FragmentActivity {
}
