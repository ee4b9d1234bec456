// The host's part of a short session: loads the add-on as a client with its integrated server, puts a
// player into the world, right-clicks the wing capsem card with the Decadriver in the base mod's driver
// slot, lets some ticks pass, and prints what the player would see.
package callarel.example;

import kamenriderzeztz.network.KamenRiderZeztzModVariables;

import net.minecraft.client.Minecraft;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.entity.player.PlayerInteractEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.registries.ForgeRegistries;

public class ExampleSession {
	public static void main(String[] args) {
		// Runs before any registry lookup below, which fetch the add-on's items, tab and sounds by
		// id.
		ModLoader.load(Dist.CLIENT);
		// Counts registered item ids whose m_135827_ part equals the add-on's mod id.
		System.out.println("Items registered by zeztz_extra_capsems: "
				+ ForgeRegistries.ITEMS.getKeys().stream().filter(id -> id.m_135827_().equals("zeztz_extra_capsems")).count());
		System.out.println("Creative tab custom_zeztz_drivers:");
		// Looks the tab up by id and prints the registry id of the item in each stack m_260957_
		// returns.
		ForgeRegistries.CREATIVE_MODE_TABS.getValue(new ResourceLocation("zeztz_extra_capsems", "custom_zeztz_drivers")).m_260957_()
				.forEach(stack -> System.out.println("  " + ForgeRegistries.ITEMS.getKey(stack.m_41720_())));

		MinecraftServer server = new MinecraftServer();
		ServerPlayer player = server.addPlayer("Steve");
		Minecraft.m_91087_().joinServer(player);
		// The Decadriver goes into the base mod's zeztz_driver variable, which the card handling
		// needs; ifPresent skips this when the player has no such capability.
		player.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
				.ifPresent(vars -> vars.zeztz_driver = new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zeztz_extra_capsems:decadriver"))));
		// Puts the wing card into slot 0 of f_35974_; the next line prints the item m_21205_
		// returns.
		player.m_150109_().f_35974_.set(0, new ItemStack(ForgeRegistries.ITEMS.getValue(new ResourceLocation("zeztz_extra_capsems:wing_capsem_card"))));
		System.out.println("Steve right-clicks " + ForgeRegistries.ITEMS.getKey(player.m_21205_().m_41720_()));
		// One RightClickItem per hand, main hand first; the test shows that an off-hand event
		// alone leaves the armour unchanged.
		for (InteractionHand hand : InteractionHand.values())
			MinecraftForge.EVENT_BUS.post(new PlayerInteractEvent.RightClickItem(player, hand));
		// Twenty rounds of one server tick then one client tick, so tick-driven procedures such as
		// the helmet's run before the results are read.
		for (int i = 0; i < 20; i++) {
			server.tick();
			Minecraft.m_91087_().tick();
		}

		System.out.println("Armour worn:");
		for (ItemStack piece : player.m_6168_())
			System.out.println("  " + piece + " enchantments " + piece.enchantments);
		System.out.println("Display name: " + player.m_5446_().getString());
		System.out.println("Sounds played:");
		// Sounds the server level recorded, each with its sound id and position.
		for (Level.PlayedSound sound : server.m_129783_().sounds)
			System.out.println("  " + sound.sound() + " at " + sound.pos());
		System.out.println("Chat: " + (player.chat.isEmpty() ? "(nothing)" : player.chat));
	}
}
