/*
 * Evolves 64 neural maps on a four-tube catching game without any display. Output 0 is read as the
 * collector's position, and its floor picks a tube. Every 10 ticks food is placed in a random tube
 * and advances 0.1 per tick. When a tube reaches 1 and the collector is elsewhere, score counts a
 * miss. A game ends at 10 misses or beyond 600000 ticks, and its fitness is the tick count. The
 * longest-lasting map seeds half of the next generation.
 */
package renrivan;

import java.lang.reflect.InvocationTargetException;

import neurality.NeuralMap;
import neurality.NeuralNetwork;
import neurality.NeuralRegistry;
import neurality.ThresholdNeuron;

public class Renrivan {
	public static void main(String[] args) throws NoSuchMethodException, InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
			NeuralRegistry reg = new NeuralRegistry(1,5);
			reg.register(ThresholdNeuron.class, -1, 2, -1, 1);

			NeuralMap[] maps = new NeuralMap[64];
			
			for(int i = 0; i < maps.length; i++) {
				maps[i] = new NeuralMap(reg, 50, 10, 6, 1);
			}
			boolean running = true;
			int iterations = 0;
			while(running) {
				int[] scores = new int[maps.length];
				for (int i = 0; i < maps.length; i++) {
					NeuralNetwork net = new NeuralNetwork(maps[i]);
					int score = 0;
					float[] tubes = new float[4];
					boolean[] food = new boolean[4];
					double collectorPosition = 0;
					boolean gameActive = true;
					int ticks = 0;
					while(gameActive) {
						//game move
						collectorPosition = net.getOutput(0);
						//move objects
						for(int tube = 0; tube<4; tube++) {
							// Food reaches 1 after about ten steps.
							if(food[tube]) tubes[tube]+=0.1;
							if(tubes[tube]>=1) {
								// For example, output 2.7 selects tube 2, while outputs below 0 or
								// at 4 and above match no tube, so every arrival counts as a miss.
								if((int) Math.floor(collectorPosition) != tube) {
									score++;
									food[tube]=false;
									tubes[tube]=0;
								}else {
									food[tube]=false;
									tubes[tube]=0;
								}
							}
							// Inputs 0 to 3 carry each tube's progress.
							net.setInput(tube, tubes[tube]);
						}
						//add objects
						if(ticks%10==0) food[(int)(Math.random()*4)] = true;
						
						// Input 4 feeds back this tick's position and input 5 the miss count.
						net.setInput(4, collectorPosition);
						net.setInput(5, score);
						
						net.tick();

						ticks++;
						// Passing the tick cap also clears running, so evolution stops after the
						// current generation.
						if(ticks>600000) { gameActive=false; running=false; }
						if(score>=10) gameActive=false;
					}
					// Fitness is survival time, not the miss count held in score.
					scores[i] = ticks;
				}
				int highestScore = 0;
				int winner = 0;
					for(int i = 0; i<maps.length; i++) {
						if(scores[i]>highestScore) {
							highestScore = scores[i];
							winner = i;
							if(highestScore >= 600000) {
								running = false;
							}
						}
					}
					
					NeuralMap template = maps[winner];
					for(int i = 0; i<maps.length; i++) {
						// The first 32 slots derive from the template, with second arguments 0,
						// 100, up to 3100. The rest are fresh maps from the registry.
						if(i<maps.length/2) {
							maps[i] = new NeuralMap(template,i*100);
						}else {
							maps[i] = new NeuralMap(reg, 50, 10, 6, 1);
						}
					}
					System.out.print("["+iterations+" "+highestScore+"]   ");
					// Generation and best tick count print on one line, with a line break after
					// generation 0 and every 30th.
					if(iterations%30==0) System.out.println();
					iterations = iterations + 1;
			}
			System.out.println("\n\nFinished after "+iterations);
	}
}
