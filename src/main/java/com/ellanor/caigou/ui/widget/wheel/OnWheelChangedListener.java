package com.ellanor.caigou.ui.widget.wheel;

/**
 * Wheel changed listener interface. <code>WheelView</code> contains certain
 * items. When an item is selected or WheelView is scrolled this listener lets
 * you know about this events.
 *
 */
public interface OnWheelChangedListener {
	/**
	 * Callback method to be invoked when current item changed.
	 * 
	 * @param wheel
	 *            the wheel view whose state has changed
	 * @param oldValue
	 *            the old value of current item
	 * @param newValue
	 *            the new value of current item
	 */
    void onChanged(WheelView wheel, int oldValue, int newValue);
}
