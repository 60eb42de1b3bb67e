/*
 * Limits a drag to the line through two points. mouseDown() has to come first: it builds the
 * Beeline, the bounding box and the grab offsets, and sets returnX and returnY to the first point;
 * each mouseMove() then projects the touch and adds the offset.
 */
package com.norvetro.lockview.spriteDraw.linear;

/**
 * 直线限制下的拖动
 */
public class BeelineMove {
	public float returnX;
	public float returnY;
    public float startX;
    public float startY;
	
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private float k1;
	private float b1;
	private float k2;
	private float b2;
	
	private boolean boolLevel = false;
	private boolean boolVertical = false;
	private float chageX;
	private float chageY;
	
	private Beeline beeline;
	
	private float maxX;
	private float maxY;
	private float minX;
	private float minY;
	
	/**
	 * 构造函数
	 * @param x1
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public BeelineMove(float x1, float y1, float x2, float y2){
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
	} 
	
	
	/**
	 * 鼠标点击某点(x, y)处时，出现变化，并初始化拖动直线，保存直线起始点
	 * @param mouseX
	 * @param mouseY
	 */
	public void mouseDown(float mouseX, float mouseY){
		// Offsets are set only for an axis-aligned segment, so on a sloped track the projected
		// point is used directly.
		if(x1 == x2){
			chageY = y1 - mouseY;
		}
		if(y1 == y2){
			chageX = x1 - mouseX;
		}
		
		startX = x1;
		startY = y1;
		
		this.returnX = x1;
		this.returnY = y1;
		
		beeline = new Beeline(x1, y1, x2, y2);
		if(x1 > x2){
			maxX = x1;
			minX = x2;
		}else{
			minX = x1;
			maxX = x2;
		}
		if(y1 > y2){
			maxY = y1;
			minY = y2;
		}else{
			minY = y1;
			maxY = y2;
		}
		
		
	}
	
	/**
	 * 鼠标拖动时，算出变化后直线点位，并保存到returnX、returnY里去
	 * @param mouseX
	 * @param mouseY
	 */
	public void mouseMove(float mouseX, float mouseY){
		if(y1 == y2){
			// Segment (100,50)-(300,50) pressed at x 110 gives chageX -10; moving to 210 yields
			// returnX 200, while 320 gives 310 > 300 and the move is ignored.
			if(chageX + mouseX > maxX || chageX + mouseX < minX){
				return;
			}
		}
		
		if(x1 == x2){
			if(chageY + mouseY > maxY || chageY + mouseY < minY){
				return;
			}
		}
		
		beeline.getMouseXMouseY(mouseX, mouseY);		
		this.returnX = beeline.returnX + chageX;
		this.returnY = beeline.returnY + chageY;
		
	}
	
	
}
