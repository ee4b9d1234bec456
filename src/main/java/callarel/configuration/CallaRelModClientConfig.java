/*
 * Builds the client config spec with one integer, knightVariant, which defaults to 0 and is
 * limited to 0 or 1; SPEC is built only after that value is defined.
 */
package callarel.configuration;

import net.minecraftforge.common.ForgeConfigSpec;

public class CallaRelModClientConfig {
	private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();
	public static final ForgeConfigSpec.IntValue KNIGHT_VARIANT = BUILDER.comment("0 = the capsem's own form, 1 = knight_code").defineInRange("knightVariant", 0, 0, 1);
	public static final ForgeConfigSpec SPEC = BUILDER.build();
}
