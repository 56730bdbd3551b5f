/*
 * Checks the neural package: constructor lookup at registration, that a copy made with no draws
 * plays like its template, and ThresholdNeuron's threshold test.
 */
package neurality;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.util.Random;

import org.junit.Test;

public class NeuralTest {
	@Test(expected = NoSuchMethodException.class)
	public void registerRefusesATypeWithoutAMatchingConstructor() throws Exception {
		// One min/max pair asks for a one-float constructor, but ThresholdNeuron has only a
		// two-float one.
		new NeuralRegistry(1, 3).register(ThresholdNeuron.class, -1, 2);
	}
	double[] play(NeuralMap map) throws Exception {
		NeuralNetwork net = new NeuralNetwork(map);
		// The fixed seed gives every play call the same inputs, each in [-1, 3).
		Random inputs = new Random(1);
		double[] outputs = new double[100];
		for (int tick = 0; tick < outputs.length; tick++) {
			for (int i = 0; i < 6; i++)
				net.setInput(i, inputs.nextDouble() * 4 - 1);
			net.tick();
			outputs[tick] = net.getOutput(0);
		}
		return outputs;
	}
	@Test
	public void copyWithAmountZeroPlaysLikeItsTemplateThatMutationLeavesAlone() throws Exception {
		NeuralRegistry reg = new NeuralRegistry(1, 5);
		reg.register(ThresholdNeuron.class, -1, 2, -1, 1);
		NeuralMap template = new NeuralMap(reg, 50, 10, 6, 1);
		double[] before = play(template);
		NeuralMap copy = new NeuralMap(template, 0);
		// Mutating a copy 500 times must leave the template alone, so the zero-draw copy still
		// matches its earlier run.
		new NeuralMap(template, 500);
		assertArrayEquals(before, play(copy), 0);
	}
	@Test
	public void thresholdNeuronFiresItsOutputOnlyAboveItsThreshold() {
		ThresholdNeuron neuron = new ThresholdNeuron(0.5f, -0.75f);
		assertEquals(-0.75, neuron.fire(0.6), 0);
		assertEquals(0, neuron.fire(0.5), 0);
	}
}
