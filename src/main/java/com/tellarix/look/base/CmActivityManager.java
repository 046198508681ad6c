/*
 * BaseActivity adds each screen in onCreate and removes it in onDestroy, so the last entry is the
 * newest screen still alive.
 */
package com.tellarix.look.base;

import com.tellarix.look.ui.MainActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open screens in the order they were created.
 */
public class CmActivityManager {
    private static CmActivityManager instance;
    private final List<BaseActivity> activities = new ArrayList<>();

    public static CmActivityManager getInstance() {
        // The single instance is made on first use.
        if (instance == null) {
            instance = new CmActivityManager();
        }
        return instance;
    }

    public void addActivity(BaseActivity activity) {
        activities.add(activity);
    }

    public void removeActivity(BaseActivity activity) {
        activities.remove(activity);
    }

    public BaseActivity getTopActivity() {
        // Null when no screen is open.
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    /**
     * Closes every open screen.
     */
    public void exitApp() {
        // The loop runs over a copy, so a screen that removes itself from the list cannot disturb
        // it; finish() only asks each screen to close.
        for (BaseActivity activity : new ArrayList<>(activities)) {
            activity.finish();
        }
    }

    /**
     * Closes every screen but the home screen.
     */
    public void homeExitApp() {
        for (BaseActivity activity : new ArrayList<>(activities)) {
            if (!(activity instanceof MainActivity)) {
                activity.finish();
            }
        }
    }
}
