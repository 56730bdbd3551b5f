package neurality;

/**
 * A neuron type: turns the weighted sum of its incoming connections into its output. A type is
 * registered with a {@link NeuralRegistry} by its public constructor of float parameters.
 */
public abstract class Neuron {
	/**
	 * Called once per tick with the weighted sum, and the result is what connections from this
	 * neuron read.
	 */
	public abstract double fire(double input);
}
