// Stand-in for Minecraft's Text.
package net.minecraft;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.util.Map;

public record class_2561(String key, Object... args) {
	public static class_2561 method_43469(String key, Object... args) { return new class_2561(key, args); }
	public static class_2561 method_43471(String key) { return new class_2561(key); }

	/**
	 * This always uses en_us from the key's second dot-separated part, not Minecraft's current
	 * language, and a key with no dot throws.
	 */
	public String getString() {
		var in = getClass().getClassLoader().getResourceAsStream("assets/" + key.split("\\.")[1] + "/lang/en_us.json");
		Object format = in == null ? null : new Gson().fromJson(new InputStreamReader(in), Map.class).get(key);
		return format == null ? key : String.format((String) format, args);
	}
}
