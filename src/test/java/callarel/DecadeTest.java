/*
 * Tests the add-on's Decade behaviour end to end through a test host: right-clicking capsem cards
 * with the Decadriver in the base mod's driver slot, the helmet tick, the elytra grace, the armour
 * figures, rendering and the ability key. load runs once: it writes test textures into a temporary
 * resource pack and swaps in counting meshes for two model layers. clear empties the server
 * level's recorded sounds and game events before each test. The tests share the loaded client and
 * server level, so each joins a player under its own name.
 */
package callarel;

import static org.junit.jupiter.api.Assertions.*;

import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;

import java.awt.image.BufferedImage;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import kamenriderzeztz.client.model.Modelzeztz;
import kamenriderzeztz.network.KamenRiderZeztzModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.CubeDeformation;
import net.minecraft.client.model.geom.builders.CubeListBuilder;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.model.geom.builders.MeshDefinition;
import net.minecraft.client.model.geom.builders.PartDefinition;
import net.minecraft.client.model.geom.builders.PartPose;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.LivingEntityRenderer;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PathPackResources;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.InputEvent;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import callarel.client.model.Modelskin;

class DecadeTest {
	/**
	 * BASE matches what draw reports for a translucent layer drawn from the Decade texture folder:
	 * the render-type name, then the texture.
	 */
	static final String M = "zeztz_extra_capsems:", TEX = "kamen_rider_zeztz:textures/entities/decade/", BASE = "entity_translucent " + TEX;
	/**
	 * Ordered by armour slot index, so PIECES[i] is the piece armourFigures expects at index i,
	 * and put(p, 3, ...) targets the helmet.
	 */
	static final String[] PIECES = {"boots", "leggings", "chestplate", "helmet"};
	/**
	 * Counts each call to a marked mesh's root accessor, which happens on every bake. The set-up
	 * loop's own six calls per layer also land here, so tests clear the map just before the draw
	 * they measure.
	 */
	static final Map<ModelLayerLocation, Integer> bakes = new HashMap<>();
	static Level server;
	/**
	 * Static, so one directory serves the whole class and load can write the pack before any test
	 * runs.
	 */
	@TempDir
	static Path res;

	@BeforeAll
	static void load() throws Exception {
		server = TestHost.load(Dist.CLIENT).m_129783_();
		// In glowa only the first pixel has alpha 0xFE, and the dark-light check expects just that
		// pixel in the generated glow image. noglow has no 0xFE pixel and never gets a glow layer.
		// ely_elyra is the elytra layer texture for the form ely.
		png("glowa", 0xFE3366CC, 0xFF112233);
		png("noglow", 0xFF3366CC, 0x80112233);
		png("ely_elyra", 0xFF000000);
		// Added after the PNGs are written, so the pack finds them.
		Minecraft.m_91087_().m_91098_().addPack(new PathPackResources("test", res));
		// marker layers count the bakes of each model
		for (ModelLayerLocation layer : List.of(Modelzeztz.LAYER_LOCATION, Modelskin.LAYER_LOCATION)) {
			// Empty six-part meshes stand in for the Modelzeztz and Modelskin layers; only how
			// often they are baked matters, not their geometry.
			MeshDefinition mesh = new MeshDefinition() {
				@Override
				public PartDefinition m_171576_() {
					bakes.merge(layer, 1, Integer::sum);
					return super.m_171576_();
				}
			};
			// All six names are added because Modelsakura's constructor fetches each part by name.
			for (String part : List.of("Head", "Body", "RightArm", "LeftArm", "RightLeg", "LeftLeg"))
				mesh.m_171576_().m_171599_(part, CubeListBuilder.m_171558_(), PartPose.f_171404_);
			ModLoader.LAYER_DEFINITIONS.put(layer, LayerDefinition.m_171565_(mesh, 64, 64));
		}
		// Rebakes the entity models from the swapped definitions, so it must come after the puts.
		Minecraft.m_91087_().setEntityModels(ModLoader.LAYER_DEFINITIONS);
	}

	@BeforeEach
	void clear() {
		// The level's recorded sounds and game events outlive a test, so they are emptied before
		// each one.
		server.sounds.clear();
		server.gameEvents.clear();
	}

