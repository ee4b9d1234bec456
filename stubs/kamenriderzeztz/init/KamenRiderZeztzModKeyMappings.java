// Stand-in for the base mod kamen_rider_zeztz: its key mappings, with only the ability key the add-on matches.
package kamenriderzeztz.init;

import net.minecraft.client.KeyMapping;

public class KamenRiderZeztzModKeyMappings {
	public static final KeyMapping ZEZTZ_ABILITY_KEY = new KeyMapping("key.kamen_rider_zeztz.zeztz_ability_key", 86, "key.categories.kamen_rider_zeztz");
}
