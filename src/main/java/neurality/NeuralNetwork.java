package neurality;

import java.lang.reflect.InvocationTargetException;

/** A running network built from a {@link NeuralMap}. */
public class NeuralNetwork {
	final NeuralMap map;
	final Neuron[] neurons;
	/** The inputs, then the neurons' last outputs. */
	final double[] values;
	final double[] outputs;
	public NeuralNetwork(NeuralMap map) throws InstantiationException, IllegalAccessException, IllegalArgumentException, InvocationTargetException {
		this.map = map;
		neurons = new Neuron[map.types.length];
		for (int n = 0; n < neurons.length; n++) {
			Object[] arguments = new Object[map.parameters[n].length];
			for (int p = 0; p < arguments.length; p++)
				arguments[p] = map.parameters[n][p];
			neurons[n] = map.registry.constructors.get(map.types[n]).newInstance(arguments);
		}
		values = new double[map.inputs + neurons.length];
		// One output per row after the neuron rows.
		outputs = new double[map.sources.length - neurons.length];
	}
	public void setInput(int index, double value) {
		values[index] = value;
	}
	/** One step: each neuron in turn fires on its summed input, then each output takes its sum. */
	public void tick() {
		// Neurons fire in index order. A source with a lower index gives this tick's value, and
		// one with an equal or higher index gives last tick's value, which is 0 before the first
		// tick.
		for (int n = 0; n < neurons.length; n++)
			values[map.inputs + n] = neurons[n].fire(sum(n));
		for (int o = 0; o < outputs.length; o++)
			outputs[o] = sum(neurons.length + o);
	}
	double sum(int node) {
		double sum = 0;
		for (int c = 0; c < map.sources[node].length; c++)
			sum += map.weights[node][c] * values[map.sources[node][c]];
		return sum;
	}
	public double getOutput(int index) {
		return outputs[index];
	}
}
