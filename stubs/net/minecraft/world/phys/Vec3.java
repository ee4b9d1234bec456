// Stand-in for Minecraft 1.20.1's Vec3: an exact position.
package net.minecraft.world.phys;

public record Vec3(double f_82479_, double f_82480_, double f_82481_) {
}
