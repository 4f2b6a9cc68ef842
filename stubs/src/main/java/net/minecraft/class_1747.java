// Stand-in for Minecraft's BlockItem.
package net.minecraft;

public class class_1747 extends class_1792 {
	final class_2248 block;

	public class_1747(class_2248 block, class_1792.class_1793 settings) {
		super(settings);
		this.block = block;
	}

	/**
	 * Unlike Minecraft, this makes no placement checks and always sets the state, spends one item
	 * and succeeds.
	 */
	public class_1269 method_7712(class_1750 context) {
		class_1937 world = context.world();
		class_2338 pos = context.hit().pos();
		class_1799 stack = context.stack();
		class_2680 state = block.method_9605(context);
		world.method_8501(pos, state);
		class_9279 data = stack.method_57824(class_9334.field_49611);
		if (data != null) world.method_8321(pos).method_11014(data.method_57463(), world.method_30349());
		block.method_9567(world, pos, state, context.player(), stack);
		stack.method_7939(stack.method_7947() - 1);
		return class_1269.field_5812;
	}
}
