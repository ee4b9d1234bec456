// Stand-in for the base mod kamen_rider_zeztz's Modelknight: a humanoid armour model with six named parts (the art's boxes are not reproduced).
package kamenriderzeztz.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelknight<T extends Entity> extends Modelzeztz<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamen_rider_zeztz", "modelknight"), "main");

	public Modelknight(ModelPart root) {
		super(root);
	}
}
