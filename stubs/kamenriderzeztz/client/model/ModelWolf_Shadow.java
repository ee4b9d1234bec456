// Stand-in for the base mod kamen_rider_zeztz's ModelWolf_Shadow: a humanoid armour model with six named parts (the art's boxes are not reproduced).
package kamenriderzeztz.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class ModelWolf_Shadow<T extends Entity> extends Modelzeztz<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamen_rider_zeztz", "modelwolf_shadow"), "main");

	public ModelWolf_Shadow(ModelPart root) {
		super(root);
	}
}
