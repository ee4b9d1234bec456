/*
 * Chooses the silvergun or goldwolf part texture for the worn helmet at the end of each player
 * tick and writes it through one shared writer. The nox helmet is matched on its form tag and the
 * lady helmet on the id tag of the capsem in the driver. The template written is gun or wolf.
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
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.registries.ForgeRegistries;

/*
 * 當頭盔造型為 silvergun 或 goldwolf（或驅動器內為對應的膠囊）時，
 * 將自訂貼圖與渲染方式寫入頭盔的 NBT 數據(extra_detail, custom_tex, custom_template)。
 */

@Mod.EventBusSubscriber
public class NoxWolfandGunRenderProcedure {
	@SubscribeEvent
	public static void onPlayerTick(TickEvent.PlayerTickEvent event) {
		if (event.phase == TickEvent.Phase.END) {
			execute(event, event.player);
		}
	}

	public static void execute(Entity entity) {
		execute(null, entity);
	}

	/**
	 * The helmet is read once here and passed down, so both branches look at the same stack.
	 */
	private static void execute(@Nullable Event event, Entity entity) {
		if (entity == null)
			return;
		ItemStack helmet = (entity instanceof LivingEntity _livEnt ? _livEnt.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_);
		if (helmet.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("kamen_rider_zeztz:nox_armor_helmet"))) {
			// The two file names are shared by both helmets. Only the folder, nox or lady, is
			// added inside each branch.
			applyByForm(helmet, "silvergunpart.png", "goldwolfpart.png");
		} else if (helmet.m_41720_() == ForgeRegistries.ITEMS.getValue(new ResourceLocation("zeztz_extra_capsems:kamen_rider_lady_armor_helmet"))) {
			applyByCapsemId(entity, helmet, "silvergunpart.png", "goldwolfpart.png");
		}
	}

	private static void applyByForm(ItemStack helmet, String gunTex, String wolfTex) {
		if (helmet.m_41619_())
			return;
		String form = helmet.m_41784_().m_128461_("form");
		if (form.equals("silvergun")) {
			writeCustom(helmet, "kamen_rider_zeztz:textures/entities/nox/" + gunTex, "gun");
		} else if (form.equals("goldwolf")) {
			writeCustom(helmet, "kamen_rider_zeztz:textures/entities/nox/" + wolfTex, "wolf");
		}
	}

	private static void applyByCapsemId(Entity entity, ItemStack helmet, String gunTex, String wolfTex) {
		if (helmet.m_41619_())
			return;
		ItemStack capsemInDriver = (entity
				.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsem_in_driver;
		// No capsem, an empty one or air leaves the helmet's tag unchanged.
		if (capsemInDriver == null || capsemInDriver.m_41619_()
				|| capsemInDriver.m_41720_() == Blocks.f_50016_.m_5456_())
			return;
		String id = capsemInDriver.m_41784_().m_128461_("id");
		if (id.equals("silver_gun_capsem")) {
			writeCustom(helmet, "kamen_rider_zeztz:textures/entities/lady/" + gunTex, "gun");
		} else if (id.equals("gold_wolf_capsem")) {
			writeCustom(helmet, "kamen_rider_zeztz:textures/entities/lady/" + wolfTex, "wolf");
		}
	}

	/**
	 * All three keys are overwritten together, so custom_tex and custom_template always come from
	 * the same branch.
	 */
	private static void writeCustom(ItemStack helmet, String tex, String template) {
		CompoundTag nbt = helmet.m_41784_();
		nbt.m_128359_("extra_detail", "custom");
		nbt.m_128359_("custom_tex", tex);
		nbt.m_128359_("custom_template", template);
	}
}
