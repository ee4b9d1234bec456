/*
 * Defines four armor pieces that draw stacked textured layers on per-slot models instead of a
 * vanilla armor texture. Each piece's getHumanoidArmorModel reads the tag of the worn Helmet, or
 * of its own stack, and uses "model" to pick one of seven part sets. It then builds a
 * MultiLayerArmorModel holding only that slot's parts and syncs it to the default model passed in.
 * That model's m_7695_ draws a base layer chosen by "form" plus optional elytra, booster,
 * zeroider, gold and extra layers, and adds unlit glow passes from GLOW_CACHE when the wearer is
 * in darkness. Chestplate also keeps a per-entity grace counter for elytra flight.
 */
package callarel.item;

import com.google.common.collect.Iterables;
import com.mojang.blaze3d.platform.NativeImage;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.blaze3d.vertex.VertexConsumer;

import java.util.Collections;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

import kamenriderzeztz.client.model.ModelWolf_Shadow;
import kamenriderzeztz.client.model.Modeldawn;
import kamenriderzeztz.client.model.Modelgun_shadow;
import kamenriderzeztz.client.model.Modelknight;
import kamenriderzeztz.client.model.Modelnox;
import kamenriderzeztz.client.model.Modelzeztz;

import net.minecraft.client.Minecraft;
import net.minecraft.client.model.ElytraModel;
import net.minecraft.client.model.HumanoidModel;
import net.minecraft.client.model.PlayerModel;
import net.minecraft.client.model.geom.ModelLayers;
import net.minecraft.client.model.geom.ModelPart;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.texture.DynamicTexture;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ArmorItem;
import net.minecraft.world.item.ArmorMaterial;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.Ingredient;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.LightLayer;
import net.minecraft.world.level.gameevent.GameEvent;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.client.event.RenderLivingEvent;
import net.minecraftforge.client.extensions.common.IClientItemExtensions;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.eventbus.api.SubscribeEvent;

import callarel.client.model.Modelsakura;
import callarel.client.model.Modelskin;
import callarel.client.model.Modelyezz;
import callarel.procedures.KamenRiderDecadeHelmetTickEventProcedure;

public abstract class KamenRiderDecadeItem extends ArmorItem {

	/**
	 * Alpha value that marks a pixel as glowing; getCachedGlow keeps only pixels whose alpha is
	 * exactly this, so fully opaque 255 pixels are not treated as glow.
	 */
	private static final int GLOW_ALPHA = 254;

	/**
	 * Maps a source texture to its registered glow texture, or to MISSING_GLOW when the source has
	 * no GLOW_ALPHA pixel or failed to load; filled once per location and shared by every model
	 * instance.
	 */
	private static final Map<ResourceLocation, ResourceLocation> GLOW_CACHE = new ConcurrentHashMap<>();
	/**
	 * Per-location result of textureExists, filled once and never refreshed, so a texture that
	 * fails its first check stays absent for the rest of the run.
	 */
	private static final Map<ResourceLocation, Boolean> TEXTURE_EXISTS_CACHE = new ConcurrentHashMap<>();

	/**
	 * Sentinel stored in GLOW_CACHE meaning no glow layer; callers compare against it by
	 * reference, which holds because the cache hands back this same instance.
	 */
	private static final ResourceLocation MISSING_GLOW = new ResourceLocation("kamen_rider_zeztz:missing_glow");

	/**
	 * All four pieces share one anonymous material built here; its per-type values index
	 * four-entry arrays with t.m_266308_().m_20749_(), so that index must be 0 to 3.
	 */
	public KamenRiderDecadeItem(ArmorItem.Type type, Item.Properties properties) {
		super(new ArmorMaterial() {
			@Override
			public int m_266425_(ArmorItem.Type t) {
				// Returns the array entry times 999: index 1 gives 15 * 999 = 14985, and the
				// largest, 16 * 999 = 15984, stays far inside int range.
				return new int[]{13, 15, 16, 11}[t.m_266308_().m_20749_()] * 999;
			}

			@Override
			public int m_7366_(ArmorItem.Type t) {
				// Plain per-index values with no multiplier; for example, index 2 gives 6.
				return new int[]{2, 5, 6, 2}[t.m_266308_().m_20749_()];
			}

			@Override
			public int m_6646_() {
				return 9;
			}

			@Override
			public SoundEvent m_7344_() {
				return SoundEvents.f_271165_;
			}

			@Override
			public Ingredient m_6230_() {
				return Ingredient.m_151265_();
			}

			@Override
			public String m_6082_() {
				return "kamen_rider_decade";
			}

			@Override
			public float m_6651_() {
				return 0f;
			}

			@Override
			public float m_6649_() {
				return 0f;
			}
		}, type, properties);
		// Registers this instance on the Forge bus so its onRenderPlayer receives
		// RenderLivingEvent.Pre; every constructed piece registers itself.
		MinecraftForge.EVENT_BUS.register(this);
	}

