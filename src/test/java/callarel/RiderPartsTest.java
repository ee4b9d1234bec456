/*
 * Exercises what this mod adds to rider gear on a client-side test host. It covers display names
 * and colours chosen by the worn helmet and its form, custom names taken from the base mod's
 * player variables and synced to name tags, and texture and part tags written onto helmets,
 * drivers and Noise Knight armour. It also covers effect commands built from noise_effect JSON
 * files and the item types of every armour set, weapon and driver. Helpers put a stack on the head
 * or in the driver, and the checks read names or tags after a server tick.
 */
package callarel;

import static org.junit.jupiter.api.Assertions.*;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;
import kamenriderzeztz.procedures.HelmetFormLoader;

import net.minecraft.client.Minecraft;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.commands.Commands;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.chat.TextColor;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.SwordItem;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RenderNameTagEvent;
import net.minecraftforge.common.MinecraftForge;

import callarel.procedures.MasterNameReplaceProcedure;

public class RiderPartsTest {
	/**
	 * Z and X are the namespace prefixes of the base mod and of this mod.
	 */
	static final String Z = "kamen_rider_zeztz:", X = "zeztz_extra_capsems:", DECADE = X + "kamen_rider_decade_helmet";

	@BeforeAll
	static void load(@TempDir Path dir) throws Exception {
		Path fx = Files.createDirectories(dir.resolve("data/kamen_rider_zeztz/noise_effect"));
		Files.writeString(fx.resolve("a.json"), "{\"targetform\":\"noisetest\",\"effects\":[\"minecraft:speed\",\"minecraft:strength\"],\"effectlength\":[1,0]}");
		Files.writeString(fx.resolve("b.json"), "{\"targetform\":\"other\",\"effects\":[\"minecraft:haste\"],\"effectlength\":[1]}");
		Files.writeString(fx.resolve("c.json"), "{\"targetform\": [");
		Files.writeString(fx.resolve("d.json"), "");
		Files.writeString(fx.resolve("e.json"), "{\"effects\":[\"minecraft:haste\"],\"effectlength\":[1]}");
		Files.writeString(fx.resolve("f.json"), "{\"targetform\":\"noisetest\"}");
		TestHost.load(Dist.CLIENT, dir);
	}

	/**
	 * Writes the form tag only when form is non-null, and returns the stack so a test can add more
	 * tags to the worn helmet.
	 */
	static ItemStack head(Player p, String id, String form) {
		ItemStack s = TestHost.stack(id);
		if (form != null)
			s.m_41784_().m_128359_("form", form);
		p.m_8061_(EquipmentSlot.HEAD, s);
		return s;
	}

	/**
	 * Ticks once before reading, so the helmet just put on has been handled; the returned
	 * Component keeps its style and siblings for colour checks.
	 */
	static Component name(Player p) {
		TestHost.server.tick();
		return p.m_5446_();
	}

	/**
	 * Returns -1 when m_7383_().m_131135_() gives no TextColor, otherwise that colour's m_131265_
	 * value; siblings are not read.
	 */
	static int colour(Component c) {
		TextColor t = c.m_7383_().m_131135_();
		return t == null ? -1 : t.m_131265_();
	}

