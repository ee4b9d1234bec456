// Stand-in for the base mod kamen_rider_zeztz: its item registry, with only the capsems, the Nox helmet the add-on looks up and the Nox Knight driver its transforms need.
package kamenriderzeztz.init;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public class KamenRiderZeztzModItems {
	public static final DeferredRegister<Item> REGISTRY = DeferredRegister.create(ForgeRegistries.ITEMS, "kamen_rider_zeztz");
	public static final RegistryObject<Item> CUSTOM_CAPSEM = capsem("custom_capsem");
	public static final RegistryObject<Item> DUALMARE_CAPSEM = capsem("dualmare_capsem");
	public static final RegistryObject<Item> NOX_KNIGHT_DRIVER = capsem("nox_knight_driver");

	static {
		for (String name : new String[]{"impact", "transform", "wing", "stream", "machinery", "projection", "recovery", "barrier", "wonder", "gravity", "plasma"})
			capsem(name + "_capsem");
		REGISTRY.register("nox_armor_helmet", () -> new ArmorItem(new ArmorMaterial() {
			public int m_266425_(ArmorItem.Type type) {
				return 100;
			}

			public int m_7366_(ArmorItem.Type type) {
				return 2;
			}

			public int m_6646_() {
				return 9;
			}

			public SoundEvent m_7344_() {
				return SoundEvents.f_271165_;
			}

			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			public String m_6082_() {
				return "nox_armor";
			}

			public float m_6651_() {
				return 0f;
			}

			public float m_6649_() {
				return 0f;
			}
		}, ArmorItem.Type.HELMET, new Item.Properties()));
	}

	private static RegistryObject<Item> capsem(String name) {
		return REGISTRY.register(name, () -> new Item(new Item.Properties().m_41487_(1)));
	}
}