	@Override
	public String getArmorTexture(ItemStack itemstack, Entity entity, EquipmentSlot slot, String s) {
		// Every piece returns the same texture here; the visible textures are bound later in
		// MultiLayerArmorModel.m_7695_, which ignores the consumer it is handed.
		return "kamen_rider_zeztz:textures/entities/blank.png";
	}

	/**
	 * Chooses the tag that drives appearance: the entity's head stack when it holds a Helmet,
	 * otherwise fallback. A worn helmet therefore sets the look of every piece.
	 */
	private static CompoundTag getLiveTag(LivingEntity entity, ItemStack fallback) {
		ItemStack head = entity.m_6844_(EquipmentSlot.HEAD);
		if (head.m_41619_() || !(head.m_41720_() instanceof Helmet))
			head = fallback;
		return head.m_41784_();
	}

	private static String getModelName(CompoundTag nbt) {
		// An empty or absent "model" string maps to "zeztz"; any other text is returned unchanged,
		// so unknown names reach getModelSet as they are.
		String name = nbt.m_128461_("model");
		return name.isEmpty() ? "zeztz" : name;
	}

	/**
	 * Gives uniform access to the six limb parts of one baked model, so the slot factories can
	 * take parts without knowing the concrete model class.
	 */
	private interface DecadeModelSet {
		ModelPart head();

		ModelPart body();

		ModelPart rightArm();

		ModelPart leftArm();

		ModelPart rightLeg();

		ModelPart leftLeg();
	}

