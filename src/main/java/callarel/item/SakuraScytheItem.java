/*
 * Sword whose tier adds an attack damage bonus of 9.
 */
package callarel.item;

public class SakuraScytheItem extends RiderWeaponItem {
	public SakuraScytheItem() {
		super(9f);
	}
}
