// Stand-in for the base mod kamen_rider_zeztz: its helmet form data; the real one loads JSON, here whoever needs an entry (e.g. a test) puts it in FORM_DATA.
package kamenriderzeztz.procedures;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class HelmetFormLoader {
	// Keys look like "zeztz/impact" (rider folder / form).
	public static final Map<String, FormConfig> FORM_DATA = new ConcurrentHashMap<>();

	public record FormConfig(String color) {
	}
}
