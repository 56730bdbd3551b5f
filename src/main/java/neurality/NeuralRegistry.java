package neurality;

import java.lang.reflect.Constructor;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The neuron types that random maps draw from, each with the ranges of its parameters, and the
 * range of the connection weights.
 */
public class NeuralRegistry {
	final float minWeight, maxWeight;
	final List<Constructor<? extends Neuron>> constructors = new ArrayList<>();
	final List<float[]> ranges = new ArrayList<>();
	public NeuralRegistry(float minWeight, float maxWeight) {
		this.minWeight = minWeight;
		this.maxWeight = maxWeight;
	}
	/**
	 * Registers a neuron type; {@code ranges} holds a min/max pair for each float parameter of its
	 * public constructor, which must exist.
	 */
	public void register(Class<? extends Neuron> type, float... ranges) throws NoSuchMethodException {
		// One float parameter per min/max pair. Four values ask for a (float, float) constructor,
		// and an odd last value is ignored.
		Class<?>[] parameters = new Class<?>[ranges.length / 2];
		Arrays.fill(parameters, float.class);
		constructors.add(type.getConstructor(parameters));
		// Both lists share an index, and that index is the type number a map stores.
		this.ranges.add(ranges);
	}
}
