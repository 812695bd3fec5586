package com.ralnoro.game.zombies;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: runs the game under Robolectric as the device would and prints each screen it
 * shows, from the logo through the promo to the main menu. Run it with mvn -B test -Dtest=Launch.
 */
@RunWith(RobolectricTestRunner.class)
public class Launch {

	@Test
	public void run() {
		Host host = new Host();
		int shown = -1;
		for (int frame = 0; frame < 200 && shown != 1; frame++) {
			if (M.GameScreen != shown) {
				shown = M.GameScreen;
				System.out.println("screen " + shown + " at frame " + frame);
			}
			if (shown == 7)
				host.tap(0.5f, -0.8f); // Skip, as a player would
			host.frames(1);
		}
	}
}
