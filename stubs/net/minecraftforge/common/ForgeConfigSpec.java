// Stand-in for Forge 47's ForgeConfigSpec: values with defaults and ranges, kept in memory.
package net.minecraftforge.common;

import java.util.LinkedHashMap;
import java.util.Map;

public class ForgeConfigSpec {
	public final Map<String, ConfigValue<?>> values;

	private ForgeConfigSpec(Map<String, ConfigValue<?>> values) {
		this.values = values;
	}

	public static class Builder {
		private final Map<String, ConfigValue<?>> values = new LinkedHashMap<>();
		private String prefix = "";

		/**
		 * Comments are dropped here; Forge writes them into the config file.
		 */
		public Builder comment(String... comment) {
			return this;
		}

		public Builder push(String path) {
			prefix = prefix + path + ".";
			return this;
		}

		/**
		 * With no path pushed this leaves the prefix empty, where Forge throws.
		 */
		public Builder pop() {
			prefix = prefix.substring(0, prefix.lastIndexOf('.', prefix.length() - 2) + 1);
			return this;
		}

		public BooleanValue define(String path, boolean value) {
			BooleanValue v = new BooleanValue(value);
			values.put(prefix + path, v);
			return v;
		}

		public IntValue defineInRange(String path, int value, int min, int max) {
			IntValue v = new IntValue(value, min, max);
			values.put(prefix + path, v);
			return v;
		}

		public ForgeConfigSpec build() {
			return new ForgeConfigSpec(values);
		}
	}

	public static class ConfigValue<T> {
		protected T value;

		ConfigValue(T value) {
			this.value = value;
		}

		public T get() {
			return value;
		}

		public void set(T value) {
			this.value = value;
		}
	}

	public static class BooleanValue extends ConfigValue<Boolean> {
		BooleanValue(boolean value) {
			super(value);
		}
	}

	public static class IntValue extends ConfigValue<Integer> {
		private final int min, max;

		IntValue(int value, int min, int max) {
			super(value);
			this.min = min;
			this.max = max;
		}

		@Override
		public void set(Integer value) {
			if (value < min || value > max)
				throw new IllegalArgumentException(value + " is out of range " + min + ".." + max);
			super.set(value);
		}
	}
}
