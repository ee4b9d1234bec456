/*
 * Checks how capsems right-clicked with the sayo buckle or the base mod's nox knight driver
 * transform a player, and how client settings reach the server. With m_20260_(true) or the
 * QUICK_TRANSFORM config, the transform applies at once. Otherwise a timed animation runs, and the
 * tests count ticks to each step. The config values are static, so each test that sets one resets
 * it in a finally block.
 */
package callarel;

import static callarel.TestHost.*;
import static org.junit.jupiter.api.Assertions.*;

import java.util.concurrent.atomic.AtomicBoolean;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

import kamenriderzeztz.configuration.ZeztzConfigConfiguration;
import kamenriderzeztz.network.KamenRiderZeztzModVariables.PlayerVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.registries.ForgeRegistries;

import callarel.configuration.CallaRelModClientConfig;
import callarel.network.PlayerConfigNetwork.ClientSync;
import callarel.network.PlayerConfigNetwork.Store;

public class SayoKnightTest {
	static final String Z = "kamen_rider_zeztz:", GRAVITY = Z + "gravity_capsem", WONDER = Z + "wonder_capsem";
	/**
	 * Armour slot order, so index 3 is the helmet.
	 */
	static final String[] PIECES = { "boots", "leggings", "chestplate", "helmet" };

	@BeforeAll
	static void setUp() {
		load(Dist.CLIENT);
	}

	/**
	 * When transformed, the player wears the sayo set in gravity form with m_41721_(5) on each
	 * piece, buttonpresstotal 3 and three gravity capsems in the driver, the state assertSwapped
	 * expects to see reset.
	 */
	static ServerPlayer sayo(String name, boolean transformed) {
		ServerPlayer p = join(name);
		PlayerVariables v = vars(p);
		v.zeztz_driver = stack("zeztz_extra_capsems:sayo_buckle");
		if (transformed) {
			for (int i = 0; i < 4; i++) {
				ItemStack s = stack("zeztz_extra_capsems:kamen_rider_sayo_" + PIECES[i]);
				s.m_41721_(5);
				p.m_150109_().f_35975_.set(i, s);
			}
			p.m_150109_().f_35975_.get(3).m_41784_().m_128359_("form", "gravity");
			v.zeztz_transform = true;
			v.buttonpresstotal = 3;
			v.capsem_in_driver = new ItemStack(item(GRAVITY), 3);
		}
		return p;
	}

	/**
	 * Pieces are compared by item identity.
	 */
	static boolean sayoWorn(Player p) {
		for (int i = 0; i < 4; i++)
			if (p.m_150109_().f_35975_.get(i).m_41720_() != item("zeztz_extra_capsems:kamen_rider_sayo_" + PIECES[i]))
				return false;
		return true;
	}

	static String form(Player p) {
		return p.m_150109_().f_35975_.get(3).m_41784_().m_128461_("form");
	}

	static String id(ItemStack s) {
		return s.m_41619_() ? "" : ForgeRegistries.ITEMS.getKey(s.m_41720_()).toString();
	}

	static int count(Player p, String id) {
		return p.m_150109_().f_35974_.stream().filter(s -> id(s).equals(id)).mapToInt(ItemStack::m_41613_).sum();
	}

	/**
	 * Tests clear the level's recorded sounds before using this.
	 */
	static boolean sound() {
		return server.m_129783_().sounds.stream().anyMatch(s -> s.sound().m_11660_().toString().equals(Z + "transform"));
	}

	static String variant(Player p) {
		return p.getPersistentData().m_128461_("nox_knight_variant");
	}

	/**
	 * After a swap while transformed, exactly one gravity capsem must be back in the main
	 * inventory, the hand empty and buttonpresstotal 0.
	 */
	static void assertSwapped(Player p, String capsem, String form) {
		PlayerVariables v = vars(p);
		assertEquals(form, form(p));
		assertEquals(capsem, id(v.capsem_in_driver));
		assertEquals(1, count(p, GRAVITY));
		assertTrue(p.m_21205_().m_41619_());
		assertEquals(0, v.buttonpresstotal);
		p.m_150109_().f_35975_.forEach(s -> assertEquals(0, s.m_41773_()));
	}

	/**
	 * A held value of "" means the main hand must be empty, as id returns "" for an empty stack.
	 */
	static void assertNoSayo(Player p, String held) {
		assertTrue(p.m_150109_().f_35975_.get(3).m_41619_());
		assertTrue(vars(p).capsem_in_driver.m_41619_());
		assertEquals(held, id(p.m_21205_()));
	}

