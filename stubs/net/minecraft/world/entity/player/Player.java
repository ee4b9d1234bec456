// Stand-in for Minecraft 1.20.1's Player with Forge's display-name hooks: inventory, chat shown, ticking.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;

public abstract class Player extends LivingEntity {
	private final Inventory inventory = new Inventory(this);
	private final String name;
	private Component displayname;
	public final List<Component> chat = new ArrayList<>();

	public Player(Level level, String name) {
		super(level);
		this.name = name;
	}

	public Inventory m_150109_() {
		return inventory;
	}

	@Override
	public ItemStack m_6844_(EquipmentSlot slot) {
		return switch (slot.m_20743_()) {
			case HAND -> slot == EquipmentSlot.MAINHAND ? inventory.m_36056_() : inventory.f_35976_.get(0);
			case ARMOR -> inventory.f_35975_.get(slot.m_20749_());
		};
	}

	@Override
	public void m_8061_(EquipmentSlot slot, ItemStack stack) {
		switch (slot.m_20743_()) {
			case HAND -> (slot == EquipmentSlot.MAINHAND ? inventory.f_35974_ : inventory.f_35976_).set(slot == EquipmentSlot.MAINHAND ? inventory.f_35977_ : 0, stack);
			case ARMOR -> inventory.f_35975_.set(slot.m_20749_(), stack);
		}
	}

	@Override
	public Iterable<ItemStack> m_6168_() {
		return inventory.f_35975_;
	}

	@Override
	public Component m_7755_() {
		return Component.m_237113_(name);
	}

	@Override
	public Component m_5446_() {
		if (displayname == null)
			refreshDisplayName();
		return displayname;
	}

	public void refreshDisplayName() {
		PlayerEvent.NameFormat event = new PlayerEvent.NameFormat(this, m_7755_());
		MinecraftForge.EVENT_BUS.post(event);
		displayname = event.getDisplayname();
	}

	/**
	 * Stores every message in chat and ignores actionBar; a Minecraft server player sends
	 * action-bar text to the bar instead.
	 */
	public void m_5661_(Component message, boolean actionBar) {
		chat.add(message);
	}

	public void m_36320_() {
		fallFlying = true;
	}

	public void m_36321_() {
		fallFlying = false;
	}

	@Override
	public void m_8119_() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.START, this));
		super.m_8119_();
		inventory.m_36068_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.PlayerTickEvent(TickEvent.Phase.END, this));
	}
}
