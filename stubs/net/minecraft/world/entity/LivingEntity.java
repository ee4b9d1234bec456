// Stand-in for Minecraft 1.20.1's LivingEntity: equipment, hands, gliding, and the equipment-change event.
package net.minecraft.world.entity;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.living.LivingEquipmentChangeEvent;

public abstract class LivingEntity extends Entity {
	private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
	private final Map<EquipmentSlot, ItemStack> lastEquipment = new EnumMap<>(EquipmentSlot.class);
	protected boolean fallFlying;

	public LivingEntity(Level level) {
		super(level);
	}

	public ItemStack m_6844_(EquipmentSlot slot) {
		return equipment.getOrDefault(slot, ItemStack.f_41583_);
	}

	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		equipment.put(slot, stack);
	}

	public ItemStack m_21205_() {
		return m_6844_(EquipmentSlot.MAINHAND);
	}

	public ItemStack m_21206_() {
		return m_6844_(EquipmentSlot.OFFHAND);
	}

	public ItemStack m_21120_(InteractionHand hand) {
		return hand == InteractionHand.MAIN_HAND ? m_21205_() : m_21206_();
	}

	public void m_21008_(InteractionHand hand, ItemStack stack) {
		m_8061_(hand == InteractionHand.MAIN_HAND ? EquipmentSlot.MAINHAND : EquipmentSlot.OFFHAND, stack);
	}

	public boolean m_21255_() {
		return fallFlying;
	}

	public InteractionHand m_7655_() {
		// Always the main hand here; Minecraft gives the hand actually in use.
		return InteractionHand.MAIN_HAND;
	}

	@Override
	public void m_8119_() {
		// Each tick compares the worn items with the last tick's and posts a change for each slot.
		for (EquipmentSlot slot : EquipmentSlot.values()) {
			ItemStack from = lastEquipment.getOrDefault(slot, ItemStack.f_41583_);
			ItemStack to = m_6844_(slot);
			// Compares stacks by identity, so an equal but new stack still posts an event;
			// Minecraft compares contents.
			if (from != to && !(from.m_41619_() && to.m_41619_())) {
				lastEquipment.put(slot, to);
				MinecraftForge.EVENT_BUS.post(new LivingEquipmentChangeEvent(this, slot, from, to));
			}
		}
	}
}