	/**
	 * Default part set. It is also built on every request for the booster root, so zeztz parts sit
	 * in every MultiLayerArmorModel whatever name was chosen.
	 */
	private static class ZeztzModelSet implements DecadeModelSet {
		private final Modelzeztz model = new Modelzeztz(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelzeztz.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modelnox instance baked when this set is constructed.
	 */
	private static class NoxModelSet implements DecadeModelSet {
		private final Modelnox model = new Modelnox(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelnox.LAYER_LOCATION));
		private final ModelWolf_Shadow wolfShadowLimbs = new ModelWolf_Shadow(
				Minecraft.m_91087_().m_167973_().m_171103_(ModelWolf_Shadow.LAYER_LOCATION));
		private final Modelgun_shadow gunShadowLimbs = new Modelgun_shadow(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelgun_shadow.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modelsakura instance baked when this set is constructed.
	 */
	private static class SakuraModelSet implements DecadeModelSet {
		private final Modelsakura model = new Modelsakura<>(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelsakura.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modelskin instance baked when this set is constructed.
	 */
	private static class SkinModelSet implements DecadeModelSet {
		private final Modelskin model = new Modelskin<>(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelskin.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modelyezz instance baked when this set is constructed.
	 */
	private static class YezzModelSet implements DecadeModelSet {
		private final Modelyezz model = new Modelyezz<>(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelyezz.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modeldawn instance baked when this set is constructed.
	 */
	private static class DawnModelSet implements DecadeModelSet {
		private final Modeldawn model = new Modeldawn(
				Minecraft.m_91087_().m_167973_().m_171103_(Modeldawn.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Each part comes from the Modelknight instance baked when this set is constructed.
	 */
	private static class KnightModelSet implements DecadeModelSet {
		private final Modelknight model = new Modelknight(
				Minecraft.m_91087_().m_167973_().m_171103_(Modelknight.LAYER_LOCATION));

		@Override
		public ModelPart head() {
			return model.Head;
		}

		@Override
		public ModelPart body() {
			return model.Body;
		}

		@Override
		public ModelPart rightArm() {
			return model.RightArm;
		}

		@Override
		public ModelPart leftArm() {
			return model.LeftArm;
		}

		@Override
		public ModelPart rightLeg() {
			return model.RightLeg;
		}

		@Override
		public ModelPart leftLeg() {
			return model.LeftLeg;
		}
	}

	/**
	 * Maps the tag name to a freshly constructed set, so each call bakes new model parts. Any
	 * unlisted name, including "zeztz" itself, falls to ZeztzModelSet; for example, "Nox" with a
	 * capital N does not match "nox" and gets zeztz parts.
	 */
	private static DecadeModelSet getModelSet(String modelName) {
		return switch (modelName) {
			case "nox" -> new NoxModelSet();
			case "sakura" -> new SakuraModelSet();
			case "skin" -> new SkinModelSet();
			case "yezz" -> new YezzModelSet();
			case "dawn" -> new DawnModelSet();
			case "knight" -> new KnightModelSet();
			default -> new ZeztzModelSet();
		};
	}

	/**
	 * Part with no cubes and no children. It fills the child names HumanoidModel looks up for
	 * slots a piece does not cover, so those slots draw nothing.
	 */
	private static ModelPart emptyPart() {
		return new ModelPart(Collections.emptyList(), Collections.emptyMap());
	}

	// Hides the vanilla player body and overlay layers while the helmet is worn
	@SubscribeEvent
	@OnlyIn(Dist.CLIENT)
	public void onRenderPlayer(RenderLivingEvent.Pre<? extends LivingEntity, ? extends HumanoidModel<? extends LivingEntity>> event) {
		// Acts only when a Player wears a Helmet in the head slot and the renderer's model is a
		// PlayerModel; the twelve parts are flagged before that player's model renders.
		if (event.getEntity() instanceof Player player) {
			ItemStack headStack = player.m_6844_(EquipmentSlot.HEAD);

			if (!headStack.m_41619_() && headStack.m_41720_() instanceof Helmet) {
				if (event.getRenderer().m_7200_() instanceof PlayerModel<?> pm) {
					pm.f_102809_.f_104207_ = false;
					pm.f_102808_.f_104207_ = false;

					pm.f_103378_.f_104207_ = false;
					pm.f_102810_.f_104207_ = false;

					pm.f_103375_.f_104207_ = false;
					pm.f_102811_.f_104207_ = false;

					pm.f_103374_.f_104207_ = false;
					pm.f_102812_.f_104207_ = false;

					pm.f_103377_.f_104207_ = false;
					pm.f_102813_.f_104207_ = false;

					pm.f_103376_.f_104207_ = false;
					pm.f_102814_.f_104207_ = false;
				}
			}
		}
	}

	/**
	 * Armor model for one slot. Its root holds that slot's parts from the chosen set and empty
	 * parts elsewhere, and m_7695_ draws every layer over those parts, so all four pieces draw the
	 * same layer list on their own limbs.
	 */
	@OnlyIn(Dist.CLIENT)
	private static class MultiLayerArmorModel extends HumanoidModel<LivingEntity> {
		/**
		 * Wearer whose slots and tags are read at draw time; stack is this piece's own stack, used
		 * when the worn slot holds no matching piece.
		 */
		private final LivingEntity entity;
		private final ItemStack stack;
		/**
		 * Baked once per model instance from the vanilla elytra layer and drawn only when the
		 * elytra condition in m_7695_ holds.
		 */
		private final ElytraModel<LivingEntity> elytraModel;
		/**
		 * Second humanoid model over the zeztz parts of the same slot; only renderPassZeztz draws
		 * it, for the booster layer.
		 */
		private final HumanoidModel<LivingEntity> zeztzBoosterModel;

		public MultiLayerArmorModel(ModelPart rootPart, ModelPart zeztzBoosterRoot, LivingEntity entity,
				ItemStack stack) {
			super(rootPart);
			this.entity = entity;
			this.stack = stack;
			this.elytraModel = new ElytraModel<>(
					Minecraft.m_91087_().m_167973_().m_171103_(ModelLayers.f_171141_));
			this.zeztzBoosterModel = new HumanoidModel<LivingEntity>(zeztzBoosterRoot);
		}

		/**
		 * Called by each getHumanoidArmorModel before the model is returned. It copies six fields
		 * and the seven part states of source into both this model and zeztzBoosterModel, so every
		 * layer follows the model passed in.
		 */
		public void sync(HumanoidModel<?> source) {
			this.f_102608_ = source.f_102608_;
			this.f_102609_ = source.f_102609_;
			this.f_102610_ = source.f_102610_;
			this.f_102815_ = source.f_102815_;
			this.f_102816_ = source.f_102816_;
			this.f_102817_ = source.f_102817_;

			this.f_102808_.m_104315_(source.f_102808_);
			this.f_102809_.m_104315_(source.f_102809_);
			this.f_102810_.m_104315_(source.f_102810_);
			this.f_102811_.m_104315_(source.f_102811_);
			this.f_102812_.m_104315_(source.f_102812_);
			this.f_102813_.m_104315_(source.f_102813_);
			this.f_102814_.m_104315_(source.f_102814_);

			zeztzBoosterModel.f_102608_ = source.f_102608_;
			zeztzBoosterModel.f_102609_ = source.f_102609_;
			zeztzBoosterModel.f_102610_ = source.f_102610_;
			zeztzBoosterModel.f_102815_ = source.f_102815_;
			zeztzBoosterModel.f_102816_ = source.f_102816_;
			zeztzBoosterModel.f_102817_ = source.f_102817_;
			zeztzBoosterModel.f_102808_.m_104315_(source.f_102808_);
			zeztzBoosterModel.f_102809_.m_104315_(source.f_102809_);
			zeztzBoosterModel.f_102810_.m_104315_(source.f_102810_);
			zeztzBoosterModel.f_102811_.m_104315_(source.f_102811_);
			zeztzBoosterModel.f_102812_.m_104315_(source.f_102812_);
			zeztzBoosterModel.f_102813_.m_104315_(source.f_102813_);
			zeztzBoosterModel.f_102814_.m_104315_(source.f_102814_);
		}

		/**
		 * Returns 0 for no glow up to 1 for full glow. Night means a day time strictly between
		 * 12500 and 23500; then only block light counts, so block light 5 gives 1 - 5/20 = 0.75,
		 * and even 15 leaves 0.25. Otherwise the result is nonzero only when sky and block light
		 * are both at most 8; for example, sky 6 and block 3 give 1 - 6/15 = 0.6.
		 */
		private float getDarknessFactor(LivingEntity entity) {
			Level level = entity.m_9236_();
			// Reduces the value from m_46468_ to a position within one 24000-tick day; for
			// example, 36000 becomes 12000, which counts as day.
			long timeOfDay = level.m_46468_() % 24000;
			boolean isNight = timeOfDay > 12500 && timeOfDay < 23500;
			int blockLight = level.m_45517_(LightLayer.BLOCK, entity.m_20183_());
			int skyLight = level.m_45517_(LightLayer.SKY, entity.m_20183_());

			if (isNight)
				return 1.0f - (blockLight / 20.0f);
			if (skyLight <= 8 && blockLight <= 8)
				return 1.0f - (Math.max(skyLight, blockLight) / 15.0f);

			return 0.0f;
		}

		/**
		 * The vertexConsumer argument is not used: each layer asks the client's buffer source for
		 * a consumer bound to its own texture. Layers go in a fixed order (base, elytra, booster,
		 * zeroider, gold, extra), each lit pass followed by its glow pass, so later layers draw
		 * over earlier ones.
		 */
		@Override
		public void m_7695_(PoseStack poseStack, VertexConsumer vertexConsumer, int packedLight, int packedOverlay,
				float r, float g, float b, float a) {
			// Tags come from the worn helmet when there is one, matching getLiveTag, so form and
			// toggles stay the same across all four pieces.
			ItemStack versionStack = entity.m_6844_(EquipmentSlot.HEAD);
			if (versionStack.m_41619_() || !(versionStack.m_41720_() instanceof Helmet))
				versionStack = this.stack;

			CompoundTag nbt = versionStack.m_41784_();
			MultiBufferSource.BufferSource bufferSource = Minecraft.m_91087_().m_91269_().m_110104_();

			// Computed once per draw and shared by every glow pass below.
			float darknessFactor = getDarknessFactor(entity);

			String form = nbt.m_128461_("form");
			String modelName = getModelName(nbt);
			// An empty "form" gives decade/decade.png, and form "x" gives decade/x.png; the same
			// stem also names the elytra texture below.
			final ResourceLocation armorTex = new ResourceLocation(
					"kamen_rider_zeztz:textures/entities/decade/"
							+ (form.isEmpty() ? "decade" : form) + ".png");

			renderPass(poseStack, bufferSource, armorTex, packedLight, packedOverlay, r, g, b, a, false, 0.0f);

			// Because getDarknessFactor returns either 0 or at least 0.25 for light levels 0 to
			// 15, this threshold only skips the zero case. The glow is drawn at full light with
			// white color and its alpha set to the factor.
			if (darknessFactor > 0.05f) {
				ResourceLocation cachedGlow = getCachedGlow(armorTex);
				if (cachedGlow != MISSING_GLOW)
					renderPass(poseStack, bufferSource, cachedGlow, 0xF000F0, packedOverlay, 1.0f, 1.0f, 1.0f,
							darknessFactor, true, darknessFactor);
			}

			// Elytra mode is read from the worn Chestplate's tag rather than the helmet's, falling
			// back to this stack.
			ItemStack chestStack = entity.m_6844_(EquipmentSlot.CHEST);
			if (chestStack.m_41619_() || !(chestStack.m_41720_() instanceof Chestplate))
				chestStack = this.stack;

			// Drawn when the chest tag sets "elytramode" or when m_21255_() is true for the
			// entity.
			if (chestStack.m_41784_().m_128471_("elytramode") || entity.m_21255_()) {
				// The file name is the form stem plus "_elyra.png", for example decade_elyra.png
				// for an empty form; when that resource is absent, both elytra passes are skipped.
				final ResourceLocation elytraTex = new ResourceLocation(
						"kamen_rider_zeztz:textures/entities/decade/"
								+ (form.isEmpty() ? "decade" : form) + "_elyra.png");

				if (textureExists(elytraTex)) {
					m_102624_(elytraModel);
					elytraModel.m_6973_(entity, 0.0f, 0.0f, 0.0f, 0.0f, 0.0f);

					renderElytraPass(elytraModel, poseStack, bufferSource, elytraTex, packedLight, packedOverlay,
							r, g, b, a, false);

					if (darknessFactor > 0.05f) {
						ResourceLocation cachedGlow = getCachedGlow(elytraTex);
						if (cachedGlow != MISSING_GLOW)
							renderElytraPass(elytraModel, poseStack, bufferSource, cachedGlow, 0xF000F0,
									packedOverlay, 1.0f, 1.0f, 1.0f, darknessFactor, true);
					}
				}
			}
			// True only for the literal "zeztz", which includes the default from an empty tag. An
			// unknown name draws zeztz parts yet leaves this false, so the zeroider layer is not
			// drawn.
			boolean isZeztz = modelName.equals("zeztz");

			// The booster layer uses zeztzBoosterModel, so it always lands on zeztz parts whatever
			// set the "model" tag chose.
			if (nbt.m_128471_("booster")) {
				ResourceLocation boosterTex = new ResourceLocation(
						"kamen_rider_zeztz:textures/entities/decade/booster.png");
				renderPassZeztz(poseStack, bufferSource, boosterTex, packedLight, packedOverlay, r, g, b, a, false,
						0.0f);
				if (darknessFactor > 0.05f) {
					ResourceLocation cachedGlow = getCachedGlow(boosterTex);
					if (cachedGlow != MISSING_GLOW)
						renderPassZeztz(poseStack, bufferSource, cachedGlow, 0xF000F0, packedOverlay, 1.0f, 1.0f, 1.0f,
								darknessFactor, true, darknessFactor);
				}
			}

			if (isZeztz && nbt.m_128471_("zeroider")) {
				ResourceLocation zTex = new ResourceLocation(
						"kamen_rider_zeztz:textures/entities/decade/zeroider.png");
				renderPass(poseStack, bufferSource, zTex, packedLight, packedOverlay, r, g, b, a, false, 0.0f);
				if (darknessFactor > 0.05f) {
					ResourceLocation cachedGlow = getCachedGlow(zTex);
					if (cachedGlow != MISSING_GLOW)
						renderPass(poseStack, bufferSource, cachedGlow, 0xF000F0, packedOverlay, 1.0f, 1.0f, 1.0f,
								darknessFactor, true, darknessFactor);
				}
			}

			// The gold driver layer has only a lit pass, with no glow pass.
			if (nbt.m_128471_("gold"))
				renderPass(poseStack, bufferSource, new ResourceLocation(
						"kamen_rider_zeztz:textures/entities/decade/decade_driver_gold.png"),
						packedLight, packedOverlay, r, g, b, a, false, 0.0f);

			// "extrapng" must hold a full resource location string; any other value draws no layer.
			// The layer is drawn with normal lighting and gets no glow pass.
			String extra = nbt.m_128461_("extrapng");
			ResourceLocation extraTex = ResourceLocation.m_135820_(extra);
			if (!extra.isEmpty() && extraTex != null)
				renderPass(poseStack, bufferSource, extraTex, packedLight, packedOverlay, r, g, b, a,
						false, 0.0f);
		}

		/**
		 * Checks a resource by opening and immediately closing it through the resource manager;
		 * any exception counts as absent. The answer is cached per location, so each texture is
		 * looked up only once.
		 */
		private static boolean textureExists(ResourceLocation loc) {
			return TEXTURE_EXISTS_CACHE.computeIfAbsent(loc, key -> {
				try {
					Minecraft.m_91087_().m_91098_().m_215595_(key).close();
					return true;
				} catch (Exception ignored) {
					return false;
				}
			});
		}

		// Builds a texture from only the pixels whose alpha is GLOW_ALPHA, made fully opaque
		private ResourceLocation getCachedGlow(ResourceLocation source) {
			// computeIfAbsent runs the loader once per source location. A MISSING_GLOW result,
			// including one caused by an exception, is cached the same way, so a failed texture is
			// not retried.
			return GLOW_CACHE.computeIfAbsent(source, key -> {
				try {
					NativeImage original = NativeImage.m_85058_(
							Minecraft.m_91087_().m_91098_().m_215595_(key));
					NativeImage filtered = new NativeImage(original.m_84982_(), original.m_85084_(), true);
					boolean hasGlow = false;

					for (int y = 0; y < original.m_85084_(); y++) {
						for (int x = 0; x < original.m_84982_(); x++) {
							int pixel = original.m_84985_(x, y);
							// Alpha is the top byte of the packed pixel. For example, 0xFEAA3311
							// has alpha 0xFE = 254 and is copied as 0xFFAA3311, while 0xFFAA3311
							// has alpha 255 and is written as 0, fully transparent.
							if (((pixel >> 24) & 0xFF) == GLOW_ALPHA) {
								filtered.m_84988_(x, y, (pixel & 0x00FFFFFF) | 0xFF000000);
								hasGlow = true;
							} else {
								filtered.m_84988_(x, y, 0);
							}
						}
					}

					// A texture with no glow pixels frees both images and caches MISSING_GLOW, so
					// renderers skip its glow pass from then on.
					if (!hasGlow) {
						original.close();
						filtered.close();
						return MISSING_GLOW;
					}

					// The registered name flattens the path; for example,
					// textures/entities/decade/decade.png becomes
					// decade_g_textures_entities_decade_decade.png.
					String safeName = "decade_g_" + key.m_135815_().replace("/", "_");
					ResourceLocation registered = Minecraft.m_91087_().m_91097_()
							.m_118490_(safeName, new DynamicTexture(filtered));
					// filtered now belongs to the DynamicTexture and stays open; only original is
					// closed here.
					original.close();
					return registered;
				} catch (Exception e) {
					return MISSING_GLOW;
				}
			});
		}

		/**
		 * Draws this model's parts with the given texture. Lit passes use packedLight; unlit
		 * passes ignore it and draw twice at full light 0xF000F0, offset by +0.0008 and then
		 * -0.0008 on each axis, so the two copies straddle the base surface.
		 */
		private void renderPass(PoseStack poseStack, MultiBufferSource bufferSource,
				ResourceLocation texture, int packedLight, int packedOverlay,
				float r, float g, float b, float a, boolean unlit, float glowStrength) {
			VertexConsumer buffer = bufferSource
					.m_6299_(unlit ? RenderType.m_110488_(texture) : RenderType.m_110473_(texture));

			if (unlit) {
				poseStack.m_85836_();
				poseStack.m_85837_(0.0008, 0.0008, 0.0008);
				super.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				// Steps 0.0016 back from the +0.0008 offset, leaving the second copy at -0.0008;
				// the pop below restores the caller's pose.
				poseStack.m_85837_(-0.0016, -0.0016, -0.0016);
				super.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				poseStack.m_85849_();
			} else {
				super.m_7695_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
			}
		}

		/**
		 * Same passes as renderPass but drawn over zeztzBoosterModel, whose parts are the zeztz
		 * set for this slot.
		 */
		private void renderPassZeztz(PoseStack poseStack, MultiBufferSource bufferSource,
				ResourceLocation texture, int packedLight, int packedOverlay,
				float r, float g, float b, float a, boolean unlit, float glowStrength) {
			VertexConsumer buffer = bufferSource
					.m_6299_(unlit ? RenderType.m_110488_(texture) : RenderType.m_110473_(texture));

			if (unlit) {
				poseStack.m_85836_();
				poseStack.m_85837_(0.0008, 0.0008, 0.0008);
				zeztzBoosterModel.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				poseStack.m_85837_(-0.0016, -0.0016, -0.0016);
				zeztzBoosterModel.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				poseStack.m_85849_();
			} else {
				zeztzBoosterModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
			}
		}

		/**
		 * Works like renderPass but for elytraModel. The whole draw is moved 0.05 along z and
		 * scaled by 1.002 inside its own push and pop, and the unlit offsets apply on top of that.
		 */
		private void renderElytraPass(ElytraModel<LivingEntity> elytraModel, PoseStack poseStack,
				MultiBufferSource bufferSource,
				ResourceLocation texture, int packedLight, int packedOverlay,
				float r, float g, float b, float a, boolean unlit) {
			VertexConsumer buffer = bufferSource
					.m_6299_(unlit ? RenderType.m_110488_(texture) : RenderType.m_110473_(texture));
			poseStack.m_85836_();
			poseStack.m_252880_(0.0f, 0.0f, 0.05f);
			poseStack.m_85841_(1.002f, 1.002f, 1.002f);

			if (unlit) {
				poseStack.m_85836_();
				poseStack.m_85837_(0.0008, 0.0008, 0.0008);
				elytraModel.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				poseStack.m_85837_(-0.0016, -0.0016, -0.0016);
				elytraModel.m_7695_(poseStack, buffer, 0xF000F0, packedOverlay, r, g, b, a);
				poseStack.m_85849_();
			} else {
				elytraModel.m_7695_(poseStack, buffer, packedLight, packedOverlay, r, g, b, a);
			}
			poseStack.m_85849_();
		}
	}

	/**
	 * Head piece; when worn, its tag chooses the model set, form and layers for all four pieces.
	 */
	public static class Helmet extends KamenRiderDecadeItem {
		public Helmet() {
			super(ArmorItem.Type.HELMET, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity entity, ItemStack itemstack,
						EquipmentSlot equipmentSlot, HumanoidModel _default) {
					// Looked up on every request from the worn helmet or this stack, so a tag
					// change shows on the next model request.
					final String modelName = getModelName(getLiveTag(entity, itemstack));
					final DecadeModelSet modelSet = getModelSet(modelName);
					final DecadeModelSet zeztzModelSet = new ZeztzModelSet();
					// HumanoidModel resolves all seven child names when constructed, so every slot
					// but the head gets emptyPart. The second root carries the zeztz head used by
					// the booster layer.
					MultiLayerArmorModel root = new MultiLayerArmorModel(new ModelPart(Collections.emptyList(),
							Map.of("head", modelSet.head(), "hat", emptyPart(), "body", emptyPart(), "right_arm",
									emptyPart(), "left_arm", emptyPart(), "right_leg", emptyPart(), "left_leg",
									emptyPart())),
							new ModelPart(Collections.emptyList(),
									Map.of("head", zeztzModelSet.head(), "hat", emptyPart(), "body", emptyPart(),
											"right_arm", emptyPart(), "left_arm", emptyPart(), "right_leg", emptyPart(),
											"left_leg", emptyPart())),
							entity, itemstack);
					// Copies the state of the model passed in, so the returned parts follow it
					// rather than their construction state.
					root.sync(_default);
					return root;
				}
			});
		}

		@Override
		public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.m_6883_(itemstack, world, entity, slot, selected);
			// Runs the procedure only when this exact stack object is among the stacks from
			// m_6168_(), since ItemStack keeps identity equality; a stack outside that iterable
			// does not trigger it.
			if (entity instanceof Player player && Iterables.contains(player.m_6168_(), itemstack))
				KamenRiderDecadeHelmetTickEventProcedure.execute(world, entity, itemstack);
		}
	}

	/**
	 * Chest piece; supplies body and arm parts and gates elytra flight on its "elytramode" tag.
	 */
	public static class Chestplate extends KamenRiderDecadeItem {
		/**
		 * Number of extra canElytraFly calls that still return true after the tag stops allowing
		 * flight.
		 */
		private static final int GRACE_TICKS = 60;
		/**
		 * Remaining grace per entity. Weak keys let entities that are no longer referenced drop
		 * out, and the synchronized wrapper serializes access from any calling thread.
		 */
		private static final Map<LivingEntity, Integer> GLIDE_GRACE = Collections.synchronizedMap(new WeakHashMap<>());

		public Chestplate() {
			super(ArmorItem.Type.CHESTPLATE, new Item.Properties());
		}

		/**
		 * While "elytramode" is set, each call resets the entry to 60. Once it is cleared, later
		 * calls find 60, 59 and so on down to 1, storing one less each time and returning true 60
		 * more times; the 61st call returns false. When m_21255_() is false the entry is removed
		 * first, so grace applies only while it stays true.
		 */
		@Override
		public boolean canElytraFly(ItemStack stack, LivingEntity entity) {
			if (!entity.m_21255_())
				GLIDE_GRACE.remove(entity);

			if (computeGlideAllowed(stack, entity)) {
				GLIDE_GRACE.put(entity, GRACE_TICKS);
				return true;
			}

			int remaining = GLIDE_GRACE.getOrDefault(entity, 0);
			if (remaining > 0) {
				GLIDE_GRACE.put(entity, remaining - 1);
				return true;
			}

			return false;
		}

		@Override
		public boolean elytraFlightTick(ItemStack stack, LivingEntity entity, int flightTicks) {
			// The game event is emitted only where f_46443_ is false; returning true tells Forge
			// to keep the flight going.
			if (!entity.m_9236_().f_46443_)
				entity.m_146850_(GameEvent.f_223705_);
			return true;
		}

		/**
		 * Uses the worn Chestplate first, then the passed stack; an absent "elytramode" tag reads
		 * as false.
		 */
		private boolean computeGlideAllowed(ItemStack stack, LivingEntity entity) {
			ItemStack actual = entity.m_6844_(EquipmentSlot.CHEST);
			if (actual.m_41619_() || !(actual.m_41720_() instanceof Chestplate))
				actual = stack;
			return actual.m_41784_().m_128471_("elytramode");
		}

		@Override
		public void m_6883_(ItemStack itemstack, Level world, Entity entity, int slot, boolean selected) {
			super.m_6883_(itemstack, world, entity, slot, selected);
			// Clears grace where f_46443_ is false whenever the wearer's m_21255_() is false, in
			// step with the check at the top of canElytraFly.
			if (!world.f_46443_ && entity instanceof LivingEntity le && !le.m_21255_())
				GLIDE_GRACE.remove(le);
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity entity, ItemStack itemstack,
						EquipmentSlot equipmentSlot, HumanoidModel _default) {
					final String modelName = getModelName(getLiveTag(entity, itemstack));
					final DecadeModelSet modelSet = getModelSet(modelName);
					final DecadeModelSet zeztzModelSet = new ZeztzModelSet();
					// Body and both arms come from the chosen set; the remaining names get
					// emptyPart so HumanoidModel can still resolve them.
					MultiLayerArmorModel root = new MultiLayerArmorModel(new ModelPart(Collections.emptyList(),
							Map.of("body", modelSet.body(), "right_arm", modelSet.rightArm(),
									"left_arm", modelSet.leftArm(), "head", emptyPart(), "hat", emptyPart(),
									"right_leg", emptyPart(), "left_leg", emptyPart())),
							new ModelPart(Collections.emptyList(),
									Map.of("body", zeztzModelSet.body(), "right_arm", zeztzModelSet.rightArm(),
											"left_arm", zeztzModelSet.leftArm(), "head", emptyPart(), "hat",
											emptyPart(), "right_leg", emptyPart(), "left_leg", emptyPart())),
							entity, itemstack);
					root.sync(_default);
					return root;
				}
			});
		}
	}

	/**
	 * Leggings and Boots build identical models from both leg parts of the chosen set, so both
	 * slots draw the same legs.
	 */
	public static class Leggings extends KamenRiderDecadeItem {
		public Leggings() {
			super(ArmorItem.Type.LEGGINGS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity entity, ItemStack itemstack,
						EquipmentSlot equipmentSlot, HumanoidModel _default) {
					final String modelName = getModelName(getLiveTag(entity, itemstack));
					final DecadeModelSet modelSet = getModelSet(modelName);
					final DecadeModelSet zeztzModelSet = new ZeztzModelSet();
					MultiLayerArmorModel root = new MultiLayerArmorModel(new ModelPart(Collections.emptyList(),
							Map.of("right_leg", modelSet.rightLeg(), "left_leg", modelSet.leftLeg(),
									"head", emptyPart(), "hat", emptyPart(), "body", emptyPart(), "right_arm",
									emptyPart(), "left_arm", emptyPart())),
							new ModelPart(Collections.emptyList(),
									Map.of("right_leg", zeztzModelSet.rightLeg(), "left_leg", zeztzModelSet.leftLeg(),
											"head", emptyPart(), "hat", emptyPart(), "body", emptyPart(), "right_arm",
											emptyPart(), "left_arm", emptyPart())),
							entity, itemstack);
					root.sync(_default);
					return root;
				}
			});
		}
	}

	/**
	 * Same leg-part model as Leggings, taken from the same set chosen by the live tag.
	 */
	public static class Boots extends KamenRiderDecadeItem {
		public Boots() {
			super(ArmorItem.Type.BOOTS, new Item.Properties());
		}

		@Override
		public void initializeClient(Consumer<IClientItemExtensions> consumer) {
			consumer.accept(new IClientItemExtensions() {
				@Override
				public HumanoidModel getHumanoidArmorModel(LivingEntity entity, ItemStack itemstack,
						EquipmentSlot equipmentSlot, HumanoidModel _default) {
					final String modelName = getModelName(getLiveTag(entity, itemstack));
					final DecadeModelSet modelSet = getModelSet(modelName);
					final DecadeModelSet zeztzModelSet = new ZeztzModelSet();
					MultiLayerArmorModel root = new MultiLayerArmorModel(new ModelPart(Collections.emptyList(),
							Map.of("right_leg", modelSet.rightLeg(), "left_leg", modelSet.leftLeg(), "head",
									emptyPart(), "hat", emptyPart(), "body", emptyPart(), "right_arm", emptyPart(),
									"left_arm", emptyPart())),
							new ModelPart(Collections.emptyList(),
									Map.of("right_leg", zeztzModelSet.rightLeg(), "left_leg", zeztzModelSet.leftLeg(),
											"head", emptyPart(), "hat", emptyPart(), "body", emptyPart(),
											"right_arm", emptyPart(), "left_arm", emptyPart())),
							entity, itemstack);
					root.sync(_default);
					return root;
				}
			});
		}
	}
}
