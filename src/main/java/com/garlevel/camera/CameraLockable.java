package com.garlevel.camera;

/**
 * What the camera follows: its position and what kind of object it is
 * (Constant.CAMERA_LOCK_IS_ON_PLATFORM makes the camera keep it at a fixed height).
 */
public interface CameraLockable {
	int getX();

	int getY();

	int lockedObjectIsOf();

	int getAllignment();
}
