// Stand-in for Forge 47's IForgeItem: the item hooks the add-on overrides.
package net.minecraftforge.common.extensions;

import java.util.function.Consumer;

import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;

public interface IForgeItem {
	default String getArmorTexture(ItemStack stack, Entity entity, EquipmentSlot slot, String type) {
		return null;
	}

	default void initializeClient(Consumer<IClientItemExtensions> consumer) {
	}

	default boolean canElytraFly(ItemStack stack, LivingEntity entity) {
		return false;
	}

	default boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
		return false;
	}
}
