package neurality;

import java.util.Random;

/**
 * The plan of a network: each neuron's type and parameters, and the sources and weights of the
 * incoming connections of every neuron and then every output. A source is an input or a neuron.
 */
public class NeuralMap {
	static final Random random = new Random();
	final NeuralRegistry registry;
	final int inputs;
	final int[] types;
	final float[][] parameters;
	final int[][] sources;
	final float[][] weights;
	/** A random map; each neuron and each output has {@code connections} incoming connections. */
	public NeuralMap(NeuralRegistry registry, int neurons, int connections, int inputs, int outputs) {
		this.registry = registry;
		this.inputs = inputs;
		types = new int[neurons];
		parameters = new float[neurons][];
		// Rows below neurons hold the neuron inputs; the remaining rows, one per output, hold the
		// output inputs.
		sources = new int[neurons + outputs][connections];
		weights = new float[neurons + outputs][connections];
		for (int n = 0; n < neurons; n++)
			drawNeuron(n);
		for (int n = 0; n < sources.length; n++)
			for (int c = 0; c < connections; c++)
				drawConnection(n, c);
	}
	/** A copy of {@code template} with {@code amount} neurons or connections drawn anew. */
	public NeuralMap(NeuralMap template, int amount) {
		registry = template.registry;
		inputs = template.inputs;
		// Cloned because drawNeuron writes into types[n].
		types = template.types.clone();
		// drawNeuron replaces a neuron's parameter array, so the rows can be shared.
		parameters = template.parameters.clone();
		// Each row is cloned because drawConnection writes into it in place, which would otherwise
		// change the template.
		sources = new int[template.sources.length][];
		weights = new float[template.weights.length][];
		for (int n = 0; n < sources.length; n++) {
			sources[n] = template.sources[n].clone();
			weights[n] = template.weights[n].clone();
		}
		for (int i = 0; i < amount; i++) {
			// Outputs have no type, so picking one always redraws a connection. A neuron is
			// redrawn about half the times it is picked.
			int n = random.nextInt(sources.length);
			if (n < types.length && random.nextBoolean()) drawNeuron(n);
			else drawConnection(n, random.nextInt(sources[n].length));
		}
	}
	void drawNeuron(int n) {
		types[n] = random.nextInt(registry.constructors.size());
		float[] ranges = registry.ranges.get(types[n]);
		// Ranges hold min/max pairs, so there is one parameter per pair.
		parameters[n] = new float[ranges.length / 2];
		for (int p = 0; p < parameters[n].length; p++)
			parameters[n][p] = draw(ranges[2 * p], ranges[2 * p + 1]);
	}
	void drawConnection(int n, int c) {
		// A source indexes the network's values: below inputs it is an input, otherwise neuron
		// (source - inputs). With 6 inputs and 50 neurons, sources run from 0 to 55.
		sources[n][c] = random.nextInt(inputs + types.length);
		weights[n][c] = draw(registry.minWeight, registry.maxWeight);
	}
	static float draw(float min, float max) {
		// Uniform in [min, max). For example, draw(1, 5) with nextFloat 0.5 gives 3.
		return min + random.nextFloat() * (max - min);
	}
}
