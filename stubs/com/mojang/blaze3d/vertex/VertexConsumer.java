// Stand-in for Minecraft 1.20.1's VertexConsumer: the buffer a model is drawn into; nothing is drawn here.
package com.mojang.blaze3d.vertex;

/**
 * Declares none of the real interface's methods.
 */
public interface VertexConsumer {
}
