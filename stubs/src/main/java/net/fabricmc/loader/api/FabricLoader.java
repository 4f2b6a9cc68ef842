// Stand-in for Fabric Loader's FabricLoader.
package net.fabricmc.loader.api;

import com.google.gson.Gson;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.*;

public class FabricLoader {
	private static final FabricLoader INSTANCE = new FabricLoader();

	public static FabricLoader getInstance() { return INSTANCE; }

	public <T> List<T> getEntrypoints(String key, Class<T> type) {
		List<T> entrypoints = new ArrayList<>();
		try {
			for (URL url : Collections.list(getClass().getClassLoader().getResources("fabric.mod.json"))) {
				// A fabric.mod.json without this key makes this throw, where Fabric skips that
				// mod.
				for (String name : new Gson().fromJson(new InputStreamReader(url.openStream()), Mod.class).entrypoints().get(key)) {
					entrypoints.add(type.cast(Class.forName(name).getConstructor().newInstance()));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
		return entrypoints;
	}

	record Mod(Map<String, List<String>> entrypoints) { }
}
