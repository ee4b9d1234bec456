/*
 * Sword whose tier adds an attack damage bonus of 8.
 */
package callarel.item;

public class BreakamZeztzerSwordItem extends RiderWeaponItem {
	public BreakamZeztzerSwordItem() {
		super(8f);
	}
}
