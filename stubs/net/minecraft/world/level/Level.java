// Stand-in for Minecraft 1.20.1's Level: side, time of day, light, and a record of the sounds and game events in it.
package net.minecraft.world.level;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.gameevent.GameEvent;

public abstract class Level implements LevelAccessor {
	public final boolean f_46443_;
	public final List<PlayedSound> sounds = new ArrayList<>();
	public final List<GameEvent> gameEvents = new ArrayList<>();
	private final Map<LightLayer, Integer> light = new EnumMap<>(LightLayer.class);
	private long dayTime;

	protected Level(boolean clientSide) {
		this.f_46443_ = clientSide;
	}

	@Override
	public boolean m_5776_() {
		return f_46443_;
	}

	public long m_46468_() {
		return dayTime;
	}

	public void m_8615_(long time) {
		dayTime = time;
	}

	/**
	 * Ignores pos and gives 15 for a layer never set, where Minecraft asks the light engine at
	 * that position.
	 */
	public int m_45517_(LightLayer layer, BlockPos pos) {
		return light.getOrDefault(layer, 15);
	}

	public void setBrightness(LightLayer layer, int value) {
		light.put(layer, value);
	}

	public MinecraftServer m_7654_() {
		return null;
	}

	@Override
	public void m_5594_(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
		sounds.add(new PlayedSound(player, pos, sound, source, volume, pitch));
	}

	public record PlayedSound(Player player, BlockPos pos, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}
}