	@Test
	public void displayNameFollowsHelmetFormAndColour() {
		ServerPlayer p = TestHost.join("Tsukasa");
		// Rows are helmet id, form or null, and expected name. The decade helmet shows Zeztz, Nox
		// Knight or Lord 3 for the forms wing, nox_knight and extra, and Decade for a missing or
		// unknown form. The base mod's nox helmet keeps the player's name even with a form.
		String[][] cases = { { DECADE, "wing", "Zeztz" }, { DECADE, "nox_knight", "Nox Knight" }, { DECADE, "extra", "Lord 3" },
				{ DECADE, null, "Decade" }, { DECADE, "unknown", "Decade" }, { X + "kamen_rider_clock_helmet", null, "Clock" },
				{ X + "kamen_rider_lady_armor_helmet", null, "Lady" }, { X + "kamen_rider_dual_zeztz_armor_helmet", null, "Dark Zeztz" },
				{ X + "kamen_rider_sakura_helmet", null, "Sakura" }, { X + "kamen_rider_sayo_helmet", null, "Sayo" },
				{ X + "noise_knight_helmet", null, "Noise Knight" }, { X + "yezz_helmet", null, "Yezz" }, { Z + "nox_armor_helmet", "wing", "Tsukasa" } };
		for (String[] c : cases) {
			head(p, c[0], c[1]);
			assertEquals(c[2], name(p).getString(), c[0] + " " + c[1]);
		}
		p.m_8061_(EquipmentSlot.HEAD, ItemStack.f_41583_);
		assertEquals("Tsukasa", name(p).getString());

		// FORM_DATA keys are zeztz/ plus the form. The hex code gives 0xFF0000, and a form with no
		// entry, gravity, gives white. The word red gives no colour at all (-1) while the text
		// stays Zeztz.
		HelmetFormLoader.FORM_DATA.put("zeztz/wing", new HelmetFormLoader.FormConfig("#FF0000"));
		HelmetFormLoader.FORM_DATA.put("zeztz/impact", new HelmetFormLoader.FormConfig("red"));
		HelmetFormLoader.FORM_DATA.put("zeztz/stream", new HelmetFormLoader.FormConfig("Rainbow"));
		head(p, DECADE, "wing");
		assertEquals(0xFF0000, colour(name(p)));
		head(p, DECADE, "gravity");
		assertEquals(0xFFFFFF, colour(name(p)));
		head(p, DECADE, "impact");
		assertEquals(-1, colour(name(p)));
		assertEquals("Zeztz", p.m_5446_().getString());
		// Each row forces the rainbow style: a booster tag, a chatcolour tag of rainbow, or the
		// Rainbow entry for stream.
		for (String[] r : new String[][] { { "gravity", "booster" }, { "gravity", "chatcolour" }, { "stream", null } }) {
			ItemStack h = head(p, DECADE, r[0]);
			if ("booster".equals(r[1]))
				h.m_41784_().m_128379_("booster", true);
			else if (r[1] != null)
				h.m_41784_().m_128359_("chatcolour", "rainbow");
			Component n = name(p);
			assertEquals("Zeztz", n.getString(), r[0]);
			// Rainbow gives one sibling per character: Zeztz has five letters, so five siblings
			// with five distinct colours.
			assertEquals(5, n.m_7360_().size(), r[0]);
			assertEquals(5, n.m_7360_().stream().mapToInt(RiderPartsTest::colour).filter(c -> c >= 0).distinct().count(), r[0]);
		}
	}