	/**
	 * Writes a one-row image, one pixel per colour, into the texture folder that TEX names inside
	 * the temporary pack.
	 */
	static void png(String name, int... argb) throws Exception {
		BufferedImage img = new BufferedImage(argb.length, 1, BufferedImage.TYPE_INT_ARGB);
		for (int x = 0; x < argb.length; x++)
			img.setRGB(x, 0, argb[x]);
		Path file = res.resolve("assets/kamen_rider_zeztz/textures/entities/decade/" + name + ".png");
		Files.createDirectories(file.getParent());
		ImageIO.write(img, "png", file.toFile());
	}

	static PlayerVariables v(Player p) {
		return TestHost.vars(p);
	}

	static CompoundTag helm(Player p) {
		return p.m_6844_(EquipmentSlot.HEAD).m_41784_();
	}

	/**
	 * Fills the given index of f_35975_ and returns that same stack, so tests can check identity
	 * with assertSame or edit its tag.
	 */
	static ItemStack put(Player p, int slot, String id) {
		ItemStack stack = TestHost.stack(M + id);
		p.m_150109_().f_35975_.set(slot, stack);
		return stack;
	}

	static List<String> sounds() {
		return server.sounds.stream().map(s -> s.sound().toString()).toList();
	}

	/**
	 * Joins a player, gives it the Decadriver and right-clicks the card, which leaves it
	 * transformed into that card's form.
	 */
	static ServerPlayer rider(String name, String card) {
		ServerPlayer p = TestHost.join(name);
		v(p).zeztz_driver = TestHost.stack(M + "decadriver");
		TestHost.rightClick(p, M + card);
		return p;
	}

	/**
	 * Joins through the host but returns the client's local player, for client-side rendering and
	 * key handling.
	 */
	static LocalPlayer client(String name) {
		TestHost.join(name);
		return Minecraft.m_91087_().f_91074_;
	}

	static LivingEntityRenderer<Player, PlayerModel<Player>> renderer() {
		return new LivingEntityRenderer<>(new PlayerModel<Player>(
				LayerDefinition.m_171565_(PlayerModel.m_170825_(CubeDeformation.f_171458_, false), 64, 64).m_171564_(), false));
	}

	// the add-on's render types, without the host's blank texture
	static List<String> draw(LivingEntityRenderer<Player, PlayerModel<Player>> r, Player p) {
		// Forgets render types requested by earlier draws, then renders once with packed light
		// 0xF000F0.
		MultiBufferSource.BufferSource b = Minecraft.m_91087_().m_91269_().m_110104_();
		b.requested.clear();
		r.m_7392_(p, 0, 0, new PoseStack(), b, 0xF000F0);
		// Drops the host's blank armour texture and repeated entries, keeping the order in which
		// types were first requested.
		return b.requested.stream().filter(t -> !t.texture().m_135815_().endsWith("blank.png"))
				.map(t -> t.name() + " " + t.texture()).distinct().toList();
	}

	@Test
	void cardTransformAndRejects() {
		ServerPlayer p = TestHost.join("t1");
		p.m_6034_(5, 64, 7);
		ItemStack head = put(p, 3, "yezz_helmet"), feet = put(p, 0, "yezz_boots");
		String wing = M + "wing_capsem_card";
		// No driver yet, so the card click changes nothing.
		TestHost.rightClick(p, wing);
		v(p).zeztz_driver = TestHost.stack(M + "decadriver");
		// With the driver set, an off-hand event on its own still changes nothing.
		MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(p, InteractionHand.OFF_HAND));
		assertSame(head, p.m_6844_(EquipmentSlot.HEAD));
		// Clicking with the Decadriver itself neither transforms the player nor plays a sound.
		TestHost.rightClick(p, M + "decadriver");
		assertSame(head, p.m_6844_(EquipmentSlot.HEAD));
		assertFalse(v(p).zeztz_transform);
		assertTrue(sounds().isEmpty());

