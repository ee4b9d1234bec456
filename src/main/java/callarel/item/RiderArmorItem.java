package callarel.item;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;

/**
 * The other riders' armour sets differ only in their material's name, durability multiplier, defence
 * by slot index and toughness.
 */
public abstract class RiderArmorItem extends ArmorItem {
	/**
	 * Both durability and defence are indexed by the slot index, from boots 0 to helmet 3, so
	 * defense needs four entries.
	 */
	public RiderArmorItem(String name, int durability, int[] defense, float toughness, ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type t) {
				// For example, the helmet at index 3 with a multiplier of 40 gets 11*40=440; the
				// boots at index 0 get 13*40=520.
				return new int[]{13, 15, 16, 11}[t.m_266308_().m_20749_()] * durability;
			}

			@Override
			public int m_7366_(ArmorItem.Type t) {
				return defense[t.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_271165_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			@Override
			public String m_6082_() {
				return name;
			}

			@Override
			public float m_6651_() {
				return toughness;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
	}

	@Override
	public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String s) {
		// Every layer is drawn by the rider's own model, so the armour texture is blank.
		return "kamen_rider_zeztz:textures/entities/blank.png";
	}
}
