/*
 * Streams the shapes of one level, or a chain of quick-play segments, into play as the camera
 * advances, checks them against the player's box each frame, and draws them sorted by depth.
 * loadLevel or loadQuickPlayLevel reads a table of template shapes and a level blob, then
 * readShape pulls one placement at a time into nextShape. update inserts each placement once its x
 * reaches the view's right edge and drops it once its right edge passes the view's left edge.
 * Collisions, removals and the end of the level are reported to the RunnerListener, and adds and
 * removes asked for from outside are queued until the end of a pass.
 */
package com.garlevel.runner;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.garlevel.horsegame.Constant;
import com.garlevel.horsegame.HorseEngine;
import com.garlevel.runner.customize.Customize;
import com.garlevel.runner.model.AddedShape;
import com.garlevel.runner.model.CustomShape;
import com.garlevel.runner.model.EmptyCustom;
import com.garlevel.runner.model.Shape;
import com.garlevel.runner.model.ShapeGroup;
import com.garlevel.runner.util.Util;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.InputStream;
import java.util.Vector;

public class RunnerManager {
	private static RunnerManager manager;
	private RunnerListener listener;
	/**
	 * Template shapes from the file header, in file order; findShape searches them by id.
	 */
	private Vector shapeList = new Vector();
	/**
	 * Placements currently in play; update, paint and the lookups all walk this list, and the
	 * collision pass may remove entries while walking it.
	 */
	private Vector onScreenObjects = new Vector();
	private Vector requestAddObject = new Vector();
	private Vector requestRemoveObject = new Vector();
	private int currentCamX;
	private int totalShapesAdded = 0;
	private int shapesConsumed = 0;
	/**
	 * Rebuilt by getSortedObjects on every paint: background shapes first, then the rest in
	 * descending y.
	 */
	private Vector sortedVector=new Vector();
	private Vector bgShapesVector=new Vector();
	private int[] staticElements={5,6,7,8,9,14,16,25};
	private int[] nonCollidableElements={27,4,10,11,12,13,21,33,34,36,39,41,38,28};
	/**
	 * When false, update neither brings in new shapes nor runs the per-shape update and collision
	 * pass; queued adds and removes are still applied.
	 */
	public static boolean horizontalMovement=true;
	ByteArrayInputStream levelData;
	/**
	 * The next placement read from levelData but not yet in play; null once the level data is used
	 * up.
	 */
	private AddedShape nextShape;
	/**
	 * Scratch slot overwritten by isColidableShapeisahead; after a call it holds the last element
	 * examined.
	 */
	AddedShape _collidableshape;
	int oldX=0;
	/**
	 * Raw level blobs kept for quick play, one per level in the file; a new one is played each
	 * time the current one runs out.
	 */
	private Vector quickPlayData = new Vector();
	private boolean isInQuickPlay = false;
	public static boolean isJointInfoPresent = false;
	private int endShapeId;
	/**
	 * Added to every placement's x so a new quick-play segment starts where the previous one
	 * ended.
	 */
	private int quickPlayShiftX;
	/**
	 * Set by readShape when a quick-play segment runs out; the next update consumes it.
	 */
	private boolean startNewQuickPlaySession = false;
	public static RunnerManager getManager() {
		if (manager == null) {
			manager = new RunnerManager();
		}
		return manager;
	}
	/**
	 * Queued rather than appended at once; checkRemovalNAddition moves it into onScreenObjects.
	 */
	public void addShapeDynamically(AddedShape shape){
		requestAddObject.addElement(shape);
	}
	public void removeAddedShape(AddedShape addedShape) {
		requestRemoveObject.addElement(addedShape);
	}
	public void setListener(RunnerListener listener) {
		this.listener = listener;
	}

	public RunnerListener getListener() {
		return listener;
	}

	public int getCurrentCamX() {
		return currentCamX;
	}

	public Vector getOnScreenObjects() {
		return onScreenObjects;
	}

