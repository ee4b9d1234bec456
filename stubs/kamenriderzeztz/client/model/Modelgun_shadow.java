// Stand-in for the base mod kamen_rider_zeztz's Modelgun_shadow: a humanoid armour model with six named parts (the art's boxes are not reproduced).
package kamenriderzeztz.client.model;

import net.minecraft.client.model.geom.ModelLayerLocation;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.Entity;

public class Modelgun_shadow<T extends Entity> extends Modelzeztz<T> {
	public static final ModelLayerLocation LAYER_LOCATION = new ModelLayerLocation(new ResourceLocation("kamen_rider_zeztz", "modelgun_shadow"), "main");

	public Modelgun_shadow(ModelPart root) {
		super(root);
	}
}
