// Stand-in for Minecraft's AbstractBlock.
package net.minecraft;

import com.google.gson.JsonParser;
import com.mojang.serialization.MapCodec;
import java.io.InputStreamReader;
import java.util.*;
import java.util.function.Function;

public abstract class class_4970 {
	/**
	 * Settings are discarded, unlike Minecraft, which keeps them.
	 */
	protected class_4970(class_2251 settings) { }

	protected static <B extends class_2248> MapCodec<B> method_54094(Function<class_2251, B> factory) { return new MapCodec<>(factory); }
	protected abstract MapCodec<? extends class_4970> method_53969();
	protected abstract class_265 method_9530(class_2680 state, class_1922 world, class_2338 pos, class_3726 context);
	protected abstract class_2464 method_9604(class_2680 state);
	protected abstract class_1269 method_55766(class_2680 state, class_1937 world, class_2338 pos, class_1657 player, class_3965 hit);

	/**
	 * Unlike Minecraft's loot evaluation, this reads the loot JSON directly and drops one item per
	 * named entry, ignoring conditions, functions and rolls.
	 */
	protected List<class_1799> method_9560(class_2680 state, class_8567.class_8568 builder) {
		class_2960 id = class_7923.field_41175.method_10221(state.method_26204());
		var table = getClass().getClassLoader().getResourceAsStream("data/" + id.namespace() + "/loot_table/blocks/" + id.path() + ".json");
		List<class_1799> drops = new ArrayList<>();
		for (var pool : JsonParser.parseReader(new InputStreamReader(table)).getAsJsonObject().getAsJsonArray("pools")) {
			for (var entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
				String[] name = entry.getAsJsonObject().get("name").getAsString().split(":");
				drops.add(new class_1799(class_7923.field_41178.method_10223(class_2960.method_60655(name[0], name[1])), 1));
			}
		}
		return drops;
	}

	public static class class_2251 {
		public static class_2251 method_9637() { return new class_2251(); }
		public class_2251 method_22488() { return this; }
	}
}
