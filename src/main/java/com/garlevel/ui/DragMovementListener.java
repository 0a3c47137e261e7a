/*
 * Callback that receives a drag movement as an int direction.
 */
package com.garlevel.ui;

public interface DragMovementListener {
    public void dragEventOccured(int direction);
}
