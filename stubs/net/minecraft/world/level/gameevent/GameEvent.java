// Stand-in for Minecraft 1.20.1's GameEvent: the elytra glide event the add-on emits.
package net.minecraft.world.level.gameevent;

public record GameEvent(String name) {
	public static final GameEvent f_223705_ = new GameEvent("elytra_glide");
}
