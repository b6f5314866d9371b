/*
 * A callback with a single argument-free method for an OK action.
 */
package com.ixromex.multiserviceoperator.common;

public interface OnOkListener {
    void onOkClick();
}
