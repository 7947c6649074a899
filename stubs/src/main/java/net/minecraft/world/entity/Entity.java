// Host stand-in (Minecraft 1.21.1).
package net.minecraft.world.entity;

import javax.annotation.Nullable;

import net.minecraft.commands.CommandSource;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.util.Mth;
import net.minecraft.util.RandomSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.portal.DimensionTransition;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

public abstract class Entity implements CommandSource {
    private final EntityType<?> type;
    private Level level;
    protected final RandomSource random = RandomSource.create();
    private Vec3 position = Vec3.ZERO;
    private Vec3 deltaMovement = Vec3.ZERO;
    private float yRot;
    private float xRot;
    public float yRotO;
    public float xRotO;
    private RemovalReason removalReason;
    private Component customName;

    public Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        this.defineSynchedData(new SynchedEntityData.Builder());
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void readAdditionalSaveData(CompoundTag compound) {
    }

    protected void addAdditionalSaveData(CompoundTag compound) {
    }

    public void tick() {
    }

    public EntityType<?> getType() {
        return this.type;
    }

    public RandomSource getRandom() {
        return this.random;
    }

    public Level level() {
        return this.level;
    }

    public Vec3 position() {
        return this.position;
    }

    public double getX() {
        return this.position.x();
    }

    public double getY() {
        return this.position.y();
    }

    public double getZ() {
        return this.position.z();
    }

    public int getBlockX() {
        return Mth.floor(this.getX());
    }

    public int getBlockY() {
        return Mth.floor(this.getY());
    }

    public int getBlockZ() {
        return Mth.floor(this.getZ());
    }

    public BlockPos blockPosition() {
        return new BlockPos(this.getX(), this.getY(), this.getZ());
    }

    public void setPos(Vec3 pos) {
        this.position = pos;
    }

    public void setPos(double x, double y, double z) {
        this.setPos(new Vec3(x, y, z));
    }

    public void teleportTo(double x, double y, double z) {
        this.setPos(x, y, z);
    }

    public float getEyeHeight() {
        return this.type.getHeight() * 0.85F;
    }

    public Vec3 getEyePosition() {
        return this.position.add(0, this.getEyeHeight(), 0);
    }

    public AABB getBoundingBox() {
        double w = this.type.getWidth() / 2;
        return new AABB(this.getX() - w, this.getY(), this.getZ() - w, this.getX() + w, this.getY() + this.type.getHeight(), this.getZ() + w);
    }

    public double distanceToSqr(Entity entity) {
        return this.position.distanceToSqr(entity.position());
    }

    public Vec3 getDeltaMovement() {
        return this.deltaMovement;
    }

    public void setDeltaMovement(Vec3 motion) {
        this.deltaMovement = motion;
    }

    public void setDeltaMovement(double x, double y, double z) {
        this.setDeltaMovement(new Vec3(x, y, z));
    }

    public void addDeltaMovement(Vec3 motion) {
        this.setDeltaMovement(this.deltaMovement.add(motion));
    }

    public float getYRot() {
        return this.yRot;
    }

    public void setYRot(float yRot) {
        this.yRot = yRot;
    }

    public float getXRot() {
        return this.xRot;
    }

    public void setXRot(float xRot) {
        this.xRot = xRot;
    }

    public void setYHeadRot(float yHeadRot) {
    }

    public void turn(double yRot, double xRot) {
        this.setYRot(this.yRot + (float) yRot * 0.15F);
        this.setXRot(Math.max(-90F, Math.min(90F, this.xRot + (float) xRot * 0.15F)));
    }

    public void lookAt(EntityAnchorArgument.Anchor anchor, Vec3 target) {
        Vec3 d = target.subtract(anchor.apply(this));
        double horizontal = Math.sqrt(d.x() * d.x() + d.z() * d.z());
        // Angles are not wrapped to -180..180 here and the previous-tick rotations are left
        // unchanged, unlike the game.
        this.setXRot((float) -Math.toDegrees(Math.atan2(d.y(), horizontal)));
        this.setYRot((float) Math.toDegrees(Math.atan2(d.z(), d.x())) - 90F);
        this.setYHeadRot(this.getYRot());
    }

    public boolean isRemoved() {
        return this.removalReason != null;
    }

    @Nullable
    public RemovalReason getRemovalReason() {
        return this.removalReason;
    }

    public boolean isAlive() {
        return !this.isRemoved();
    }

    public void remove(RemovalReason reason) {
        if (this.isRemoved()) return;
        this.removalReason = reason;
        this.level.removeEntity(this);
        this.onRemovedFromLevel();
    }

    public void discard() {
        this.remove(RemovalReason.DISCARDED);
    }

    public void onRemovedFromLevel() {
    }

    public void startSeenByPlayer(ServerPlayer player) {
    }

    public Entity changeDimension(DimensionTransition transition) {
        ServerLevel target = transition.newLevel();
        // The same instance moves to the target level here, whereas the game creates a copy in the
        // new level and removes the old one as changed dimension.
        if (target != this.level) {
            this.level.removeEntity(this);
            this.level = target;
            target.addFreshEntity(this);
        }
        this.setPos(transition.pos());
        this.setDeltaMovement(transition.speed());
        this.setYRot(transition.yRot());
        this.setXRot(transition.xRot());
        transition.postDimensionTransition().onTransition(this);
        return this;
    }

    public void extinguishFire() {
    }

    public boolean fireImmune() {
        return this.type.fireImmune();
    }

    public boolean isInvisible() {
        // Always false here; the game reads an invisibility flag.
        return false;
    }

    public boolean isNoGravity() {
        // Always false here, unlike the game's synced no-gravity flag.
        return false;
    }

    public boolean isInWater() {
        // Checks only the block at the position, not the game's fluid contact state.
        return this.level.getBlockState(this.blockPosition()).is(Blocks.WATER);
    }

    public boolean hurt(DamageSource source, float amount) {
        return false;
    }

    public DamageSources damageSources() {
        return this.level.damageSources();
    }

    public Component getName() {
        return this.hasCustomName() ? this.customName : this.getTypeName();
    }

    protected Component getTypeName() {
        return this.type.getDescription();
    }

    public void setCustomName(@Nullable Component name) {
        this.customName = name;
    }

    public boolean hasCustomName() {
        return this.customName != null;
    }

    public boolean isCustomNameVisible() {
        // True whenever a name is set here; the game reads a separate visibility flag that
        // defaults to off.
        return this.hasCustomName();
    }

    public boolean shouldShowName() {
        return this.isCustomNameVisible() && this.hasCustomName();
    }

    public boolean mayInteract(Level level, BlockPos pos) {
        return true;
    }

    @Override
    public void sendSystemMessage(Component component) {
    }

    public SoundSource getSoundSource() {
        return SoundSource.NEUTRAL;
    }

    public void playSound(SoundEvent sound, float volume, float pitch) {
        // No silent check here, unlike the game.
        this.level.playSound(null, this.getX(), this.getY(), this.getZ(), sound, this.getSoundSource(), volume, pitch);
    }

    /**
     * Three reasons here; the game also has changed-dimension and unloaded-with-player reasons
     * with their own destroy and save flags.
     */
    public enum RemovalReason {
        KILLED(true),
        DISCARDED(true),
        UNLOADED_TO_CHUNK(false);

        private final boolean destroy;

        RemovalReason(boolean destroy) {
            this.destroy = destroy;
        }

        public boolean shouldDestroy() {
            return this.destroy;
        }
    }
}
