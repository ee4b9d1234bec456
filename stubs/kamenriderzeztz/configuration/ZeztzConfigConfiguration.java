// Stand-in for the base mod kamen_rider_zeztz: its common config, with only the quick transform switch the add-on reads.
package kamenriderzeztz.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class ZeztzConfigConfiguration {
	public static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec SPEC;
	public static final ForgeConfigSpec.BooleanValue QUICK_TRANSFORM;
	static {
		BUILDER.push("transform");
		QUICK_TRANSFORM = BUILDER.define("quick_transform", false);
		BUILDER.pop();
		SPEC = BUILDER.build();
	}
}
