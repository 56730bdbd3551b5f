package dorlelia;

import static org.junit.Assert.assertArrayEquals;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

import org.junit.Test;

public class DPanelTest {
	/**
	 * Colours as getRGB returns them, with an opaque alpha byte.
	 */
	static final int WHITE = 0xffffffff, BLACK = 0xff000000, RED = 0xffff0000;
	// The player at x 45 at jumping, standing and ducking height; the obstacle just left and right
	// of x 225, where obstDist 0.5 puts its left edge, then at x 250 high and low.
	static final int[][] POINTS = {{45, 50}, {45, 150}, {45, 290}, {224, 150}, {226, 150}, {250, 50}, {250, 290}};
	DPanel panel = new DPanel();
	int[] paint() {
		BufferedImage image = new BufferedImage(400, 300, BufferedImage.TYPE_INT_RGB);
		Graphics2D g = image.createGraphics();
		panel.paintComponent(g);
		g.dispose();
		int[] colours = new int[POINTS.length];
		for (int p = 0; p < POINTS.length; p++)
			colours[p] = image.getRGB(POINTS[p][0], POINTS[p][1]);
		return colours;
	}
	@Test
	public void frameShowsThePlayerAndTheObstacleWhereTheGameHasThem() {
		// The panel is not in a window, so it gets its size here before painting.
		panel.setSize(400, 300);
		panel.update(false, false, false, 1, false, 0, 0, 0);
		// Only the player at standing height shows, and no obstacle is drawn.
		assertArrayEquals(new int[] {WHITE, BLACK, WHITE, WHITE, WHITE, WHITE, WHITE}, paint());
		panel.update(true, true, false, 0.5, true, 0, 0, 0);
		// The player shows at ducking height, with the obstacle red from x 226 and high at x 250.
		assertArrayEquals(new int[] {WHITE, WHITE, BLACK, WHITE, RED, RED, WHITE}, paint());
		panel.update(false, false, true, 0.5, true, 0, 0, 0);
		// The player shows at jumping height, and the obstacle at x 250 is low.
		assertArrayEquals(new int[] {BLACK, WHITE, WHITE, WHITE, RED, WHITE, RED}, paint());
	}
}
