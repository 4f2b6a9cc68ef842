// Stand-in for Minecraft's VoxelShape.
package net.minecraft;

import java.util.List;

public record class_265(List<double[]> boxes) {
	/**
	 * Boxes go out as stored, unmerged.
	 */
	public void method_1089(class_259.class_260 consumer) { boxes.forEach(b -> consumer.consume(b[0], b[1], b[2], b[3], b[4], b[5])); }
}