	/**
	 * Re-sorts every frame and gives each placement an x offset of minus the camera x, turning
	 * world x into screen x for drawing. A placement is drawn only if both it and its shape are
	 * visible.
	 */
	public void paint(Canvas canvas, Paint paint, int frameTime) {
		getSortedObjects();
		for (int index = 0, bound = sortedVector.size(); index < bound; index++) {
			AddedShape addedShape = (AddedShape) sortedVector.elementAt(index);
			addedShape.setAdditionalX(-getManager().getCurrentCamX());
			addedShape.setAdditionalY(0);
			
			if(addedShape.getShape().isIsVisible() && addedShape.isIsVisible()){
				addedShape.paint(canvas, paint, frameTime);
			}
		}
	}
	/**
	 * True if the shape's id is listed in Constant.BG_USED_SHAPES; such shapes are drawn behind
	 * the rest and ignored by isShapeClosest.
	 */
	private boolean isShapeFromBg(Shape shape){
		for(int i=0;i<Constant.BG_USED_SHAPES.length;i++){
			if(Constant.BG_USED_SHAPES[i]==shape.getId()){
				return true;
			}
		}
		return false;
	}
	/**
	 * Looks for a visible, non-background placement with this shape id whose screen x (world x
	 * minus camera x) is greater than x, or than x plus tolerenceWidth. The first match decides:
	 * false if a static element lies between the horse and it while the hero is not in its round
	 * animation, otherwise true. Example: camera 100, shape at 600, x 300 gives screen x 500,
	 * which qualifies. With no match the result is false.
	 */
	public boolean isShapeClosest(int id,int x,int tolerenceWidth) { 
		AddedShape addedShape;
		int bound = onScreenObjects.size();
		
		for (int index = 0; index < bound; index++) {
			addedShape = (AddedShape) onScreenObjects.elementAt(index);
			if(addedShape.getShape().isIsVisible() && addedShape.isIsVisible()){
				if(isShapeFromBg(addedShape.getShape())){
					continue;
				}
				if (addedShape.getShape().getId() == id){
					if(addedShape.getX() < Integer.MAX_VALUE &&(addedShape.getX() - getCurrentCamX() > x || addedShape.getX() - getCurrentCamX() > (x  +tolerenceWidth))){
						
						if(isColidableShapeisahead(addedShape) && !HorseEngine.getInstance().hero.isRoundAnim())
							return false;
						return true;
					}
				}
			}
		}
		return false;
	}
	/**
	 * For a group, the first member whose id is in staticElements stands in for the group, at the
	 * group's x plus its own. The check is strict: the element's screen x must lie between
	 * HORSE_X_POS and the target's.
	 */
	private boolean isColidableShapeisahead(AddedShape addedShape){
		int bound = onScreenObjects.size();
		for (int index = 0; index < bound; index++) {
			_collidableshape = (AddedShape) onScreenObjects.elementAt(index);
			int groupX = 0;
			if(_collidableshape.getShape() instanceof ShapeGroup){
				Vector shapegroup = ((ShapeGroup)_collidableshape.getShape()).getShapeGroup();
				for(int j=0;j< shapegroup.size();j++){
					if(checkInArray(staticElements,(((AddedShape)shapegroup.elementAt(j)).getShape()).getId())){
						groupX = _collidableshape.getX();
						_collidableshape = (AddedShape)shapegroup.elementAt(j);
						break;
					}
				}
			}
			if(checkInArray(staticElements,_collidableshape.getShape().getId())){
				int staticX = groupX + _collidableshape.getX();
				// Example: camera 100, group at 400 with a static member at 20 gives staticX 420
				// and screen x 320; with the target at 500 this is true if HORSE_X_POS is below
				// 320.
				if(Constant.HORSE_X_POS < staticX - getCurrentCamX() && staticX < addedShape.getX()){
					return true;	
				}
			}
		}
		return false;
	}

