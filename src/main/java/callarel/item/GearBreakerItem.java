/*
 * Sword whose tier adds an attack damage bonus of 7.
 */
package callarel.item;

public class GearBreakerItem extends RiderWeaponItem {
	public GearBreakerItem() {
		super(7f);
	}
}