	@Test
	public void baseModNamesReplaceDefaultsAndSyncToNameTags() {
		ServerPlayer p = TestHost.join("Yusuke");
		// With the extra form, the lady and clock helmets show nox_name, the decade helmet
		// zeztz_name and the yezz helmet knight_name.
		KamenRiderZeztzModVariables.PlayerVariables v = TestHost.vars(p);
		v.nox_name = "Kuuga";
		v.zeztz_name = "Kiva";
		v.knight_name = "Ryuki";
		for (String[] c : new String[][] { { X + "kamen_rider_lady_armor_helmet", "Kuuga" }, { DECADE, "Kiva" }, { X + "yezz_helmet", "Ryuki" },
				{ X + "kamen_rider_clock_helmet", "Kuuga" } }) {
			head(p, c[0], "extra");
			assertEquals(c[1], name(p).getString(), c[0]);
		}
		List<Object> sent = MasterNameReplaceProcedure.NetworkHandler.CHANNEL.sentToClients;
		int before = sent.size();
		// The new name shows after one tick; the packets sent over that tick and two more must
		// include at least one, and all of them must be equal.
		v.nox_name = "Agito";
		assertEquals("Agito", name(p).getString());
		TestHost.tick(2);
		assertEquals(1, sent.subList(before, sent.size()).stream().distinct().count());

		// The client's local player shares the server player's UUID; the clock helmet with no form
		// still shows the synced nox_name on its tag.
		Player local = Minecraft.m_91087_().f_91074_;
		assertEquals(p.m_20148_(), local.m_20148_());
		head(local, X + "kamen_rider_clock_helmet", null);
		RenderNameTagEvent tag = new RenderNameTagEvent(local, Component.m_237113_("Yusuke"));
		MinecraftForge.EVENT_BUS.post(tag);
		assertEquals("Agito", tag.getContent().getString());

		head(p, X + "yezz_helmet", null);
		assertEquals("Ryuki", name(p).getString());
		// The procedure clears knight_name, and the yezz helmet falls back to its default name.
		MasterNameReplaceProcedure.execute(p);
		assertEquals("", v.knight_name);
		assertEquals("Yezz", name(p).getString());

		// names broadcast before a client tracks the player reach it once it does
		Minecraft.m_91087_().f_91074_ = null;
		// The remote player's name is set and broadcast on a tick before another player joins; a
		// LocalPlayer built with the remote's UUID must still show it.
		ServerPlayer remote = TestHost.server.addPlayer("Shinji");
		TestHost.vars(remote).knight_name = "Ouja";
		TestHost.server.tick();
		TestHost.join("Hibiki");
		TestHost.server.tick();
		Player seen = new LocalPlayer(Minecraft.m_91087_().f_91073_, "Shinji", remote.m_20148_());
		head(seen, X + "yezz_helmet", null);
		tag = new RenderNameTagEvent(seen, Component.m_237113_("Shinji"));
		MinecraftForge.EVENT_BUS.post(tag);
		assertEquals("Ouja", tag.getContent().getString());
	}

	/**
	 * extra_detail must be custom, custom_tex the base mod's entity texture under dir, and
	 * custom_template c[2]. For example, silvergun on the nox helmet gives
	 * kamen_rider_zeztz:textures/entities/nox/silvergunpart.png.
	 */
	static void assertPart(ItemStack h, String dir, String[] c) {
		CompoundTag t = h.m_41784_();
		assertEquals("custom", t.m_128461_("extra_detail"), c[0]);
		assertEquals(Z + "textures/entities/" + dir + c[1] + ".png", t.m_128461_("custom_tex"));
		assertEquals(c[2], t.m_128461_("custom_template"), c[0]);
	}

	/**
	 * The item is always impact_capsem; its id tag names the capsem the code acts on.
	 */
	static ItemStack capsem(Player p, String id) {
		ItemStack c = TestHost.stack(Z + "impact_capsem");
		c.m_41784_().m_128359_("id", id);
		return TestHost.vars(p).capsem_in_driver = c;
	}

	@Test
	public void noxAndLadyHelmetsGetPartTags() {
		ServerPlayer p = TestHost.join("Kaito");
		// The nox helmet takes the part from its form tag, the lady helmet from the id tag of the
		// driver's capsem; both must end with the same tags.
		String[][] parts = { { "bomb", "bombpart", "skin", "bomb_capsem" }, { "crow", "crowpart", "skin", "crow_capsem" },
				{ "silvergun", "silvergunpart", "gun", "silver_gun_capsem" }, { "goldwolf", "goldwolfpart", "wolf", "gold_wolf_capsem" } };
		for (String[] c : parts) {
			ItemStack h = head(p, Z + "nox_armor_helmet", c[0]);
			TestHost.server.tick();
			assertPart(h, "nox/", c);
			h = head(p, X + "kamen_rider_lady_armor_helmet", null);
			capsem(p, c[3]);
			TestHost.server.tick();
			assertPart(h, "lady/", c);
		}
		// A form and capsem that match no part leave the helmet alone: the custom_tex written
		// beforehand survives the tick.
		for (String id : new String[] { Z + "nox_armor_helmet", X + "kamen_rider_lady_armor_helmet" }) {
			ItemStack h = head(p, id, "shadow");
			capsem(p, "impact_capsem");
			h.m_41784_().m_128359_("custom_tex", "old");
			TestHost.server.tick();
			assertEquals("old", h.m_41784_().m_128461_("custom_tex"), id);
			assertEquals("", h.m_41784_().m_128461_("extra_detail"), id);
		}
	}

