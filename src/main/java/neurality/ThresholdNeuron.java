package neurality;

/** Fires {@code output} when its summed input is above {@code threshold}, else 0. */
public class ThresholdNeuron extends Neuron {
	final float threshold, output;
	public ThresholdNeuron(float threshold, float output) {
		this.threshold = threshold;
		this.output = output;
	}
	@Override
	public double fire(double input) {
		// The comparison is strict, so an input equal to the threshold gives 0.
		return input > threshold ? output : 0;
	}
}
