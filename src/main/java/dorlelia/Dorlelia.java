/*
 * Evolves eight neural maps to play a dodging game and shows each run live on a DPanel. Each tick
 * the network receives the obstacle's closeness and a bird flag. When the obstacle arrives, the
 * network must have output 0 positive for a ground obstacle, or output 0 non-positive and output 1
 * positive for a bird. Otherwise the run ends. Score counts survived ticks. After all eight maps
 * have played, the best one becomes the template for the next eight. The slider switches each tick
 * between a 100 ms and a 1 ms pause.
 */
package dorlelia;

import java.awt.BorderLayout;
import java.lang.reflect.InvocationTargetException;

import javax.swing.JFrame;
import javax.swing.JSlider;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

import neurality.NeuralMap;
import neurality.NeuralNetwork;
import neurality.NeuralRegistry;
import neurality.ThresholdNeuron;

public class Dorlelia implements ChangeListener{

	public static void main(String[] args) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InterruptedException {
		new Dorlelia();
	}
	/**
	 * Written by stateChanged on the Swing event thread and read by the game loop on the main
	 * thread, hence volatile.
	 */
	volatile boolean realtime = true;
	JSlider slider = new JSlider(0, 1);
	public Dorlelia() throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException, InterruptedException {
		slider.addChangeListener(this);
		NeuralRegistry reg = new NeuralRegistry(1f, 3f);
		try {
			// Any exception from register is swallowed, and setup carries on.
			reg.register(ThresholdNeuron.class, -1, 2, -1, 1);
		} catch (Exception e) {}
		
		JFrame frame = new JFrame("Dino Network");
		frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
		frame.getContentPane().setLayout(new BorderLayout());
		DPanel panel = new DPanel();
		frame.add(panel, BorderLayout.CENTER);
		frame.add(slider, BorderLayout.PAGE_END);
		frame.pack();
		frame.setVisible(true);
		
		NeuralMap[] maps = new NeuralMap[8];
		for (int i = 0; i < maps.length; i++)
			maps[i] = new NeuralMap(reg, 50, 10, 2, 2);
		int iterations = 0;
		while(true) {
			//loop for each map
			int[] scores = new int[maps.length];
			for(int i = 0; i < maps.length; i++) {
				NeuralNetwork net = new NeuralNetwork(maps[i]);
				boolean running = true;
				int score = 0;
				boolean hasObst = false;
				boolean isBird = false;
				double obstDist = 1;
				
				// The spawn chance rises with score: 1% per tick at score 0 and 6% at score 50.
				while(running) {
					//add obstacles
					if(!hasObst && Math.random()<(0.01+score*0.001)) {
						obstDist=1;
						hasObst = true;
						isBird = Math.random()<0.5;
					}
					
					//move obstacles
					if(hasObst) obstDist -= Math.min(0.1+score*0.0001,0.15);

					// The obstacle moves 0.1 plus 0.0001 per point each tick, capped at 0.15 from
					// score 500 on. Input 0 rises from 0 toward 1 as the obstacle nears and can
					// pass 1 when obstDist drops below 0.
					net.setInput(0, 1-obstDist);
					net.setInput(1, isBird?1:0);
					
					net.tick();
					
					// The obstacle is judged on the first tick it reaches or passes 0. It is
					// removed whether or not the run ends.
					if(obstDist<=0 && hasObst) {
						if(!isBird && net.getOutput(0)<=0) running = false;
						else if(isBird&&(net.getOutput(0)>0||net.getOutput(1)<=0)) running = false;
						hasObst = false;
					}
					// Runs on the losing tick too, so every finished run scores at least 1.
					score++;
					
					if(realtime) Thread.sleep(100);
					else Thread.sleep(1);
					
					//update GUI
					panel.update(isBird, net.getOutput(1) > 0 && net.getOutput(0) <=0, net.getOutput(0) > 0, obstDist, hasObst, i, score, iterations);
				}
				
				scores[i] = score;
			}
			// Because scores are at least 1 and the comparison is strict, ties go to the lowest
			// index.
			int highest = 0;
			int winner = 0;
			for (int i = 0; i < maps.length; i++) {
				if(scores[i] > highest) {
					highest = scores[i];
					winner = i;
				}
			}
			
			NeuralMap template = maps[winner];
			
			for(int i = 0; i < maps.length; i++) {
				// Every slot, the winner's included, is rebuilt from the template, with a random
				// second argument from 0 to 500.
				maps[i] = new NeuralMap(template, (int)Math.round(Math.random()*500));
			}
			iterations = iterations + 1;
		}
	}
	@Override
	public void stateChanged(ChangeEvent event) {
		// The slider spans 0 to 1, and 0 selects the slow, watchable pace.
		realtime = (slider.getValue() == 0);
	}

}
