/*
 * Reuses Modelsakura's parts, geometry and drawing unchanged; only its own LAYER_LOCATION differs,
 * so createBodyLayer called through this class still builds the Sakura mesh.
 */
package callarel.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

/**
 * The Yezz armour model: a humanoid with six named parts.
 */
public class Modelyezz<T extends Entity> extends Modelsakura<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("zeztz_extra_capsems", "modelyezz"), "main");

	public Modelyezz(ModelPart root) {
		super(root);
	}
}
