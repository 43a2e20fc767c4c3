/*
 * Process-wide stack of live activities, created lazily through the Holder class's static field;
 * BaseActivity pushes on create and removes on cleanup.
 */
package app.base;

import android.app.Activity;

import java.util.Stack;

public class ActivityStack {
    public Stack<Activity> activities;

    public ActivityStack() {
        this.activities = new Stack<>();
    }

    public static class Holder {
        public static final ActivityStack instance = new ActivityStack();
    }
}
