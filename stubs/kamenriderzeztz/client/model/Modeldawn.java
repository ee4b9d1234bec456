// Stand-in for the base mod kamen_rider_zeztz's Modeldawn: a humanoid armour model with six named parts (the art's boxes are not reproduced).
package kamenriderzeztz.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modeldawn<T extends Entity> extends Modelzeztz<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamen_rider_zeztz", "modeldawn"), "main");

	public Modeldawn(ModelPart root) {
		super(root);
	}
}
