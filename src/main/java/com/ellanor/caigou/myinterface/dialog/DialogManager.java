/*
 * Process-wide singleton that keeps pending dialogs in a list plus one showing entry, all guarded
 * by the instance lock. Callers add() entries and then call show(); add alone displays nothing.
 * Each shown dialog gets a dismiss listener that clears showing, puts the entry back when the
 * dismissal is reported as canceled, and then shows the next one.
 */
package com.ellanor.caigou.myinterface.dialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 对话框排队显示：同一时间只显示一个，优先级数值大的先显示。
 * 正在显示的对话框遇到更高优先级的对话框时被挤出（dismiss(true)），随后重新排队；
 * 对话框关闭后自动显示队列中的下一个。
 */
public class DialogManager {

    private static volatile DialogManager instance;

    private final List<DialogParam> queue = new ArrayList<>();

    private DialogParam showing;

    private DialogManager() {
    }

    public static DialogManager getInstance() {
        if (instance == null) {
            synchronized (DialogManager.class) {
                if (instance == null) {
                    instance = new DialogManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加入队列；同一个对话框已在队列中或正在显示时不重复加入。
     */
    public synchronized void add(DialogParam param) {
        if (param == null || param.getDialog() == null) {
            return;
        }
        if (showing != null && showing.getDialog() == param.getDialog()) {
            return;
        }
        // Duplicates are matched by dialog identity, not by priority, so adding the same dialog
        // again with a new priority is ignored.
        for (DialogParam p : queue) {
            if (p.getDialog() == param.getDialog()) {
                return;
            }
        }
        queue.add(param);
    }

    /**
     * 显示队列里优先级最高且可显示的对话框。
     */
    public synchronized void show() {
        DialogParam top = null;
        for (DialogParam p : queue) {
            // Strict greater-than keeps the earliest-added entry among equal priorities; entries
            // whose dialog cannot show yet are skipped and stay in the queue.
            if (p.getDialog().isCanShow() && (top == null || p.getPriority() > top.getPriority())) {
                top = p;
            }
        }
        if (top == null) {
            return;
        }
        DialogParam crowdedOut = null;
        if (showing != null) {
            // A tie does not preempt: with priority 5 showing, another 5 waits, while a 7 takes
            // over.
            if (top.getPriority() <= showing.getPriority()) {
                return;
            }
            crowdedOut = showing;
        }
        queue.remove(top);
        showing = top;
        if (crowdedOut != null) {
            // 被挤出的对话框在其关闭回调里重新排队
            crowdedOut.getDialog().dismiss(true);
        }
        final DialogParam current = top;
        current.getDialog().setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(boolean canceled) {
                onDialogDismissed(current, canceled);
            }
        });
        current.getDialog().show();
    }

    private synchronized void onDialogDismissed(DialogParam param, boolean crowdedOut) {
        if (showing == param) {
            showing = null;
        }
        // The canceled flag alone decides re-queuing, so any dismissal reported as canceled puts
        // the entry back, not only a crowd-out.
        if (crowdedOut) {
            add(param);
        }
        show();
    }

    /**
     * 清空队列（不关闭正在显示的对话框）。
     */
    public synchronized void clear() {
        queue.clear();
        showing = null;
    }
}
