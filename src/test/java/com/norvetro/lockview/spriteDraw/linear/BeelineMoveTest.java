package com.norvetro.lockview.spriteDraw.linear;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class BeelineMoveTest {

	@Test
	public void levelWayFollowsTheDragAndStopsAtItsEnds() {
		// Level way from (20,100) to (220,100), grabbed 10 pixels right of and below its start.
		BeelineMove move = new BeelineMove(20, 100, 220, 100);
		move.mouseDown(30, 110);
		move.mouseMove(130, 150);
		// The result is the drag minus the grab offset: 130 - 10 = 120, with Y held on the way.
		assertEquals(120, move.returnX, 0.01f);
		assertEquals(100, move.returnY, 0.01f);
		// 300 - 10 = 290 is past the end at 220, so the point keeps its last value of 120.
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
	public void slopedWayReturnsTheNearestPointOnTheWay() {
		// Sloped way from (300,400) to (150,200): a 150-200-250 triangle, so its length is 250.
		BeelineMove move = new BeelineMove(300, 400, 150, 200);
		move.mouseDown(305, 405);
		move.mouseMove(240, 290);
		// (240,290) projected onto the way: 0.6*60 + 0.8*110 = 124 along it, which gives (300 -
		// 0.6*124, 400 - 0.8*124) = (225.6, 300.8).
		assertEquals(225.6f, move.returnX, 0.01f);
		assertEquals(300.8f, move.returnY, 0.01f);
		assertEquals(250, new Beeline().pointToPoint(300, 400, 150, 200), 0.01f);
	}
}