	// sortedVector is kept in descending order of y
	private int findInsertLocation(int y) { 
		// Binary search for the slot that keeps the order; an equal y returns that index. Example
		// with y values [50, 30, 10] and y 20: mid 1 holds 30, 20 is smaller so lw becomes 2; the
		// span is then one and the element at 2 holds 10 < 20, so 2 is returned, giving [50, 30,
		// 20, 10]. An empty list gives 0.
		int lw = 0,up = sortedVector.size(), mid;
		while (lw < up) {
			mid = (lw + up) >> 1;
			int boundMID = ((AddedShape)sortedVector.elementAt(mid)).getY();
							
			if (y== boundMID) {
				return mid;
			}
			else if (up - lw <= 1){
				int LowBound =  ((AddedShape)sortedVector.elementAt(lw)).getY();			
				if(LowBound<y){
					return lw;
				}else{
					return up;
				}
			} else if (y < boundMID) {
				lw=(mid+1);
			} else {
				up=mid;
			}
		}		
		return up;
	}
	
	
	public void getSortedObjects() {
		sortedVector.removeAllElements();
		bgShapesVector.removeAllElements();
		int bound = onScreenObjects.size();
		for (int index = 0; index < bound; index++) {
			AddedShape addedShape = (AddedShape) onScreenObjects.elementAt(index);
			if(isShapeFromBg(addedShape.getShape())){
				bgShapesVector.addElement(addedShape);
			}else{
				int insertAt = findInsertLocation(addedShape.getY());
				sortedVector.insertElementAt(addedShape, insertAt);
			}
		}
		// Each background shape is inserted at index 0, so they all come before the rest, in
		// reverse of their onScreenObjects order, and paint draws them first.
		for(int i=0;i<bgShapesVector.size();i++){
			sortedVector.insertElementAt(bgShapesVector.elementAt(i), 0);
		}
	}
	
	private boolean checkInArray(int[] elements,int shapeId){
		for(int i=0;i<elements.length;i++){
			if(elements[i]==shapeId){
				return true;
			}
		}
		return false;
	}
	/**
	 * Puts a placement into play: a group's shape is first replaced by what its clone() returns,
	 * placeholder shapes are swapped for real classes, group size is computed and the shape reset
	 * before the listener and Customize are told.
	 */
	public void insertObjectOnScreen(AddedShape addedShape) {
		if (addedShape.getShape() instanceof ShapeGroup) {
			addedShape.setShape(((ShapeGroup)addedShape.getShape()).clone());
		}
		onScreenObjects.addElement(addedShape);
		// A placeholder becomes the class built from its class id when Customize can make one; it
		// keeps its collidability and id.
		if (addedShape.getShape() instanceof EmptyCustom) {
			CustomShape shape = Customize.getDynamicCustomClassObject(((CustomShape)addedShape.getShape()).getClassId());
			if (shape != null) {
				shape.setIsCollidable(addedShape.getShape().isIsCollidable());
				shape.setId(addedShape.getShape().getId());
				addedShape.setShape(shape);
			}
		}

		if (addedShape.getShape() instanceof ShapeGroup) {
			ShapeGroup shapeGroup = (ShapeGroup) addedShape.getShape();
			Vector group = shapeGroup.getShapeGroup();
			for (int index = 0; index < group.size(); index++) {
				AddedShape tempShape = (AddedShape) group.elementAt(index);
				// Members get the same swap but carry over only their collidability.
				if (tempShape.getShape() instanceof EmptyCustom) {
					CustomShape shape = Customize
							.getDynamicCustomClassObject(((CustomShape) tempShape.getShape()).getClassId());
					if (shape != null) {
						shape.setIsCollidable(tempShape.getShape().isIsCollidable());
						tempShape.setShape(shape);
					}
				}
			}
			shapeGroup.calculateHeight(addedShape);
			shapeGroup.calculateWidth(addedShape);
			shapeGroup.reset(addedShape);
		} else if (addedShape.getShape() instanceof CustomShape) {
			((CustomShape) addedShape.getShape()).reset();
		}
		// Starts with no collision recorded, so the first hit in checkCollision is reported.
		addedShape.setCollisionOccured(false);
		if (getListener() != null) {
			getListener().shapeEnteredInScreen(addedShape);
		}
		Customize.newShapeLoaded(addedShape.getShape());
	}

