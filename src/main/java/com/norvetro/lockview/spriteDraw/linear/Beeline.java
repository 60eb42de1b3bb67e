/*
 * Finds the point on the line through two points that is closest to a touch, and measures
 * distances. The four-argument constructor sorts the line into horizontal, vertical or sloped with
 * slope k1 and intercept b1; getMouseXMouseY() then writes the projected point into returnX and
 * returnY.
 */
package com.norvetro.lockview.spriteDraw.linear;

/**
 * 直线类
 * 通过两点画一条直线，然后获取离这条直线最近的点
 */
public class Beeline {
	public float returnX;
	public float returnY;	
	public boolean boolLevel = false;
	public boolean boolVertical = false;
	
	private float x1;
	private float y1;
	private float x2;
	private float y2;
	private float k1;
	private float b1;
	private float k2;
	private float b2;

	
	/** 空构造函数，只用于求两点间距离这一功能*/
	public Beeline(){
		
	}
	
	/**
	 * 构造函数
	 * @param x1 
	 * @param y1
	 * @param x2
	 * @param y2
	 */
	public Beeline(float x1, float y1, float x2, float y2){
		this.x1 = x1;
		this.y1 = y1;
		this.x2 = x2;
		this.y2 = y2;
		this.returnX = x1;
		this.returnY = y1;
		
		// Horizontal is tested first, so two equal points count as horizontal and the slope
		// division never runs.
		if(y1 == y2){
			boolLevel = true;
		}else if(x1 == x2){
			boolVertical = true;
		}else{
			//求出两直线的k、b
			this.k1 = (y1 - y2) / (x1 - x2);
			this.b1 = y1 - k1*x1; 
			
		}

	}


	
	/**
	 * 求某一点(mouseX ,mouseY)在直线上对应的点，结果保存到returnX、returnY里去
	 * @param mouseX
	 * @param mouseY
	 */
	public void getMouseXMouseY(float mouseX, float mouseY){		
		if(boolLevel){
			returnX = mouseX;
			returnY = y1;
		}else if(boolVertical){
			returnX = x1;
			returnY = mouseY;
		}else{
			//求出相交直线的k、b
			this.k2 = -1 / this.k1;
			this.b2 = mouseY - this.k2*mouseX;

			// Meets y = k1*x + b1 with the perpendicular through the touch: k1 = 2, b1 = 0 and
			// touch (5,0) give k2 = -0.5, b2 = 2.5, returnX = 1, returnY = 2.
			this.returnX = (this.b2 - this.b1) / (this.k1 - this.k2);
			this.returnY = k2*this.returnX + this.b2;
		}


		
	}

	/**
	 * 计算两点间的距离
	 * @param x1 
	 * @param y1
	 * @param x2
	 * @param y2
	 * @return 返回值为两点间的距离
	 */
	public float pointToPoint(float x1, float y1, float x2, float y2){
		double temp_A = 0;
		double temp_B = 0;	
		if(x1 > x2){
			temp_A = x1 - x2;
		}else{
			temp_A = x2 - x1;
		}
		
		if(y1 > y2){
			temp_B = y1 - y2;
		}else{
			temp_B = y2 - y1;
		}
		
		return (float)Math.sqrt( temp_A*temp_A + temp_B*temp_B );
		
	}
}
