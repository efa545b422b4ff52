/*
 * Stand-in for the RongCloud IM SDK. Plain code, no network: connects to nothing; chats hold only what is sent in this run.
 */
package io.rong.imkit.manager;

/**
 * Stand-in for RongCloud IM kit's unread-count observer.
 */
public interface IUnReadMessageObserver {
    void onCountChanged(int count);
}