	/**
	 * Takes the view box (x is the camera) and the player's box. The camera is set first so every
	 * test this frame sees it; then a pending quick-play segment starts, new shapes come in, each
	 * placement is updated and checked, and queued requests are applied last.
	 */
	public void update(int x, int y, int width, int height, int px, int py, int pw, int ph) {
		currentCamX = x;
		if(startNewQuickPlaySession){
			// The next segment continues from the right edge of the last entry in onScreenObjects,
			// which becomes the new shift.
			AddedShape lastObstacle = (AddedShape) onScreenObjects.elementAt(onScreenObjects.size() - 1);
			
			startNewQuickPlaySession = false;
			startNewQuickPlaySession(lastObstacle.getX() + lastObstacle.getShape().getWidth());
		}
		oldX = currentCamX;
		if(horizontalMovement){
			if(nextShape != null){
				// Several shapes can enter in one frame. Example: camera 0, width 800, next shapes
				// at 100, 500 and 900: the first two go in and 900 waits, since 900 > 800.
				if(isShapeEnteredInScreen(x,y, width, height, nextShape)){
					insertObjectOnScreen(nextShape);
					boolean shapeRead = readShape();
					
					while(shapeRead){
						if(isShapeEnteredInScreen(x,y, width, height, nextShape)){
							insertObjectOnScreen(nextShape);
							shapeRead = readShape();
						}else
							break;	
					}
				}
			}
			for (int index = 0; index < onScreenObjects.size(); index++) {
				AddedShape addedShape = (AddedShape) onScreenObjects.elementAt(index);
				addedShape.update();
				// Offset set to zero so the collision tests use world x; paint sets it to minus
				// the camera again.
				addedShape.setAdditionalX(0);
				addedShape.setAdditionalY(0);
				int returnCode = checkCollision(addedShape, x, y, width, height, px, py, pw, ph);
				// -1 means an entry was taken out of onScreenObjects, so the index steps back to
				// avoid skipping the element that slid into this slot.
				if (returnCode < 0) {
					index --;
				}
			}
		
		}
		
		checkRemovalNAddition();
	}

	/**
	 * Applied after the loops over onScreenObjects so those loops' indices are not shifted
	 * mid-pass. A removed placement with a parent is only hidden; any other is taken out of the
	 * list.
	 */
	public void checkRemovalNAddition() {
		while(requestAddObject.size()>0){
			AddedShape addedObj = (AddedShape) requestAddObject.elementAt(0) ;
			onScreenObjects.addElement(addedObj);
			requestAddObject.removeElementAt(0);
		}
		while(requestRemoveObject.size()>0){
			AddedShape addedObj = (AddedShape)requestRemoveObject.elementAt(0) ;
			if(addedObj.getParent()!=null){
				addedObj.setIsVisible(false);
			}else{
				onScreenObjects.removeElement(addedObj);
			}
			requestRemoveObject.removeElementAt(0);
		}
	}

	/**
	 * Same collision and removal pass as update, without each placement's update and without
	 * bringing in new shapes.
	 */
	public void checkAddionalCollision(int x, int y, int width, int height, int px, int py, int pw, int ph) {
		currentCamX = x;
		for (int index = 0; index < onScreenObjects.size(); index++) {
			AddedShape addedShape = (AddedShape) onScreenObjects.elementAt(index);
			addedShape.setAdditionalX(0);
			addedShape.setAdditionalY(0);
			int returnCode = checkCollision(addedShape, x, y, width, height, px, py, pw, ph);
			if (returnCode < 0) {
				index -= 1;
			}
		}
		checkRemovalNAddition();
	}

