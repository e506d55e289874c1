/*
 * Keeps one process-wide, lazily created list of weak references to activities in the order they
 * were added, so the newest entry counts as the top. Each public method synchronizes on that one
 * instance, and the weak references let an activity that is never removed still be garbage
 * collected.
 */
package app.base;

import android.app.Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * 页面管理栈，统一管理Activity
 */
public class ActivityStack {
    private List<WeakReference<Activity>> activities = new ArrayList<>();

    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ActivityStack instance;

    private ActivityStack() {
    }

    public static ActivityStack getInstance() {
        if (instance == null) {
            synchronized (ActivityStack.class) {
                if (instance == null) {
                    instance = new ActivityStack();
                }
            }
        }
        return instance;
    }

    public synchronized void finishAll() {
        for (WeakReference<Activity> activityWeakReference : activities) {
            if (activityWeakReference.get() != null) {
                // Finishing does not remove entries from the list; only removeActivity does.
                activityWeakReference.get().finish();
            }
        }
    }

    public synchronized Activity getTopActivity() {
        if (activities.isEmpty()) {
            return null;
        }
        // Can return null when the newest activity has been collected, even if older ones remain.
        return activities.get(activities.size() - 1).get();
    }

    public synchronized void removeActivity(Activity activity) {
        if (activity != null) {
            // Scans from newest to oldest and removes only the first matching entry.
            for (int i = activities.size() - 1; i >= 0; i--) {
                WeakReference<Activity> reference = activities.get(i);
                if (reference != null && activity.equals(reference.get())) {
                    activities.remove(reference);
                    break;
                }
            }
        }
    }

    public synchronized void addActivity(Activity activity) {
        if (activity != null) {
            for (WeakReference<Activity> weakReference : activities) {
                // Compares each live referent by equals, so the same activity is never added
                // twice.
                if (activity.equals(weakReference.get())) {
                    // 已经包含了当前的activity
                    return;
                }
            }
            activities.add(new WeakReference<>(activity));
        }
    }
}
