/*
 * Keeps one lazily created, process-wide list of activities in opening order, with the last
 * element as the top, and offers helpers that start or finish activities. Activities enter the
 * list only through pushOneActivity, so each screen must be pushed for the stack-based methods to
 * see it. Most accessors first prune entries that are finishing or destroyed, so they see only
 * live screens. Methods that close several screens copy and remove them from the list while
 * holding the lock, then call finish outside it.
 */
package com.example.test.andlang.util;

import android.app.Activity;
import android.content.Intent;

import java.util.ArrayList;
import java.util.List;

/**
 * Activity 栈管理与跳转。栈里已结束（finishing/destroyed）的界面在每次访问时清掉。
 */
public class ActivityUtil {
    /**
     * volatile makes the double-checked locking in getInstance publish a fully constructed
     * instance to other threads.
     */
    private static volatile ActivityUtil instance;
    /**
     * Ordered from oldest at index 0 to newest; every read or write of it happens while holding
     * this instance's monitor.
     */
    private final List<Activity> activityStack = new ArrayList<>();

    private ActivityUtil() {
    }

    public static ActivityUtil getInstance() {
        if (instance == null) {
            synchronized (ActivityUtil.class) {
                if (instance == null) {
                    instance = new ActivityUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Null, finishing or destroyed activities count as gone; isDestroyed needs API 17 or higher.
     */
    private static boolean isGone(Activity activity) {
        return activity == null || activity.isFinishing() || activity.isDestroyed();
    }

    /**
     * Walks backwards so removing index i does not shift the indices still to visit; callers must
     * already hold the lock.
     */
    private void prune() {
        for (int i = activityStack.size() - 1; i >= 0; i--) {
            if (isGone(activityStack.get(i))) {
                activityStack.remove(i);
            }
        }
    }

    /**
     * 入栈
     */
    public synchronized void pushOneActivity(Activity activity) {
        prune();
        // Duplicates are ignored, so pushing an activity twice keeps its original position rather
        // than moving it to the top.
        if (activity != null && !activityStack.contains(activity)) {
            activityStack.add(activity);
        }
    }

    /**
     * 栈顶（最后打开且未结束）的界面，没有时返回 null
     */
    public synchronized Activity getLastActivity() {
        prune();
        return activityStack.isEmpty() ? null : activityStack.get(activityStack.size() - 1);
    }

    public synchronized boolean hasOneActivity(Class<?> cls) {
        prune();
        for (Activity activity : activityStack) {
            // Compares the exact runtime class, so an instance of a subclass of cls does not
            // count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }

    public void start(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    public void start(Activity activity, Intent intent, int enterAnim, int exitAnim) {
        activity.startActivity(intent);
        activity.overridePendingTransition(enterAnim, exitAnim);
    }

    /**
     * 打开界面；已在栈中的同一界面被带到前台（其上的界面关闭）
     */
    public void start2(Activity activity, Intent intent) {
        // CLEAR_TOP finishes the screens above an existing instance of the target, and SINGLE_TOP
        // hands the intent to that instance instead of recreating it; the list is not edited here,
        // and the cleared screens drop out on the next prune.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void startResult(Activity activity, Intent intent, int requestCode) {
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * 关闭界面并出栈
     */
    public void exit(Activity activity) {
        if (activity == null) {
            return;
        }
        // Removal happens under the lock but finish runs outside it; the isFinishing check avoids
        // a second finish call.
        synchronized (this) {
            activityStack.remove(activity);
        }
        if (!activity.isFinishing()) {
            activity.finish();
        }
    }

    public void exit(Activity activity, int enterAnim, int exitAnim) {
        // The transition is overridden after finish, so it sets the closing animation.
        exit(activity);
        if (activity != null) {
            activity.overridePendingTransition(enterAnim, exitAnim);
        }
    }

    /**
     * 设置返回结果后关闭界面，intent 可为空
     */
    public void exitResult(Activity activity, Intent intent, int resultCode) {
        // activity must not be null here, because setResult is called on it before exit's null
        // check.
        if (intent == null) {
            activity.setResult(resultCode);
        } else {
            activity.setResult(resultCode, intent);
        }
        exit(activity);
    }

    /**
     * 关闭 cls 之上的所有界面（包括 activity），回到 cls；栈中没有 cls 时从 activity 打开它
     */
    public void exitToActivity(Activity activity, Class<?> cls) {
        // Scans down from the top until the nearest cls instance. Example: list [Main, List,
        // Detail] with cls Main gives toFinish [Detail, List] and found true.
        List<Activity> toFinish = new ArrayList<>();
        boolean found = false;
        synchronized (this) {
            prune();
            for (int i = activityStack.size() - 1; i >= 0; i--) {
                Activity top = activityStack.get(i);
                if (top.getClass().equals(cls)) {
                    found = true;
                    break;
                }
                toFinish.add(top);
            }
            // The list is edited only when cls is found; otherwise toFinish is discarded.
            if (found) {
                activityStack.removeAll(toFinish);
            }
        }
        if (found) {
            // finish runs outside the lock, from the top down.
            for (Activity top : toFinish) {
                top.finish();
            }
            // Covers an activity that was not among those just finished, such as one below cls or
            // not in the list; an activity of class cls itself is kept open.
            if (activity != null && !activity.getClass().equals(cls) && !activity.isFinishing()) {
                exit(activity);
            }
        } else if (activity != null) {
            // When cls is not in the list, a new cls is started from activity and only activity is
            // closed; the rest of the list stays open.
            Intent intent = new Intent(activity, cls);
            activity.startActivity(intent);
            exit(activity);
        }
    }

    /**
     * 登录失效时打开登录界面（已打开时不重复打开）
     */
    public void goLogin(Activity activity, Class<?> loginClass) {
        // hasOneActivity sees only pushed activities, so a login screen that was never pushed does
        // not stop a second one opening.
        if (activity == null || hasOneActivity(loginClass)) {
            return;
        }
        activity.startActivity(new Intent(activity, loginClass));
    }

    /**
     * 关闭所有界面
     */
    public void finishAllActivity() {
        List<Activity> all;
        synchronized (this) {
            // Copy and clear under the lock, then finish from newest to oldest outside it,
            // skipping screens already finishing.
            all = new ArrayList<>(activityStack);
            activityStack.clear();
        }
        for (int i = all.size() - 1; i >= 0; i--) {
            Activity activity = all.get(i);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈顶以外的所有界面
     */
    public void finishBeforActivity() {
        List<Activity> before;
        synchronized (this) {
            prune();
            // With zero or one live activity there is nothing below the top to close.
            if (activityStack.size() <= 1) {
                return;
            }
            // subList is a view of the list, so it is copied before removeAll changes the backing
            // list; the copy holds everything except the top.
            before = new ArrayList<>(activityStack.subList(0, activityStack.size() - 1));
            activityStack.removeAll(before);
        }
        for (Activity activity : before) {
            activity.finish();
        }
    }
}