	/**
	 * Returns -1 when a placement leaves play, otherwise 1. An on-screen group passes its own x
	 * and y to each member as the offset, so members are tested in world terms. A hit is reported
	 * once: the flag is set and the listener told only if the flag was clear and a listener
	 * exists.
	 */
	private int checkCollision(AddedShape addedShape, int x, int y, int width, int height, int px, int py, int pwidth,
			int pheight) {
		if (addedShape.getShape() instanceof ShapeGroup) {
			if (isOutSideOfScreen(x, y, width, height, addedShape)) {
				for (int i = 0; i < onScreenObjects.size(); i++) {
					if (onScreenObjects.elementAt(i).equals(addedShape)) {
						onScreenObjects.removeElementAt(i);
					}
				}
				if (getListener() != null) {
					getListener().shapeRemovedFromScreen(addedShape);
				}
				// The level ends once the last shape has been read and placed and nothing is
				// left on screen.
				if (shapesConsumed >= totalShapesAdded && nextShape == null && onScreenObjects.size() == 0) {
					listener.levelOver();
				}
				return -1;
			}
		}

		if (addedShape.getShape() instanceof ShapeGroup) {
			ShapeGroup shapeGroup = (ShapeGroup) addedShape.getShape();
			int subShapeBound = shapeGroup.getShapeGroup().size();
			for (int index = 0; index < subShapeBound; index++) {
				AddedShape subAdded = (AddedShape) shapeGroup.getShapeGroup().elementAt(index);
				if (addedShape.getShape() instanceof ShapeGroup) {
					subAdded.setAdditionalX(addedShape.getX());
					subAdded.setAdditionalY(addedShape.getY());
				}
				int returnCode = checkCollision(subAdded, x, y, width, height, px, py, pwidth, pheight);
				if (returnCode < 0) {
					return -1;
				}
			}
		} else if (!isOutSideOfScreen(x, y, width, height, addedShape)) {
			// A player box with zero or negative width or height skips hit tests; removal still
			// happens.
			if (pwidth > 0 && pheight > 0) {
				if (addedShape.getShape().isIsCollidable()) {
					AddedShape collidedShape = addedShape.getShape().checkRelativeCollision(px, py, pwidth, pheight,
							addedShape);
					if (collidedShape != null) {
						if (!collidedShape.isCollisionOccured()) {
							if (getListener() != null) {
								collidedShape.setCollisionOccured(true);
								getListener().shapeCollisionOcurrent(collidedShape);
							}
						}
					}
				}
			}
		} else {
			// An off-screen member with a parent stays and returns 1, so a group leaves only
			// through its own test.
			if(addedShape.getParent() != null)
				return 1; 
			for (int i = 0; i < onScreenObjects.size(); i++) {
				if (onScreenObjects.elementAt(i).equals(addedShape)) {
					onScreenObjects.removeElementAt(i);
				}
				
			}
			addedShape.setCollisionOccured(false);
			if (addedShape.getShape() instanceof ShapeGroup) {
				((ShapeGroup) addedShape.getShape()).reset(addedShape);
			}
			if (getListener() != null) {
				getListener().shapeRemovedFromScreen(addedShape);
			}
			if (shapesConsumed >= totalShapesAdded && nextShape == null && onScreenObjects.size() == 0) {
				listener.levelOver();
			}
			return -1;
		}
		return 1;
	}

