/*
 * Singleton that classifies a press, drag and release into a direction code for the registered
 * listener: 0 left or 1 right when horizontal travel dominates, 3 up or 2 down otherwise, and 4
 * for presses with no drag or too little travel. Travel must exceed DRAG_THREASHHOLD pixels, and
 * each press clears the drag flag.
 */
package com.garlevel.ui;

public class TouchNevigation {
	DragMovementListener dragMovementListener;
	private static TouchNevigation instance;
	private int storedX;
	private int storedY;
	boolean isFromDragged =false;
	private static final int DRAG_THREASHHOLD =5;
	public static TouchNevigation getInstance(){
		if(instance==null){
			instance = new TouchNevigation();
		}
		return instance;
	}
	private TouchNevigation(){
		
	}

	public void pointerPressed(int x, int y) {
		this.storedX = x;
		this.storedY = y;
		isFromDragged = false;
	}

	public void pointerReleased(int x, int y) {
		// Pressed at (100,100) and released at (40,110) after a drag, 60 beats both 10 and 5,
		// giving 0.
		if(isFromDragged && Math.abs(storedX -x)>Math.abs(storedY -y) && Math.abs(storedX -x)>DRAG_THREASHHOLD){
			if(storedX>x){
				if(dragMovementListener!=null)
					dragMovementListener.dragEventOccured(0);
			}else{
				dragMovementListener.dragEventOccured(1);
			}
		}else if(isFromDragged && Math.abs(storedY -y)>DRAG_THREASHHOLD){
			if(storedY>y){
				dragMovementListener.dragEventOccured(3);
			}else{
				dragMovementListener.dragEventOccured(2);
			}
		}else{
			dragMovementListener.dragEventOccured(4);	
		}
		
	}

	public void pointerDragged(int x, int y) {
		isFromDragged=true;
	}
	public void setDragMovementListener(DragMovementListener dragMovementListener){
		this.dragMovementListener=dragMovementListener;
	}
}
