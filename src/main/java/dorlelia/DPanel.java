/*
 * Holds one snapshot of the game state and draws it as a black player block, an optional red
 * obstacle and three gray counters. The game loop calls update, which stores every field and then
 * asks for a repaint. Both update and paintComponent are synchronized on the panel, so a paint
 * never runs while a snapshot is half written.
 */
package dorlelia;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;

import javax.swing.JPanel;

public class DPanel extends JPanel {
	private static final long serialVersionUID = 1L;
	boolean isBird = false;
	boolean playerDucking = false;
	boolean playerJumping = false;
	/**
	 * frame.pack uses this 400 by 300 size for the first layout.
	 */
	public Dimension getPreferredSize() {
		return new Dimension(400, 300);
	}
	double obstDist = 1;
	boolean hasObst = false;
	int index = 0, score = 0;
	int iterations = 0;
	synchronized void update(boolean isBird, boolean playerDucking, boolean playerJumping, double obstDist, boolean hasObst, int index, int score, int iterations) {
		this.isBird = isBird;
		this.playerDucking = playerDucking;
		this.playerJumping = playerJumping;
		this.obstDist = obstDist;
		this.hasObst = hasObst;
		this.index = index;
		this.score = score;
		this.iterations = iterations;
		this.repaint();
	}
	public synchronized void paintComponent(Graphics graphics) {
		Graphics2D g = (Graphics2D) graphics;
		g.setBackground(Color.WHITE);
		g.clearRect(0, 0, getWidth(), getHeight());
		// The player's top sits at a third of the height; jumping lifts it to 0, ducking drops it
		// to two thirds, and if both flags are set they cancel.
		g.setColor(Color.BLACK);
		//draw player
		g.fillRect(0, getHeight()/3-(playerJumping? getHeight()/3:0)+(playerDucking? getHeight()/3:0), 50, getHeight()/3);
		//draw obstacle
		if(hasObst) {
			g.setColor(Color.RED);
			// Left edge maps obstDist 1 to the right edge and 0 to x=50, just past
			// the player; e.g. width 400, obstDist 0.5 gives x=225.
			g.fillRect((int)(50+(getWidth()-50)*obstDist), isBird?0:getHeight()/3, 50, (getHeight()/3)*2);
		}
		g.setColor(Color.GRAY);
		// The counters sit 15 pixels apart around four fifths of the height; e.g. height 300 gives
		// rows at 225, 240 and 255.
		g.drawString("Iteration "+iterations, 10, (getHeight()/5)*4-15);
		g.drawString("Index "+index, 10, (getHeight()/5)*4);
		g.drawString("Score "+score, 10, (getHeight()/5)*4+15);
	}
}
