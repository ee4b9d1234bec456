// Stand-in for Forge 47's LivingEquipmentChangeEvent.
package net.minecraftforge.event.entity.living;

import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

public class LivingEquipmentChangeEvent extends Event {
	private final LivingEntity entity;
	private final EquipmentSlot slot;

	/**
	 * The from and to stacks are dropped; Forge returns both.
	 */
	public LivingEquipmentChangeEvent(LivingEntity entity, EquipmentSlot slot, ItemStack from, ItemStack to) {
		this.entity = entity;
		this.slot = slot;
	}

	public LivingEntity getEntity() {
		return entity;
	}

	public EquipmentSlot getSlot() {
		return slot;
	}
}
