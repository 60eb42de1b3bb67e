package com.norvetro.lockview.spriteDraw.linear;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeelineMoveTest {

	/** 点(x, y)是否在(x1, y1)到(x2, y2)的直线上 */
	private static void assertOnWay(float x1, float y1, float x2, float y2, float x, float y) {
		assertEquals(0, (x - x1) * (y2 - y1) - (y - y1) * (x2 - x1), 0.01f);
	}

	@Test
	public void levelWayFollowsTheDragAndStopsAtItsEnds() {
		BeelineMove move = new BeelineMove(20, 100, 220, 100);
		move.mouseDown(30, 110);
		move.mouseMove(130, 150);
		assertEquals(120, move.returnX, 0.01f);
		assertEquals(100, move.returnY, 0.01f);
		move.mouseMove(300, 150);
		assertEquals(120, move.returnX, 0.01f);
	}

	@Test
	public void verticalWayFollowsTheDragAndStopsAtItsEnds() {
		BeelineMove move = new BeelineMove(20, 300, 20, 100);
		move.mouseDown(30, 310);
		move.mouseMove(80, 210);
		assertEquals(20, move.returnX, 0.01f);
		assertEquals(200, move.returnY, 0.01f);
		move.mouseMove(80, 50);
		assertEquals(200, move.returnY, 0.01f);
	}

	@Test
	public void slopedWayReturnsPointsOnTheWay() {
		BeelineMove move = new BeelineMove(300, 400, 150, 200);
		move.mouseDown(305, 405);
		move.mouseMove(240, 290);
		assertOnWay(300, 400, 150, 200, move.returnX, move.returnY);
		assertEquals(250, new Beeline().pointToPoint(300, 400, 150, 200), 0.01f);
	}
}
