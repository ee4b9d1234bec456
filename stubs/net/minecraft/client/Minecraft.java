// Stand-in for Minecraft 1.20.1's client: the local player and level, resources, baked model layers,
// textures and render buffers; a tick fires Forge's client tick and ticks the local player.
package net.minecraft.client;

import java.util.List;
import java.util.Map;

import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.model.geom.EntityModelSet;
import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.builders.LayerDefinition;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.renderer.RenderBuffers;
import net.minecraft.client.renderer.texture.TextureManager;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.MultiPackResourceManager;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;

public class Minecraft {
	private static Minecraft instance;
	public LocalPlayer f_91074_;
	public ClientLevel f_91073_;
	public Screen f_91080_;
	private final MultiPackResourceManager resourceManager;
	private final TextureManager textureManager = new TextureManager();
	private final RenderBuffers renderBuffers = new RenderBuffers();
	private EntityModelSet entityModels;

	public Minecraft(List<PackResources> packs) {
		resourceManager = new MultiPackResourceManager(PackType.CLIENT_RESOURCES, packs);
		instance = this;
	}

	public static Minecraft m_91087_() {
		return instance;
	}

	/**
	 * Stays null until setEntityModels runs, whereas the real client fills its model set during
	 * startup.
	 */
	public EntityModelSet m_167973_() {
		return entityModels;
	}

	public void setEntityModels(Map<ModelLayerLocation, LayerDefinition> layers) {
		entityModels = new EntityModelSet(layers);
	}

	public MultiPackResourceManager m_91098_() {
		return resourceManager;
	}

	public TextureManager m_91097_() {
		return textureManager;
	}

	public RenderBuffers m_91269_() {
		return renderBuffers;
	}

	public LocalPlayer joinServer(ServerPlayer player) {
		f_91073_ = new ClientLevel();
		f_91074_ = new LocalPlayer(f_91073_, player.m_7755_().getString(), player.m_20148_());
		return f_91074_;
	}

	/**
	 * The real tick also ticks the level, screens and more; this stub ticks only the local player.
	 */
	public void tick() {
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.START));
		if (f_91074_ != null)
			f_91074_.m_8119_();
		MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
	}
}
