// Stand-in for Forge 1.20.1's IClientItemExtensions: an item's client hooks, here the armour model; found once per item via initializeClient.
package net.minecraftforge.client.extensions.common;

import net.minecraft.client.model.HumanoidModel;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public interface IClientItemExtensions {
	IClientItemExtensions DEFAULT = new IClientItemExtensions() {
	};
	Map<Item, IClientItemExtensions> BY_ITEM = new ConcurrentHashMap<>();

	static IClientItemExtensions of(ItemStack stack) {
		return BY_ITEM.computeIfAbsent(stack.m_41720_(), item -> {
			IClientItemExtensions[] found = {DEFAULT};
			item.initializeClient(extensions -> found[0] = extensions);
			return found[0];
		});
	}

	default HumanoidModel<?> getHumanoidArmorModel(LivingEntity entity, ItemStack stack, EquipmentSlot slot, HumanoidModel<?> original) {
		return original;
	}
}
