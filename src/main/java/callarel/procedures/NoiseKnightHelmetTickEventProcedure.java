/*
 * Each tick for the worn helmet, writes texture paths and flags into the helmet's tag and enchants
 * all four armor pieces. Paths come from the helmet's form and from the capsem and driver held in
 * the player's capability data. On a server level, the method reads every noise_effect JSON file
 * under the kamen_rider_zeztz namespace and issues effect commands for entries whose targetform
 * matches the form. Their strength is the listed value plus the saved capsem total, doubled when
 * booster is set. Afterwards it clears booster, runs the extra ability and sets the chest piece's
 * elytramode.
 */
package callarel.procedures;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import kamenriderzeztz.init.KamenRiderZeztzModItems;
import kamenriderzeztz.network.KamenRiderZeztzModVariables;
import kamenriderzeztz.procedures.ZeztzExtraAbilityProcedure;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.packs.PackResources;
import net.minecraft.server.packs.PackType;
import net.minecraft.server.packs.resources.IoSupplier;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.LevelAccessor;
import net.minecraft.world.level.block.Blocks;
import net.minecraftforge.registries.ForgeRegistries;

public class NoiseKnightHelmetTickEventProcedure {
  public static void execute(LevelAccessor world, Entity entity, ItemStack itemstack) {
    if (entity == null)
      return;
    JsonArray effects = new JsonArray();
    JsonArray effectlengths = new JsonArray();
    double num = 0;
    double effectstrength = 0;
    // The path is built from the form stored on whatever is in the head slot, which may differ
    // from itemstack; for example, form wing gives
    // kamen_rider_zeztz:textures/entities/noise/wing.png. For an entity that is not living, the
    // empty stack's form is used.
    itemstack.m_41784_().m_128359_("capsem_inserted", ("kamen_rider_zeztz:textures/entities/noise/" + (entity instanceof LivingEntity _livEnt12 ? _livEnt12.m_6844_(EquipmentSlot.HEAD) : ItemStack.f_41583_).m_41784_().m_128461_("form") + ".png"));
    // num runs 0 to 3 alongside index0 and picks the armor slot by index. Each enchantment is
    // added at level 10 only when its current level is zero, so later ticks do not add it again.
    for (int index0 = 0; index0 < 4; index0++) {
      if (EnchantmentHelper.m_44843_(Enchantments.f_44963_,
          entity instanceof LivingEntity _livEnt1 ? _livEnt1.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_) == 0) {
        (entity instanceof LivingEntity _livEnt2 ? _livEnt2.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_)
            .m_41663_(Enchantments.f_44963_, 10);
      }
      if (EnchantmentHelper.m_44843_(Enchantments.f_44975_,
          entity instanceof LivingEntity _livEnt4 ? _livEnt4.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_) == 0) {
        (entity instanceof LivingEntity _livEnt5 ? _livEnt5.m_6844_(EquipmentSlot.m_20744_(EquipmentSlot.Type.ARMOR, (int) (num))) : ItemStack.f_41583_)
            .m_41663_(Enchantments.f_44975_, 10);
      }
      num = num + 1;
    }
    // The extra flag mirrors the driver's tag on every tick. extrapng is copied only while extra
    // is true, so its old value stays on the helmet when extra turns false.
    if ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
        .orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41784_().m_128471_("extra") == true) {
      itemstack.m_41784_().m_128379_("extra", (true));
      itemstack.m_41784_()
          .m_128359_("extrapng",
              ((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                  .orElse(new KamenRiderZeztzModVariables.PlayerVariables())).zeztz_driver.m_41784_().m_128461_("extrapng")));
    } else {
      itemstack.m_41784_().m_128379_("extra", (false));
    }
    KamenRiderZeztzModVariables.PlayerVariables playerVars = entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
        .orElse(new KamenRiderZeztzModVariables.PlayerVariables());
    ItemStack capsem = playerVars.capsem_in_driver;
    ItemStack zeztz = playerVars.zeztz_driver;
    // A null, empty or air capsem clears the capsem path to an empty string rather than leaving a
    // stale one.
    if (capsem == null || capsem.m_41619_() || capsem.m_41720_() == Blocks.f_50016_.m_5456_()) {
      itemstack.m_41784_().m_128359_("capsem", (""));
    } else {
      // The custom capsem is named from its display name: Fire & Ice [X] becomes fire_&_ice_x and
      // then fire_and_ice_x.png, appended to the driver's capsemlocation.
      if (capsem.m_41720_() == KamenRiderZeztzModItems.CUSTOM_CAPSEM.get()) {
        itemstack.m_41784_()
            .m_128359_("capsem",
                (("" + (zeztz.m_41784_().m_128461_("capsemlocation")) + (capsem.m_41786_().getString().toLowerCase().replace(" ", "_").replace("[", "")
                    .replace("]", "").replace("&", "and") + ".png"))));
      } else if (capsem.m_41720_() == KamenRiderZeztzModItems.DUALMARE_CAPSEM.get()) {
        // The dualmare capsem takes its file name from its own mode tag.
        itemstack.m_41784_().m_128359_("capsem", (("" + (zeztz.m_41784_().m_128461_("capsemlocation")) + (capsem.m_41784_().m_128461_("mode") + ".png"))));
      } else {
        // Other capsems use their registry path, so an item registered as
        // kamen_rider_zeztz:bomb_capsem gives capsemlocation plus bomb_capsem.png.
        itemstack.m_41784_()
            .m_128359_("capsem",
                (("" + (zeztz.m_41784_().m_128461_("capsemlocation"))
                    + (ForgeRegistries.ITEMS.getKey(capsem.m_41720_()).m_135815_()
                        + ".png"))));
      }
    }
    // capsemstatssave is only overwritten when the driver holds something other than air. It
    // therefore keeps the last inserted capsem, and the effect strength and glide check below read
    // that saved stack.
    if ((entity
        .getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables()))
            .capsem_in_driver
            .m_41720_() != Blocks.f_50016_.m_5456_()) {
      {
        final ItemStack _setval = (entity
            .getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).orElse(new KamenRiderZeztzModVariables.PlayerVariables()))
                .capsem_in_driver;
        // The write happens only when the capability is present. The reads above instead fall back
        // to a fresh PlayerVariables.
        entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null).ifPresent(capability -> {
          capability.capsemstatssave = _setval;
          capability.syncPlayerVariables(entity);
        });
      }
    }
    if (world instanceof ServerLevel _level0) {
      // Collects one parsed object per resource file. A file that cannot be read or parsed is
      // dropped without error, so one bad file does not stop the others.
      class Output implements PackResources.ResourceOutput {
        private List<JsonObject> jsonObjects;
        private PackResources packResources;

        public Output(List<JsonObject> jsonObjects) {
          this.jsonObjects = jsonObjects;
        }

        public void setPackResources(PackResources packResources) {
          this.packResources = packResources;
        }

        public void accept(ResourceLocation resourceLocation, IoSupplier<InputStream> inputStreamSupplier) {
          try (InputStream inputStream = inputStreamSupplier.m_247737_()) {
            // The whole file is joined into one string and parsed as a single object. An entry can
            // still come out null, which the filter below skips.
            JsonObject jsonObject = new Gson().fromJson(new BufferedReader(new InputStreamReader(inputStream, StandardCharsets.UTF_8)).lines().collect(Collectors.joining("\n")), JsonObject.class);
            jsonObjects.add(jsonObject);
          } catch (Exception exception) {
          }
        }
      }
      List<JsonObject> jsonObjects = new ArrayList<>();
      Output output = new Output(jsonObjects);
      ResourceManager resourceManager = _level0.m_7654_().m_177941_();
      // Every pack is scanned, and only its kamen_rider_zeztz data namespace is listed under the
      // noise_effect folder. The files are read again on each call.
      resourceManager.m_7536_().forEach(packResources -> {
        for (String namespace : packResources.m_5698_(PackType.SERVER_DATA)) {
          if (namespace.equals("kamen_rider_zeztz")) {
            output.setPackResources(packResources);
            packResources.m_8031_(PackType.SERVER_DATA, namespace, "noise_effect", output);
          }
        }
      });
      for (JsonObject subjsonobject : jsonObjects) {
        // Every entry whose targetform equals the helmet's form is applied. If several files
        // match, all of them give their effects.
        // An entry without targetform, effects or effectlength is skipped.
        if (subjsonobject != null && subjsonobject.has("targetform") && subjsonobject.has("effects") && subjsonobject.has("effectlength")
            && subjsonobject.get("targetform").getAsString().equals(itemstack.m_41784_().m_128461_("form"))) {
          // effects and effectlength are parallel arrays read by the same index num, which is
          // reset for each matching file.
          effects = subjsonobject.get("effects").getAsJsonArray();
          effectlengths = subjsonobject.get("effectlength").getAsJsonArray();
          num = 0;
          for (int index1 = 0; index1 < effects.size(); index1++) {
            // The strength is the listed value plus capsemtotal from the saved stats: 2 plus 1.5
            // gives 3.5, which rounds to 4, or to 7 when booster doubles it.
            effectstrength = effectlengths.get((int) (num)).getAsDouble();
            effectstrength = effectstrength
                + (entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
                    .orElse(new KamenRiderZeztzModVariables.PlayerVariables()))
                        .capsemstatssave.m_41784_().m_128459_("capsemtotal");
            if (!itemstack.m_41784_().m_128471_("booster")) {
              {
                Entity _ent = entity;
                if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
                  // The command runs with permission level 4 at the entity's position, giving 4
                  // seconds of the effect with particles hidden. It is skipped on the client or
                  // when no server is present.
                  _ent.m_20194_().m_129892_().m_230957_(
                      new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
                          _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                          _ent.m_9236_().m_7654_(), _ent),
                      ("/effect give @p " + (effects.get((int) (num)).getAsString()) + " 4 " + (Math.round((float) effectstrength)) + " true"));
                }
              }
            } else {
              {
                Entity _ent = entity;
                if (!_ent.m_9236_().m_5776_() && _ent.m_20194_() != null) {
                  _ent.m_20194_().m_129892_().m_230957_(
                      new CommandSourceStack(CommandSource.f_80164_, _ent.m_20182_(), _ent.m_20155_(),
                          _ent.m_9236_() instanceof ServerLevel _servLevel ? _servLevel : null, 4, _ent.m_7755_().getString(), _ent.m_5446_(),
                          _ent.m_9236_().m_7654_(), _ent),
                      ("/effect give @p " + (effects.get((int) (num)).getAsString()) + " 4 " + (Math.round((float) (effectstrength * 2))) + " true"));
                }
              }
            }
            num = num + 1;
          }
        }
      }
    }
    // booster, set on an earlier tick, has doubled the effects above; it is reset before the
    // ability runs and sets it again.
    itemstack.m_41784_().m_128379_("booster", (false));
    // The extra ability runs after the reset, so any booster it sets takes effect on the next
    // tick's effects.
    ZeztzExtraAbilityProcedure.execute(entity, itemstack);
    // Gliding is allowed when the form is wing or the saved capsem has abilitytoglide. The flag is
    // written to the chest slot, not to this helmet.
    if (!itemstack.m_41784_().m_128461_("form").equals("wing")
        && !((entity.getCapability(KamenRiderZeztzModVariables.PLAYER_VARIABLES_CAPABILITY, null)
            .orElse(new KamenRiderZeztzModVariables.PlayerVariables())).capsemstatssave.m_41784_().m_128471_("abilitytoglide"))) {
      (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("elytramode", (false));
    } else {
      (entity instanceof LivingEntity _entGetArmor ? _entGetArmor.m_6844_(EquipmentSlot.CHEST) : ItemStack.f_41583_).m_41784_().m_128379_("elytramode", (true));
    }
  }
}
