/*
 * Immutable pairing of a dialog and an int priority, built only through Builder. Builder fields
 * default to null and 0, so an unset priority is 0, and an unset dialog makes DialogManager.add
 * ignore the entry.
 */
package com.ellanor.caigou.myinterface.dialog;

/**
 * DialogManager 队列中的一项：对话框及其优先级（数值越大越先显示）。
 */
public class DialogParam {

    private final SortDialog dialog;

    private final int priority;

    private DialogParam(Builder builder) {
        this.dialog = builder.dialog;
        this.priority = builder.priority;
    }

    public SortDialog getDialog() {
        return dialog;
    }

    public int getPriority() {
        return priority;
    }

    public static class Builder {
        private SortDialog dialog;
        private int priority;

        public Builder dialog(SortDialog dialog) {
            this.dialog = dialog;
            return this;
        }

        public Builder priority(int priority) {
            this.priority = priority;
            return this;
        }

        public DialogParam build() {
            return new DialogParam(this);
        }
    }
}