	@Test
	void sayoQuickTransformAndSwap() {
		ServerPlayer p = sayo("quick", false);
		PlayerVariables v = vars(p);
		ItemStack[] old = new ItemStack[4];
		for (int i = 0; i < 4; i++)
			p.m_150109_().f_35975_.set(i, old[i] = stack(Z + "barrier_capsem"));
		server.m_129783_().sounds.clear();
		// With m_20260_(true) the transform is immediate, and the four old armour stacks must be
		// kept as the same instances in slot0 to slot3.
		p.m_20260_(true);
		rightClick(p, GRAVITY);
		assertSame(old[3], v.slot3);
		assertSame(old[2], v.slot2);
		assertSame(old[1], v.slot1);
		assertSame(old[0], v.slot0);
		assertTrue(sayoWorn(p));
		assertEquals("gravity", form(p));
		assertEquals(GRAVITY, id(v.capsem_in_driver));
		assertTrue(p.m_21205_().m_41619_());
		p.m_150109_().f_35975_.forEach(s -> {
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44975_, s));
			assertEquals(10, EnchantmentHelper.m_44843_(Enchantments.f_44963_, s));
		});
		assertTrue(v.zeztz_transform);
		assertTrue(sound());

		ServerPlayer t = sayo("swap", true);
		t.m_20260_(true);
		rightClick(t, WONDER);
		assertSwapped(t, WONDER, "wonder");

		ServerPlayer q = sayo("quickConfig", false);
		// The config gives the same immediate result without m_20260_ and leaves no animation
		// protection on.
		ZeztzConfigConfiguration.QUICK_TRANSFORM.set(true);
		try {
			rightClick(q, GRAVITY);
		} finally {
			ZeztzConfigConfiguration.QUICK_TRANSFORM.set(false);
		}
		assertTrue(sayoWorn(q));
		assertFalse(vars(q).animation_playing_protection);
	}

	@Test
	void sayoRejects() {
		ServerPlayer plasma = sayo("plasma", false);
		plasma.m_20260_(true);
		rightClick(plasma, Z + "plasma_capsem");
		assertNoSayo(plasma, Z + "plasma_capsem");

		ServerPlayer noBuckle = join("noBuckle");
		noBuckle.m_20260_(true);
		rightClick(noBuckle, GRAVITY);
		assertNoSayo(noBuckle, GRAVITY);
		assertFalse(vars(noBuckle).zeztz_transform);

		ServerPlayer custom = sayo("custom", false);
		custom.m_20260_(true);
		// A custom capsem whose id tag says gravity, posted again for both hands, still does not
		// transform.
		rightClick(custom, Z + "custom_capsem");
		custom.m_21205_().m_41784_().m_128359_("id", "gravity");
		for (InteractionHand hand : InteractionHand.values())
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(custom, hand));
		assertNoSayo(custom, Z + "custom_capsem");
		assertFalse(vars(custom).zeztz_transform);
	}

	/**
	 * After the right-click, the capsem stays in hand through tick 27 and enters the driver at
	 * tick 28. One chat message arrives at tick 31, none at 30. Only at tick 41 do the sound play,
	 * the form change and the protection end.
	 */
	static void animate(Player p, String capsem, String form) {
		PlayerVariables v = vars(p);
		ItemStack before = v.capsem_in_driver;
		String oldForm = form(p);
		server.m_129783_().sounds.clear();
		rightClick(p, capsem);
		assertTrue(v.animation_playing_protection);
		tick(27);
		assertSame(before, v.capsem_in_driver);
		assertEquals(capsem, id(p.m_21205_()));
		tick(1);
		assertEquals(capsem, id(v.capsem_in_driver));
		assertTrue(p.m_21205_().m_41619_());
		tick(2);
		assertTrue(p.chat.isEmpty());
		tick(1);
		assertEquals(1, p.chat.size());
		tick(9);
		assertFalse(sound());
		assertEquals(oldForm, form(p));
		assertTrue(v.animation_playing_protection);
		tick(1);
		assertTrue(sound());
		assertEquals(form, form(p));
		assertFalse(v.animation_playing_protection);
	}

	@Test
	void sayoAnimatedTransform() {
		ServerPlayer p = sayo("animated", false);
		ItemStack oldHead = stack(Z + "barrier_capsem");
		p.m_150109_().f_35975_.set(3, oldHead);
		animate(p, GRAVITY, "gravity");
		assertTrue(sayoWorn(p));
		assertSame(oldHead, vars(p).slot3);
		assertTrue(vars(p).zeztz_transform);

		ServerPlayer s = sayo("switched", false);
		rightClick(s, GRAVITY);
		// Setting f_35977_ during the animation stops it: by tick 42 there is no sayo armour, the
		// capsem is back, no chat was sent and the player is not transformed.
		s.m_150109_().f_35977_ = 1;
		tick(28);
		assertFalse(vars(s).animation_playing_protection);
		tick(14);
		assertNoSayo(s, "");
		assertEquals(1, count(s, GRAVITY));
		assertTrue(s.chat.isEmpty());
		assertFalse(vars(s).zeztz_transform);

		ServerPlayer t = sayo("animatedSwap", true);
		animate(t, WONDER, "wonder");
		assertSwapped(t, WONDER, "wonder");
	}

	static ServerPlayer knight(String name) {
		ServerPlayer p = join(name);
		vars(p).zeztz_driver = stack(Z + "nox_knight_driver");
		return p;
	}

	@Test
	void knightStyleTransform() {
		// The variant is stored in persistent data as nox_knight_variant, named after the capsem.
		ServerPlayer a = knight("knightSneak");
		a.m_20260_(true);
		rightClick(a, Z + "impact_capsem");
		assertEquals("impact", variant(a));
		assertTrue(vars(a).zeztz_transform);

		ServerPlayer b = knight("knightQuick");
		ZeztzConfigConfiguration.QUICK_TRANSFORM.set(true);
		try {
			rightClick(b, Z + "plasma_capsem");
		} finally {
			ZeztzConfigConfiguration.QUICK_TRANSFORM.set(false);
		}
		assertEquals("plasma", variant(b));

		ServerPlayer c = knight("knightAnimated");
		// Animated: transform_animation is set at once, and the variant appears at tick 28, not
		// 27.
		rightClick(c, Z + "stream_capsem");
		assertTrue(c.getPersistentData().m_128471_("transform_animation"));
		tick(27);
		assertEquals("", variant(c));
		tick(1);
		assertEquals("stream", variant(c));

		ServerPlayer d = knight("knightOther");
		d.m_20260_(true);
		rightClick(d, Z + "transform_capsem");
		assertEquals("", variant(d));
		assertFalse(vars(d).zeztz_transform);

		// The sayo buckle takes the impact capsem as a form and sets no knight variant.
		ServerPlayer s = sayo("knightSayo", false);
		s.m_20260_(true);
		rightClick(s, Z + "impact_capsem");
		assertTrue(sayoWorn(s));
		assertEquals("impact", form(s));
		assertEquals("", variant(s));
	}

	@Test
	void settingsReachServer() {
		ServerPlayer p = knight("settings");
		AtomicBoolean flag = new AtomicBoolean(true);
		// The loop ticks at most 40 times until the server's Store holds the client's variant 1;
		// Store returns doubles.
		ClientSync.watchBoolean("sayoTestFlag", flag::get);
		CallaRelModClientConfig.KNIGHT_VARIANT.set(1);
		try {
			for (int i = 0; i < 40 && Store.get("knightVariant", p.m_20148_(), 0) != 1; i++)
				tick(1);
			assertEquals(1.0, Store.get("knightVariant", p.m_20148_(), 0));
			assertEquals(1.0, Store.get("sayoTestFlag", p.m_20148_(), -1));
			p.m_20260_(true);
			rightClick(p, Z + "impact_capsem");
			assertEquals("knight_code", variant(p));

			// The flipped flag reaches the server on the 40th tick, not the 39th, and
			// knightVariant, unchanged on the client, keeps the server's 0.5.
			Store.put("knightVariant", p.m_20148_(), 0.5);
			flag.set(false);
			tick(39);
			assertEquals(1.0, Store.get("sayoTestFlag", p.m_20148_(), -1));
			tick(1);
			assertEquals(0.0, Store.get("sayoTestFlag", p.m_20148_(), -1));
			assertEquals(0.5, Store.get("knightVariant", p.m_20148_(), 0));

			// Removing the player clears both of its Store entries, so the defaults come back.
			server.removePlayer(p);
			assertEquals(-1, Store.get("knightVariant", p.m_20148_(), -1));
			assertEquals(-1, Store.get("sayoTestFlag", p.m_20148_(), -1));
			// With no client player or level, the same name rejoins; after 81 ticks the
			// knight_code variant works again.
			Minecraft.m_91087_().f_91074_ = null;
			Minecraft.m_91087_().f_91073_ = null;
			tick(80);
			ServerPlayer q = knight("settings");
			tick(81);
			q.m_20260_(true);
			rightClick(q, Z + "stream_capsem");
			assertEquals("knight_code", variant(q));
		} finally {
			CallaRelModClientConfig.KNIGHT_VARIANT.set(0);
		}
	}
}