		// With the driver in place, the card click now transforms.
		TestHost.rightClick(p, wing);
		assertEquals(List.of("kamen_rider_zeztz:wing_henshin"), sounds());
		// The sound is placed at the block the player was moved to.
		assertEquals(BlockPos.m_274561_(5, 64, 7), server.sounds.get(0).pos());
		// The worn Yezz pieces are saved by slot index, helmet in slot3 and boots in slot0, while
		// the two empty slots stay empty.
		assertSame(head, v(p).slot3);
		assertSame(feet, v(p).slot0);
		assertTrue(v(p).slot2.m_41619_() && v(p).slot1.m_41619_());
		// Every armour slot now holds the Decade piece for its index, with both checked
		// enchantments at level 10.
		for (int i = 0; i < 4; i++) {
			ItemStack s = p.m_150109_().f_35975_.get(i);
			assertEquals(TestHost.item(M + "kamen_rider_decade_" + PIECES[i]), s.m_41720_());
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44975_, s));
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44963_, s));
		}
		CompoundTag t = helm(p);
		assertEquals("wing", t.m_128461_("form"));
		assertEquals("zeztz", t.m_128461_("model"));
		// booster and zeroider are written as false, not left absent.
		assertTrue(t.m_128441_("booster") && !t.m_128471_("booster") && t.m_128441_("zeroider") && !t.m_128471_("zeroider"));
		assertEquals(TestHost.item(wing), v(p).capsem_in_driver.m_41720_());
		// The card leaves the hand and sits in capsem_in_driver.
		assertTrue(p.m_21205_().m_41619_());
		assertTrue(v(p).zeztz_transform);
	}

	@Test
	void cardSwap() {
		ServerPlayer p = rider("t2", "plasma_capsem_card");
		Item plasma = TestHost.item(M + "plasma_capsem_card");
		// Drops the transformation sound, so only the swaps below are counted.
		server.sounds.clear();
		// Damage 7 on every armour piece, 4 button presses and a count of 3 on the driver's card,
		// so the assertions can show the swap resetting or replacing each.
		p.m_150109_().f_35975_.forEach(s -> s.m_41721_(7));
		v(p).buttonpresstotal = 4;
		v(p).capsem_in_driver.m_41764_(3);
		TestHost.rightClick(p, M + "booster_capsem_card");
		assertEquals("plasma_booster", helm(p).m_128461_("form"));
		assertTrue(helm(p).m_128471_("booster"));
		assertEquals(TestHost.item(M + "booster_capsem_card"), v(p).capsem_in_driver.m_41720_());
		assertTrue(p.m_21205_().m_41619_());
		// Exactly one plasma stack comes back, with m_41613_ 1 rather than the 3 set above.
		assertEquals(List.of(1), p.m_150109_().f_35974_.stream().filter(s -> s.m_41720_() == plasma).map(ItemStack::m_41613_).toList());
		p.m_150109_().f_35975_.forEach(s -> assertEquals(0, s.m_41773_()));
		assertEquals(0, v(p).buttonpresstotal);

		TestHost.rightClick(p, M + "decade_capsem_card");
		assertEquals("decade", helm(p).m_128461_("form"));
		assertEquals("skin", helm(p).m_128461_("model"));
		assertFalse(helm(p).m_128471_("booster"));
		// One sound per swap, in order.
		assertEquals(List.of("kamen_rider_zeztz:booster_transform", M + "decade_transform"), sounds());
		// booster outside plasma keeps form
		TestHost.rightClick(p, M + "booster_capsem_card");
		assertEquals("decade", helm(p).m_128461_("form"));
		assertTrue(helm(p).m_128471_("booster"));
		// transformed without the Decade helmet
		put(p, 3, "yezz_helmet");
		TestHost.rightClick(p, M + "plasma_capsem_card");
		// Without the Decade helmet the plasma card stays in hand and no sound is added; the three
		// are the two above plus the booster click in the decade form.
		assertEquals(plasma, p.m_21205_().m_41720_());
		assertEquals(3, sounds().size());
	}

	@Test
	void helmetTick() {
		ServerPlayer p = rider("t3", "wing_capsem_card");
		ItemStack chest = p.m_6844_(EquipmentSlot.CHEST), loose = TestHost.stack(M + "kamen_rider_decade_helmet");
		// A second Decade helmet, loose in inventory slot 5 and not worn.
		p.m_150109_().f_35974_.set(5, loose);
		v(p).zeztz_driver.m_41784_().m_128379_("extra", true);
		v(p).zeztz_driver.m_41784_().m_128359_("extrapng", "a:b.png");
		// One tick copies extra and extrapng onto the worn helmet and, because the form is wing,
		// sets elytramode on the chest.
		TestHost.tick(1);
		assertTrue(helm(p).m_128471_("extra"));
		assertEquals("a:b.png", helm(p).m_128461_("extrapng"));
		assertTrue(chest.m_41784_().m_128471_("elytramode"));
		// The loose copy gets no tag at all.
		assertNull(loose.m_41783_());

		v(p).zeztz_driver.m_41784_().m_128379_("extra", false);
		TestHost.rightClick(p, M + "plasma_capsem_card");
		TestHost.tick(1);
		// extra follows the driver back to false, and because plasma is not wing, elytramode
		// drops.
		assertFalse(helm(p).m_128471_("extra"));
		assertFalse(chest.m_41784_().m_128471_("elytramode"));
		v(p).capsemstatssave = TestHost.stack(M + "plasma_capsem_card");
		v(p).capsemstatssave.m_41784_().m_128379_("abilitytoglide", true);
		// abilitytoglide in the saved stats restores elytramode outside the wing form.
		TestHost.tick(1);
		assertTrue(chest.m_41784_().m_128471_("elytramode"));
	}

	@Test
	void glidingGraceAndFlightTick() {
		ServerPlayer p = rider("t4", "wing_capsem_card");
		TestHost.tick(1);
		ItemStack chest = p.m_6844_(EquipmentSlot.CHEST);
		Item item = chest.m_41720_();
		p.m_36320_();
		// In wing form with elytramode set, and after m_36320_, gliding is allowed.
		assertTrue(item.canElytraFly(chest, p));
		TestHost.rightClick(p, M + "plasma_capsem_card");
		TestHost.tick(1);
		// Leaving wing clears elytramode, yet canElytraFly still answers true for 60 calls and
		// false on the 61st, so the grace is counted per call.
		for (int i = 0; i < 60; i++)
			assertTrue(item.canElytraFly(chest, p), "call " + i);
		assertFalse(item.canElytraFly(chest, p));
		// landing drops the grace, in the check and on the server tick
		for (boolean byTick : new boolean[]{false, true}) {
			// Each round first restores gliding through elytramode, then clears the flag and calls
			// m_36321_; the byTick round also ticks and calls m_36320_ again, and neither round
			// leaves any grace.
			chest.m_41784_().m_128379_("elytramode", true);
			assertTrue(item.canElytraFly(chest, p));
			chest.m_41784_().m_128379_("elytramode", false);
			p.m_36321_();
			if (byTick) {
				TestHost.tick(1);
				p.m_36320_();
			}
			assertFalse(item.canElytraFly(chest, p), "byTick " + byTick);
			p.m_36320_();
		}
		LocalPlayer local = Minecraft.m_91087_().f_91074_;
		// elytraFlightTick returns true on both sides, but only the server level records a game
		// event, exactly one.
		assertTrue(item.elytraFlightTick(chest, p, 1));
		assertTrue(item.elytraFlightTick(chest, local, 1));
		assertEquals(List.of(GameEvent.f_223705_), server.gameEvents);
		assertTrue(local.m_9236_().gameEvents.isEmpty());
	}

	@Test
	void armourFigures() {
		// Durability factors by slot index as RiderArmorItem applies them, and the Decade defence
		// per slot; with multiplier 999 the helmet, at index 3, needs 11 × 999 = 10989.
		int[] durability = {13, 15, 16, 11}, defence = {2, 5, 6, 2};
		for (int i = 0; i < 4; i++) {
			ArmorItem a = (ArmorItem) TestHost.item(M + "kamen_rider_decade_" + PIECES[i]);
			assertEquals(i, a.m_40402_().m_20749_());
			assertEquals(durability[i] * 999, a.m_41462_());
			assertEquals(defence[i], a.m_40404_());
			assertEquals(9, a.m_40401_().m_6646_());
			assertEquals("kamen_rider_decade", a.m_40401_().m_6082_());
			assertEquals("kamen_rider_zeztz:textures/entities/blank.png", a.getArmorTexture(new ItemStack(a), null, a.m_40402_(), null));
		}
	}

	@Test
	void renderHidesPartsAndPicksModelByHelmetTag() {
		LocalPlayer p = client("r1");
		// A first draw with a non-Decade helmet leaves all twelve player-model parts with
		// f_104207_ set.
		put(p, 3, "yezz_helmet");
		var r = renderer();
		draw(r, p);
		PlayerModel<Player> m = r.m_7200_();
		var parts = List.of(m.f_102808_, m.f_102809_, m.f_102810_, m.f_103378_, m.f_102811_, m.f_103375_, m.f_102812_, m.f_103374_,
				m.f_102813_, m.f_103377_, m.f_102814_, m.f_103376_);
		assertTrue(parts.stream().allMatch(part -> part.f_104207_));
		ItemStack h = put(p, 3, "kamen_rider_decade_helmet");
		put(p, 2, "kamen_rider_decade_chestplate");
		bakes.clear();
		draw(r, p);
		// With the Decade helmet and chestplate worn, every part has f_104207_ cleared, and one
		// draw makes four Modelzeztz bakes.
		assertTrue(parts.stream().noneMatch(part -> part.f_104207_));
		assertEquals(Map.of(Modelzeztz.LAYER_LOCATION, 4), bakes);
		// The model tag skin moves two of the four bakes to Modelskin; an unknown name falls back
		// to four Modelzeztz bakes.
		h.m_41784_().m_128359_("model", "skin");
		bakes.clear();
		draw(r, p);
		assertEquals(Map.of(Modelzeztz.LAYER_LOCATION, 2, Modelskin.LAYER_LOCATION, 2), bakes);
		h.m_41784_().m_128359_("model", "unknown");
		bakes.clear();
		draw(r, p);
		assertEquals(Map.of(Modelzeztz.LAYER_LOCATION, 4), bakes);
		// Going back to a non-Decade helmet sets f_104207_ on every part again.
		put(p, 3, "yezz_helmet");
		draw(r, p);
		assertTrue(parts.stream().allMatch(part -> part.f_104207_));
	}

	@Test
	void renderBaseTextureAndGlow() {
		LocalPlayer p = client("r2");
		Level l = p.m_9236_();
		var r = renderer();
		ItemStack h = put(p, 3, "kamen_rider_decade_helmet");
		// With no form tag yet, the base texture is decade.png.
		assertEquals(List.of(BASE + "decade.png"), draw(r, p));
		h.m_41784_().m_128359_("form", "glowa");
		assertEquals(List.of(BASE + "glowa.png"), draw(r, p));
		// Block light 0 with sky light 9 is still too bright for a glow layer.
		l.setBrightness(LightLayer.BLOCK, 0);
		l.setBrightness(LightLayer.SKY, 9);
		assertEquals(List.of(BASE + "glowa.png"), draw(r, p));
		l.setBrightness(LightLayer.SKY, 8);
		// Block light 8 with sky light 8 adds a second layer, an eyes layer on a dynamic texture.
		l.setBrightness(LightLayer.BLOCK, 8);
		List<String> dark = draw(r, p);
		assertEquals(2, dark.size());
		assertTrue(dark.get(1).startsWith("eyes minecraft:dynamic/"));
		// substring(5) drops the eyes prefix to leave the texture id.
		NativeImage glow = Minecraft.m_91087_().m_91097_().m_118506_(new ResourceLocation(dark.get(1).substring(5))).m_117991_();
		// The 0xFE pixel comes back with full alpha and its red, green and blue bytes in reverse
		// order; the opaque pixel is cleared.
		assertEquals(0xFFCC6633, glow.m_84985_(0, 0));
		assertEquals(0, glow.m_84985_(1, 0));
		l.setBrightness(LightLayer.SKY, 15);
		l.setBrightness(LightLayer.BLOCK, 15);
		// At full light, a day time of 42000 on its own gives the same two layers as the dark
		// case.
		l.m_8615_(24000 + 18000);
		assertEquals(dark, draw(r, p));
		// Light and time are unchanged, so noglow's single layer shows that a texture with no 0xFE
		// pixel gets no glow.
		h.m_41784_().m_128359_("form", "noglow");
		assertEquals(List.of(BASE + "noglow.png"), draw(r, p));
	}

	@Test
	void renderElytraAndTagLayers() {
		LocalPlayer p = client("r3");
		var r = renderer();
		ItemStack h = put(p, 3, "kamen_rider_decade_helmet"), c = put(p, 2, "kamen_rider_decade_chestplate");
		h.m_41784_().m_128359_("form", "ely");
		assertEquals(List.of(BASE + "ely.png"), draw(r, p));
		// elytramode on the chest adds the layer named after the form with _elyra appended.
		c.m_41784_().m_128379_("elytramode", true);
		assertEquals(List.of(BASE + "ely.png", BASE + "ely_elyra.png"), draw(r, p));
		c.m_41784_().m_128379_("elytramode", false);
		// With the flag off, m_36320_ alone keeps the elytra layer drawn.
		p.m_36320_();
		assertEquals(List.of(BASE + "ely.png", BASE + "ely_elyra.png"), draw(r, p));
		// The pack has no ely2_elyra.png, and no elytra layer is drawn for ely2.
		h.m_41784_().m_128359_("form", "ely2");
		assertEquals(List.of(BASE + "ely2.png"), draw(r, p));
		p.m_36321_();
		// Each true flag adds its own layer after the base in the order booster, zeroider, gold as
		// decade_driver_gold, and then extrapng as given.
		for (String tag : List.of("booster", "zeroider", "gold"))
			h.m_41784_().m_128379_(tag, true);
		h.m_41784_().m_128359_("extrapng", "a:textures/x.png");
		assertEquals(List.of(BASE + "ely2.png", BASE + "booster.png", BASE + "zeroider.png", BASE + "decade_driver_gold.png",
				"entity_translucent a:textures/x.png"), draw(r, p));
		// The skin model drops the zeroider layer and keeps the others.
		h.m_41784_().m_128359_("model", "skin");
		assertEquals(List.of(BASE + "ely2.png", BASE + "booster.png", BASE + "decade_driver_gold.png", "entity_translucent a:textures/x.png"),
				draw(r, p));
		// An extrapng with capital letters and no namespace is not drawn.
		h.m_41784_().m_128359_("extrapng", "Textures/X.png");
		assertEquals(List.of(BASE + "ely2.png", BASE + "booster.png", BASE + "decade_driver_gold.png"), draw(r, p));
	}

	/**
	 * Posts one key press event; only the modifier bits change between calls.
	 */
	static void key(int modifiers) {
		MinecraftForge.EVENT_BUS.post(new InputEvent.Key(86, 0, 1, modifiers));
	}

	@Test
	void abilityKeyPlaysCardSound() {
		LocalPlayer p = client("k1");
		List<Level.PlayedSound> played = p.m_9236_().sounds;
		ItemStack wing = TestHost.stack(M + "wing_capsem_card");
		v(p).capsem_in_driver = wing;
		// Wing card in the driver but no Decade helmet worn, so no sound.
		key(0);
		put(p, 3, "kamen_rider_decade_helmet");
		// Decade helmet worn, but the driver holds nothing and then a non-card item, so still no
		// sound.
		v(p).capsem_in_driver = ItemStack.f_41583_;
		key(0);
		v(p).capsem_in_driver = TestHost.stack(M + "decadriver");
		key(0);
		v(p).capsem_in_driver = wing;
		// No sound while a screen is open.
		Minecraft.m_91087_().f_91080_ = new Screen();
		key(0);
		Minecraft.m_91087_().f_91080_ = null;
		// Any modifier bit, whether 1, 2 or 4, suppresses the sound.
		for (int mod : new int[]{1, 2, 4})
			key(mod);
		assertTrue(played.isEmpty());
		// Two plain presses in a row play the card's announcement only once, for this player and
		// at volume 0.5.
		key(0);
		key(0);
		assertEquals(1, played.size());
		assertSame(p, played.get(0).player());
		assertEquals("kamen_rider_zeztz:wing_announcement", played.get(0).sound().toString());
		assertEquals(0.5f, played.get(0).volume());
	}
}
