/*
 * Card item with no behaviour of its own, built with EPIC rarity and a property value of 1.
 */
package callarel.item;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.Rarity;

public class WonderCapsemCardItem extends Item {
	public WonderCapsemCardItem() {
		super(new Item.Properties().m_41487_(1).m_41497_(Rarity.EPIC));
	}
}