	/**
	 * Armour slots 0 to 3 take boots first, so set[3] is the helmet and set[2] the chestplate. The
	 * noise invoker's extra, extrapng and capsemlocation tags are what the helmet is expected to
	 * copy.
	 */
	static ItemStack[] noiseKnight(Player p, String form) {
		String[] pieces = { "boots", "leggings", "chestplate", "helmet" };
		ItemStack[] set = new ItemStack[4];
		for (int i = 0; i < 4; i++)
			p.m_150109_().f_35975_.set(i, set[i] = TestHost.stack(X + "noise_knight_" + pieces[i]));
		set[3].m_41784_().m_128359_("form", form);
		KamenRiderZeztzModVariables.PlayerVariables v = TestHost.vars(p);
		v.zeztz_driver = TestHost.stack(X + "noise_invoker");
		v.zeztz_driver.m_41784_().m_128379_("extra", true);
		v.zeztz_driver.m_41784_().m_128359_("extrapng", "x.png");
		v.zeztz_driver.m_41784_().m_128359_("capsemlocation", "loc/");
		return set;
	}

	@Test
	public void noiseKnightHelmetTickWhileWorn() {
		ServerPlayer p = TestHost.join("Noise");
		ItemStack[] set = noiseKnight(p, "noisetest");
		ItemStack c = capsem(p, "impact_capsem");
		c.m_41784_().m_128347_("capsemtotal", 2.4);
		// executed accumulates across ticks, so it is cleared before each measured tick.
		List<Commands.Executed> ran = TestHost.server.m_129892_().executed;
		ran.clear();
		TestHost.server.tick();
		for (ItemStack s : set) {
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44963_, s));
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44975_, s));
		}
		CompoundTag t = set[3].m_41784_();
		assertEquals(Z + "textures/entities/noise/noisetest.png", t.m_128461_("capsem_inserted"));
		assertTrue(t.m_128471_("extra"));
		assertEquals("x.png", t.m_128461_("extrapng"));
		// capsemlocation plus the capsem's id tag plus .png: loc/ + impact_capsem + .png.
		assertEquals("loc/impact_capsem.png", t.m_128461_("capsem"));
		assertSame(c, TestHost.vars(p).capsemstatssave);
		// Only commands run as this player count, and only the noisetest file with both effects
		// contributes: duration 4, amplifiers 3 and 2.
		assertEquals(List.of("/effect give @p minecraft:speed 4 3 true", "/effect give @p minecraft:strength 4 2 true"),
				ran.stream().filter(e -> e.source().m_81373_() == p).map(Commands.Executed::command).toList());
		assertTrue(ran.stream().allMatch(e -> e.source().m_6761_(4)));
		assertTrue(set[2].m_41784_().m_128441_("elytramode"));
		assertFalse(set[2].m_41784_().m_128471_("elytramode"));

		// A booster tag on the helmet raises the amplifiers to 7 and 5 while the duration stays 4.
		t.m_128379_("booster", true);
		ran.clear();
		TestHost.server.tick();
		assertEquals(List.of("/effect give @p minecraft:speed 4 7 true", "/effect give @p minecraft:strength 4 5 true"),
				ran.stream().filter(e -> e.source().m_81373_() == p).map(Commands.Executed::command).toList());
	}

	@Test
	public void noiseKnightCapsemTextureExtraAndGlideRules() {
		ServerPlayer p = TestHost.join("Rules");
		ItemStack[] set = noiseKnight(p, "wing");
		KamenRiderZeztzModVariables.PlayerVariables v = TestHost.vars(p);
		v.zeztz_driver.m_41784_().m_128379_("extra", false);
		// A custom capsem's file name comes from its hover name, [Fire & Ice] becoming
		// fire_and_ice; a dualmare capsem uses its mode tag, dusk.
		ItemStack custom = TestHost.stack(Z + "custom_capsem").m_41714_(Component.m_237113_("[Fire & Ice]"));
		ItemStack dual = TestHost.stack(Z + "dualmare_capsem");
		dual.m_41784_().m_128359_("mode", "dusk");
		v.capsem_in_driver = custom;
		TestHost.server.tick();
		assertEquals("loc/fire_and_ice.png", set[3].m_41784_().m_128461_("capsem"));
		assertSame(custom, v.capsemstatssave);
		assertFalse(set[3].m_41784_().m_128471_("extra"));
		assertTrue(set[2].m_41784_().m_128471_("elytramode"));
		v.capsem_in_driver = dual;
		set[3].m_41784_().m_128359_("form", "impact");
		TestHost.server.tick();
		assertEquals("loc/dusk.png", set[3].m_41784_().m_128461_("capsem"));
		// Form impact turns elytramode off until the dualmare capsem carries abilitytoglide.
		assertFalse(set[2].m_41784_().m_128471_("elytramode"));
		dual.m_41784_().m_128379_("abilitytoglide", true);
		TestHost.server.tick();
		assertTrue(set[2].m_41784_().m_128471_("elytramode"));
		// An empty driver clears the capsem texture, but capsemstatssave keeps the last inserted
		// capsem.
		v.capsem_in_driver = ItemStack.f_41583_;
		TestHost.server.tick();
		assertEquals("", set[3].m_41784_().m_128461_("capsem"));
		assertSame(dual, v.capsemstatssave);
	}

	@Test
	public void decadriverAndSayoBuckleGetTheirTagsInTheInventory() {
		ServerPlayer p = TestHost.join("Driver");
		ItemStack d = TestHost.stack(X + "decadriver"), s = TestHost.stack(X + "sayo_buckle");
		// Drivers in ordinary inventory slots, not worn, still get texture tags on a tick.
		p.m_150109_().f_35974_.set(5, d);
		p.m_150109_().f_35974_.set(6, s);
		TestHost.server.tick();
		assertEquals(X + "textures/entities/decadriver.png", d.m_41784_().m_128461_("texture"));
		assertEquals(X + "textures/entities/sayo_buckle.png", s.m_41784_().m_128461_("texture"));
		assertEquals(Z + "textures/entities/capsem/zeztz/", s.m_41784_().m_128461_("capsemlocation"));
	}

	@Test
	public void otherRidersArmourWeaponsAndDrivers() {
		// pieces and slots line up by index, so each armour item must report the slot matching its
		// suffix.
		String[] pieces = { "helmet", "chestplate", "leggings", "boots" };
		EquipmentSlot[] slots = { EquipmentSlot.HEAD, EquipmentSlot.CHEST, EquipmentSlot.LEGS, EquipmentSlot.FEET };
		for (String set : List.of("kamen_rider_lady_armor_", "kamen_rider_dual_zeztz_armor_", "kamen_rider_clock_", "yezz_", "kamen_rider_sakura_",
				"kamen_rider_zeztz_dawn_", "kamen_rider_sayo_", "noise_knight_"))
			for (int i = 0; i < 4; i++)
				assertEquals(slots[i], assertInstanceOf(ArmorItem.class, TestHost.item(X + set + pieces[i]), set + pieces[i]).m_40402_());
		for (String w : List.of("breakam_zeztzer_sword", "gear_breaker", "sakura_scythe"))
			assertInstanceOf(SwordItem.class, TestHost.item(X + w), w);
		for (String d : List.of("decadriver", "sayo_buckle", "noise_invoker", "lady_driver", "dual_zeztz_driver", "clock_driver", "yezz_driver", "sakura_driver"))
			assertEquals(1, TestHost.item(X + d).m_41459_(), d);
	}
}