	/**
	 * Only the right edge against the view's left edge counts. Example: x 100, width 50, camera
	 * 200: 150 < 200, so it is outside.
	 */
	public boolean isOutSideOfScreen(int x, int y, int width, int height, AddedShape addedShape) {
		return addedShape.getX() + addedShape.getShape().getWidth()+ addedShape.getAdditionalX()< x;
	}
	/**
	 * True once the left edge plus offset is at or before x + width; y and height are not used.
	 */
	public boolean isShapeEnteredInScreen(int x, int y, int width, int height, AddedShape addedShape) {
		return addedShape.getX() + addedShape.getAdditionalX() <= x + width ;
	}
	/**
	 * Reads a joint-info flag, a count of template shapes each given as a type index and its own
	 * data, a count of levels with one size each, then the level blobs back to back. Blobs before
	 * levelNo are read and dropped; the chosen one becomes levelData, its leading count becomes
	 * totalShapesAdded, and the first placement is read. levelNo must be below the level count.
	 */
	public void loadLevel(int levelNo, InputStream is) throws Exception {
		startNewQuickPlaySession = false;
		isInQuickPlay = false;
		quickPlayShiftX = 0;
		shapeList.removeAllElements();
		onScreenObjects.removeAllElements();
		shapesConsumed = 0;
		totalShapesAdded = 0;
		
		isJointInfoPresent = Util.readBool(is);
		int totalCount = Util.read(is, 2);
		for (int i = 0; i < totalCount; i++) {
			int index = Util.read(is, 1);
			// An unknown index gives an EmptyCustom placeholder; CustomShapes keep the index as
			// class id so insertObjectOnScreen can build the real class.
			Shape shape = Customize.getNewShapeObject(index);
			if (shape == null) {
				shape = new EmptyCustom();
			}
			if (shape instanceof ShapeGroup) {
				System.out.println();
			}
			if (shape instanceof CustomShape) {
				((CustomShape) shape).setClassId(index);
			}
			shape.deserilize(is);
			shapeList.addElement(shape);
		}

		totalCount = Util.read(is, 2);
		int levelSize[] = new int[totalCount];
		for (int i = 0; i < totalCount; i++) {
			levelSize[i] = Util.read(is, 4);
		}

		// readFully, as a stream may give fewer bytes in one read or skip.
		for (int i = 0; i < levelNo; i++) {
			new DataInputStream(is).readFully(new byte[levelSize[i]]);
		}
		byte levelBytes[] = new byte[levelSize[levelNo]];
		new DataInputStream(is).readFully(levelBytes);

		totalShapesAdded = Util.read(levelData = new ByteArrayInputStream(levelBytes), 2);
		readShape();
		
		
		is.close();
	}
	
	/**
	 * Same header as loadLevel, but every blob is kept in quickPlayData and play starts with blob
	 * 0 at no shift.
	 */
	public void loadQuickPlayLevel(InputStream is, int endShapeId) throws Exception {
		startNewQuickPlaySession = false;
		isInQuickPlay = true;
		quickPlayShiftX = 0;
		this.endShapeId = endShapeId;
		shapeList.removeAllElements();
		quickPlayData.removeAllElements();
		onScreenObjects.removeAllElements();
		shapesConsumed = 0;
		totalShapesAdded = 0;

		isJointInfoPresent = Util.readBool(is);
		int totalCount = Util.read(is, 2);
		for (int i = 0; i < totalCount; i++) {
			int index = Util.read(is, 1);
			Shape shape = Customize.getNewShapeObject(index);
			if (shape == null) {
				shape = new EmptyCustom();
			}
			if (shape instanceof CustomShape) {
				((CustomShape) shape).setClassId(index);
			}
			shape.deserilize(is);
			shapeList.addElement(shape);
		}

		totalCount = Util.read(is, 2);
		int levelSize[] = new int[totalCount];
		for (int i = 0; i < totalCount; i++) {
			levelSize[i] = Util.read(is, 4);
		}
		for (int i = 0; i < totalCount; i++) {
			byte levelBytes[] = new byte[levelSize[i]];
			new DataInputStream(is).readFully(levelBytes);
			quickPlayData.addElement(levelBytes);
		}
		playNextQuickPlaySession(0);
		is.close();
	}
	
	/**
	 * Begins another segment at shiftX with a blob picked by getRandomNumber over the blob
	 * indices.
	 */
	private void startNewQuickPlaySession(int shiftX) {
		shapesConsumed = 0;
		this.quickPlayShiftX = shiftX;
		int index = com.garlevel.util.Util.getRandomNumber(0, quickPlayData.size() - 1);
		playNextQuickPlaySession(index);
	}

