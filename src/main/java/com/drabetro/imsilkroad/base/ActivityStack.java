/*
 * Keeps a process-wide list of activities in the order addActivity is called, so the last entry
 * counts as the top. Most methods are static and share the one static list; getTopActivity and
 * finishAllActivities are instance methods reached through getInstance. Lookups compare exact
 * runtime classes, so a subclass never matches its parent class.
 */
package com.drabetro.imsilkroad.base;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

public class ActivityStack {
    private static final ActivityStack INSTANCE = new ActivityStack();
    private static final List<Activity> activities = new ArrayList<>();

    public static ActivityStack getInstance() {
        return INSTANCE;
    }

    public static void addActivity(Activity activity) {
        activities.add(activity);
    }

    public static void removeActivity(Activity activity) {
        activities.remove(activity);
    }

    public static Activity getActivity(Class<?> cls) {
        for (Activity a : activities) {
            if (a.getClass() == cls) {
                return a;
            }
        }
        return null;
    }

    public static void finishActivityByClass(Class<? extends Activity> cls) {
        // Iterates a copy because matches are removed inside the loop; every match is removed and
        // finished, not only the first.
        for (Activity a : new ArrayList<>(activities)) {
            if (a.getClass() == cls) {
                activities.remove(a);
                a.finish();
            }
        }
    }

    public Activity getTopActivity() {
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public void finishAllActivities() {
        for (Activity a : new ArrayList<>(activities)) {
            a.finish();
        }
        activities.clear();
    }
}
