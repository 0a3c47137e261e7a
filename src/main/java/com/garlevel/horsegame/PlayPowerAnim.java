/*
 * Plays a one-shot animation (sequence 5 of the engine sprite set) over an AddedShape. Collecting
 * hides the shape, paint centers the animation on it, and update removes the shape from the runner
 * once the animation ends. setObject must be called before paint, update or removeMe.
 */
package com.garlevel.horsegame;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.gtantra.GAnim;
import com.garlevel.runner.RunnerManager;
import com.garlevel.runner.model.AddedShape;

public class PlayPowerAnim {
	
	private boolean collectPower = false;
GAnim explosionAnim1 = new GAnim(HorseEngine.getInstance().gTantra,5);
	AddedShape addedShape;
	

	public boolean isCollectPower() {
		return collectPower;
	}

	public void paint(Canvas surface, Paint paint) {
		// Only X is shifted by the runner camera; Y stays in world coordinates.
		int x = addedShape.getX() + addedShape.getAdditionalX() -  RunnerManager.getManager().getCurrentCamX() + (addedShape.getShape().getWidth() >>1);
		int y = addedShape.getY() + addedShape.getAdditionalY() +  (addedShape.getShape().getHeight() >>1);
	
		explosionAnim1.render(surface, x, y, 0, false, paint);
	}

	public void setCollectPower(boolean tempCollectPower) {

		collectPower = tempCollectPower;
		if (collectPower == true) {

			addedShape.setIsVisible(false);

		}
	}

	public void update() {
		
		if(explosionAnim1.isAnimationOver()){
			removeMe();
		}

	}
	
	public void setObject(AddedShape addedShape){
		this.addedShape = addedShape;
	}
	
	public void removeMe(){
		setCollectPower(false);
		explosionAnim1.reset();
		RunnerManager.getManager().removeAddedShape(addedShape);
	}

}