	private void playNextQuickPlaySession(int index) {
		try {
			byte levelBytes[] = (byte[]) quickPlayData.elementAt(index);
			totalShapesAdded = Util.read(levelData = new ByteArrayInputStream(levelBytes), 2);
			readShape();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Grows or shrinks baseDimension by percent and rounds up. Example: 33 at 10 percent gives
	 * 36.3, so 37; 50 at -10 gives 45.
	 */
	public static int getScaleValue(float baseDimension, float percent) {
		return (int) (Math.ceil(baseDimension + (baseDimension * percent) / 100f));
	}

	public void portAddedShape(float percent, AddedShape addedShape) {
		addedShape.rescale(percent);
		if (addedShape.getShape() instanceof ShapeGroup) {
			portShapeGroup(percent, (ShapeGroup) addedShape.getShape());
		}
	}

	public void portShapeGroup(float percent, ShapeGroup group) {
		group.rescale(percent);
	}

	/**
	 * Scale percent readShape applies to each placement as it is read; it must be set before a
	 * level loads, since loading reads the first one.
	 */
	private static float portPercent;

	public static void setPortPercent(float percent) {
		portPercent = percent;
	}
	/**
	 * Matches the placement's own id, not its shape's, among entries in play only; the first match
	 * wins, else null.
	 */
	public AddedShape getAddedShapeByID(int nID){
		AddedShape addedShape;
		for (int index = 0; index < onScreenObjects.size(); index++) {
			addedShape = (AddedShape) onScreenObjects.elementAt(index);
			if(nID==addedShape.getId()){
				return addedShape;
			}
		}
		return null;
	}

	/**
	 * Reads the next placement into nextShape and returns true, or returns false once
	 * totalShapesAdded are consumed, leaving nextShape null and, in quick play, flagging a new
	 * segment. A read error prints the trace and returns false.
	 */
	public boolean readShape(){
		try { 
			if(shapesConsumed >= totalShapesAdded){
				nextShape =null;
				if(isInQuickPlay){
					startNewQuickPlaySession = true;
				}
				return false;
				
			}
			shapesConsumed++;

			nextShape = new AddedShape();
			nextShape.deserilize(levelData);
		
			if (nextShape.getShape() instanceof ShapeGroup) {
				((ShapeGroup) nextShape.getShape()).calculateHeight(nextShape);
				((ShapeGroup) nextShape.getShape()).calculateWidth(nextShape);
			}
			portAddedShape(portPercent, nextShape);
			if(isJointInfoPresent){
				if(nextShape.isJointInfoThere()){
					// A jointed shape is placed right after the right edge of the on-screen shape
					// with the same id. That edge already includes the session's shift, which is
					// added below, so it is taken off here.
					AddedShape referenceShape = getAddedShapeByID(nextShape.getId());
					if(referenceShape != null){
						// Example: shift 2000, reference at 2500 and 200 wide: x becomes 700 here
						// and 2700 after the shift, its right edge.
						nextShape.setX(referenceShape.getX() + referenceShape.getShape().getWidth() - quickPlayShiftX);
					}
				}
			}
			nextShape.setX(nextShape.getX() + quickPlayShiftX);
			// A skipped end shape still counts toward shapesConsumed; the call reads the one after
			// it or ends the segment.
			if ( isInQuickPlay && nextShape.getShape().getId() == endShapeId) {
				return readShape();
			}
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
		
		return true;
	}
	public Vector getShapeList() {
		return shapeList;
	}
	/**
	 * Searches the template shapes by shape id; null if none matches.
	 */
	public Shape findShape(int shapeId) {
		for (int index = 0; index < shapeList.size(); index++) {
			Shape shape = (Shape) shapeList.elementAt(index);
			if (shape.getId() == shapeId) {
				return shape;
			}
		}
		return null;
	}
	
}
