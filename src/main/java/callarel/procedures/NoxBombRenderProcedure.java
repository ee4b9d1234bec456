/*
 * At the end of each player tick, writes a custom part texture into the worn helmet's tag for the
 * bomb and crow looks, using skin as the template. On the nox helmet, the choice follows the
 * helmet's own form tag. On the lady helmet, it follows the id tag of the capsem in the driver.
 * Any other helmet is left untouched.
 */
package callarel.procedures;

import javax.annotation.Nullable;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

@Mod.EventBusSubscriber
public class NoxBombRenderProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		// Only the END phase is handled, so the tag is written once per player tick.
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		// The helmet is compared to whatever item the registry returns for that name.
		if ((entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == (ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_zeztz:nox_armor_helmet")))) {
			if ((entity instanceof LivingEntity _livEnt7 ? _livEnt7.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41784_().m_128461_("form").equals("bomb")) {
				ItemStack _stack = (entity instanceof LivingEntity _livEnt9 ? _livEnt9.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				// An empty stack is skipped so no tag is created on it.
				if (!_stack.m_41619_()) {
					CompoundTag _nbt = _stack.m_41784_();
					_nbt.m_128359_("extra_detail", "custom");
					_nbt.m_128359_("custom_tex", "kamen_rider_zeztz:textures/entities/nox/bombpart.png");
					_nbt.m_128359_("custom_template", "skin");
				}
			}
			// This is a separate check rather than an else-if, but a single form string can only
			// match one of bomb or crow.
			if ((entity instanceof LivingEntity _livEnt14 ? _livEnt14.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
					.m_41784_().m_128461_("form").equals("crow")) {
				ItemStack _stack = (entity instanceof LivingEntity _livEnt16 ? _livEnt16.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				if (!_stack.m_41619_()) {
					CompoundTag _nbt = _stack.m_41784_();
					_nbt.m_128359_("extra_detail", "custom");
					_nbt.m_128359_("custom_tex", "kamen_rider_zeztz:textures/entities/nox/crowpart.png");
					_nbt.m_128359_("custom_template", "skin");
				}
			}
		} else if ((entity instanceof LivingEntity _livEnt21 ? _livEnt21.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_)
				.m_41720_() == (ForgeRegistries.ITEMS
						.getValue(new ResourceLocation("zeztz_extra_capsems:kamen_rider_lady_armor_helmet")))) {
			// The lady helmet reads the capsem's id tag, not its registry name, so a capsem
			// without that tag matches neither branch.
			if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver.m_41784_()
							.m_128461_("id").equals("bomb_capsem")) {
				ItemStack _stack = (entity instanceof LivingEntity _livEnt28 ? _livEnt28.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				if (!_stack.m_41619_()) {
					CompoundTag _nbt = _stack.m_41784_();
					_nbt.m_128359_("extra_detail", "custom");
					// The lady textures live under entities/lady, while the same part names for
					// nox live under entities/nox.
					_nbt.m_128359_("custom_tex", "kamen_rider_zeztz:textures/entities/lady/bombpart.png");
					_nbt.m_128359_("custom_template", "skin");
				}
			}
			if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
					.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver.m_41784_()
							.m_128461_("id").equals("crow_capsem")) {
				ItemStack _stack = (entity instanceof LivingEntity _livEnt35 ? _livEnt35.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
				if (!_stack.m_41619_()) {
					CompoundTag _nbt = _stack.m_41784_();
					_nbt.m_128359_("extra_detail", "custom");
					_nbt.m_128359_("custom_tex", "kamen_rider_zeztz:textures/entities/lady/crowpart.png");
					_nbt.m_128359_("custom_template", "skin");
				}
			}
		}
	}
}
