/*
 * Epic-rarity card item with no behaviour beyond its properties.
 */
package callarel.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class Lord3RiderCardItem extends Item {
	public Lord3RiderCardItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}
}
