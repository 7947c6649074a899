// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.annotation.Nullable;

import net.minecraft.core.Holder;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.util.Mth;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.effect.MobEffect;
import net.minecraft.world.effect.MobEffectInstance;
import net.minecraft.world.entity.ai.attributes.Attribute;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.attributes.DefaultAttributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.neoforged.neoforge.common.damagesource.DamageContainer;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private final Map<Holder<MobEffect>, MobEffectInstance> activeEffects = new HashMap<>();
    private final Map<EquipmentSlot, ItemStack> equipment = new EnumMap<>(EquipmentSlot.class);
    private float health;
    protected boolean dead;
    public int deathTime;
    public float yBodyRot;
    public float yBodyRotO;
    public float yHeadRot;
    public float yHeadRotO;
    protected float animStep;
    protected float animStepO;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        this.attributes = DefaultAttributes.getSupplier(type);
        this.setHealth(this.getMaxHealth());
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return AttributeSupplier.builder().add(Attributes.MAX_HEALTH).add(Attributes.MOVEMENT_SPEED);
    }

    public double getAttributeValue(Holder<Attribute> attribute) {
        return this.attributes.getValue(attribute);
    }

    public float getHealth() {
        return this.health;
    }

    public void setHealth(float health) {
        this.health = Math.max(0, Math.min(health, this.getMaxHealth()));
    }

    public float getMaxHealth() {
        return (float) this.getAttributeValue(Attributes.MAX_HEALTH);
    }

    public void heal(float amount) {
        // No heal event is posted here, unlike NeoForge.
        if (this.getHealth() > 0) this.setHealth(this.getHealth() + amount);
    }

    public boolean isDeadOrDying() {
        return this.getHealth() <= 0;
    }

    @Override
    public boolean isAlive() {
        return super.isAlive() && !this.isDeadOrDying();
    }

    @Override
    public void setYHeadRot(float yHeadRot) {
        this.yHeadRot = yHeadRot;
    }

    @Override
    public void tick() {
        super.tick();
        this.activeEffects.values().removeIf(effect -> !effect.tick());
        if (this.isDeadOrDying()) {
            this.tickDeath();
        } else {
            this.aiStep();
        }
    }

    protected void tickDeath() {
        if (++this.deathTime >= 20 && !this.level().isClientSide()) this.remove(RemovalReason.KILLED);
    }

    public void aiStep() {
        if (!this.level().isClientSide()) this.serverAiStep();
    }

    protected void serverAiStep() {
    }

    @Override
    public boolean hurt(DamageSource source, float amount) {
        // Damage is applied in full here, with no invulnerability time, armor or NeoForge damage
        // events, unlike the game.
        if (this.level().isClientSide() || this.dead || this.isDamageSourceBlocked(source)) return false;
        this.setHealth(this.getHealth() - amount);
        this.onDamageTaken(new DamageContainer(source, amount));
        SoundEvent sound = this.isDeadOrDying() ? this.getDeathSound() : this.getHurtSound(source);
        if (sound != null) this.playSound(sound, 1F, 1F);
        if (this.isDeadOrDying()) this.die(source);
        return true;
    }

    public boolean isDamageSourceBlocked(DamageSource source) {
        return false;
    }

    public void onDamageTaken(DamageContainer damageContainer) {
    }

    public void die(DamageSource source) {
        // Only sets the flag here; the game also posts a death event, drops loot and credits the
        // killer.
        this.dead = true;
    }

    @Nullable
    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    @Nullable
    protected SoundEvent getDeathSound() {
        return null;
    }

    protected int calculateFallDamage(float fallDistance, float damageMultiplier) {
        // Uses a fixed 3-block safe distance here; the game reads safe-fall-distance and
        // fall-damage-multiplier attributes.
        return Mth.ceil((fallDistance - 3F) * damageMultiplier);
    }

    public boolean addEffect(MobEffectInstance effect) {
        // Replaces any existing instance outright here; the game merges with it and can refuse the
        // effect.
        this.activeEffects.put(effect.getEffect(), effect);
        return true;
    }

    public Collection<MobEffectInstance> getActiveEffects() {
        return this.activeEffects.values();
    }

    @Nullable
    public MobEffectInstance getEffect(Holder<MobEffect> effect) {
        return this.activeEffects.get(effect);
    }

    public Iterable<ItemStack> getArmorSlots() {
        return List.of(this.getItemBySlot(EquipmentSlot.FEET), this.getItemBySlot(EquipmentSlot.LEGS), this.getItemBySlot(EquipmentSlot.CHEST), this.getItemBySlot(EquipmentSlot.HEAD));
    }

    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return this.equipment.getOrDefault(slot, ItemStack.EMPTY);
    }

    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {
        this.equipment.put(slot, stack);
    }

    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }
}
