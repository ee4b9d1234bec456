// Stand-in for Minecraft 1.20.1's ItemStack: item, count, tag, damage and enchantments.
package net.minecraft.world.item;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public final class ItemStack {
	public static final ItemStack f_41583_ = new ItemStack((ItemLike) null);

	private final Item item;
	private int count;
	private int damage;
	private CompoundTag tag;
	private Component hoverName;
	public final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>();

	public ItemStack(ItemLike item) {
		this(item, 1);
	}

	public ItemStack(ItemLike item, int count) {
		this.item = item == null ? null : item.m_5456_();
		this.count = count;
	}

	public boolean m_41619_() {
		return this == f_41583_ || item == null || item == Blocks.f_50016_.m_5456_() || count <= 0;
	}

	public Item m_41720_() {
		return m_41619_() ? Blocks.f_50016_.m_5456_() : item;
	}

	public int m_41613_() {
		return m_41619_() ? 0 : count;
	}

	public void m_41764_(int count) {
		this.count = count;
	}

	public CompoundTag m_41783_() {
		return tag;
	}

	public CompoundTag m_41784_() {
		// The shared empty stack never keeps a tag.
		if (this == f_41583_)
			return new CompoundTag();
		if (tag == null)
			tag = new CompoundTag();
		return tag;
	}

	public ItemStack m_41777_() {
		if (m_41619_())
			return f_41583_;
		ItemStack copy = new ItemStack(item, count);
		copy.damage = damage;
		copy.tag = tag == null ? null : tag.m_6426_();
		copy.hoverName = hoverName;
		copy.enchantments.putAll(enchantments);
		return copy;
	}

	public int m_41773_() {
		return damage;
	}

	/**
	 * Damage stays in a field, not in the tag's Damage entry as in Minecraft.
	 */
	public void m_41721_(int damage) {
		if (this != f_41583_)
			this.damage = Math.max(0, damage);
	}

	/**
	 * Enchantments sit in a map, not in the tag as in Minecraft.
	 */
	public void m_41663_(Enchantment enchantment, int level) {
		if (this != f_41583_)
			enchantments.put(enchantment, level);
	}

	public Component m_41786_() {
		// Block items also get an item. key here, unlike Minecraft's block keys.
		return hoverName != null ? hoverName : Component.m_237115_("item." + ForgeRegistries.ITEMS.getKey(m_41720_()).toString().replace(':', '.'));
	}

	public ItemStack m_41714_(Component name) {
		hoverName = name;
		return this;
	}

	public void m_41666_(Level level, Entity entity, int slot, boolean selected) {
		if (!m_41619_())
			item.m_6883_(this, level, entity, slot, selected);
	}

	@Override
	public String toString() {
		return m_41613_() + " " + ForgeRegistries.ITEMS.getKey(m_41720_()) + (tag == null ? "" : " " + tag);
	}
}
