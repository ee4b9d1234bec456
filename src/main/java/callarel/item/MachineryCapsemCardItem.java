/*
 * Epic-rarity card item; it adds no behaviour beyond its constructor's properties.
 */
package callarel.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class MachineryCapsemCardItem extends Item {
	public MachineryCapsemCardItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}
}
