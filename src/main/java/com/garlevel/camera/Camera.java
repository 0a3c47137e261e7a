/*
 * Keeps a camera offset whose vertical position slides toward a target, the locked object's Y
 * minus a set offset. It moves at most CAMERA_SPEED_Y per update and only while the lock is on a
 * platform. portCameraSpeed rescales the static speeds by the screen scale, and each call scales
 * the current values again.
 */
package com.garlevel.camera;

import com.garlevel.horsegame.Constant;
import com.garlevel.util.Util;

public class Camera {

	public static int  CAMERA_SPEED_Y =  20;
	
	public static int  BGCAMERA_SPEED_Y =  3;

	/**
	 * Initialized from Constant.GAME_SPEED when the class loads, before any scaling by
	 * portCameraSpeed.
	 */
	private static int  CAMERA_SPEED_X = Constant.GAME_SPEED;


	public int  camX = 0;

	private int  camY = 0;
	
	public int platFormcamY = 0;
	
	public CameraLockable lockObject;

	private int setCamActualPos;
	
	
	public void lockObject(CameraLockable lockObject) {
		this.lockObject = lockObject;
	}
	
	public int getCamX() {
		return camX;
	}
	
	public int getCamY() {
		return camY;
	}

	public static void portCameraSpeed() {
		CAMERA_SPEED_Y = Util.getScaleValue(CAMERA_SPEED_Y, Constant.yScale);
		CAMERA_SPEED_X = Util.getScaleValue(CAMERA_SPEED_X, Constant.xScale);

	}
	
	public void update(int distance) {
		int desCamy = 0;
		if (lockObject.lockedObjectIsOf() == Constant.CAMERA_LOCK_IS_ON_PLATFORM) {
			// lockObject must be set before update is called; the target is its Y less the offset
			// given to setSetCamActualPos.
			desCamy = lockObject.getY() - getSetCamActualPos();

		}

		// Move the camera towards the target position without overshooting it
		if (lockObject.lockedObjectIsOf() == Constant.CAMERA_LOCK_IS_ON_PLATFORM) {
			// With camY 100, a target of 130 and speed 20, one update gives 120 and the next
			// overshoots to 140, which is clamped back to 130.
			if (camY < desCamy) {
				setCamY(camY + CAMERA_SPEED_Y);
				if (camY >= desCamy) {
					setCamY(desCamy);
				}
			}
			if (camY > desCamy) {
				setCamY(camY - CAMERA_SPEED_Y);
				if (camY <= desCamy) {
					setCamY(desCamy);
				}
			}
		}
	}

	public void setCamY(int y) {
		this.camY = y;
	}
	
	public void setCamX(int x) {
		this.camX = x;
	}
	
	private int getSetCamActualPos() {
		return setCamActualPos;
	}
	
	public void setSetCamActualPos(int setCamActualPos) {
		this.setCamActualPos = setCamActualPos;
	}
	
}
