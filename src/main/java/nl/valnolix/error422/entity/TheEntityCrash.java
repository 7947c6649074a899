/*
 * Defines a living entity that appears a few blocks from a given player, stares at them and turns
 * the player to face it. It is not saved and has no equipment. Its tick skips the superclass tick,
 * so no movement or gravity runs: it only updates its rotation, keeps facing the stored player and
 * discards itself according to the phase manager's crash delay and finale flag. Only the
 * two-argument constructor sets a player; an instance made by the registry factory has none and
 * never turns.
 */
package nl.valnolix.error422.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.ChatFormatting;
import net.minecraft.commands.arguments.EntityAnchorArgument;
import net.minecraft.core.NonNullList;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.HumanoidArm;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

import nl.valnolix.error422.Err422PhaseManager;

public class TheEntityCrash extends LivingEntity {
    /**
     * Synced optional UUID slot, defined as empty in defineSynchedData; nothing in this class
     * writes to it.
     */
    public static final EntityDataAccessor<Optional<UUID>> UUID_DATA = SynchedEntityData.defineId(TheEntityCrash.class, EntityDataSerializers.OPTIONAL_UUID);

    /**
     * The player to stare at, held only in memory. It stays null for instances made through the
     * factory constructor and is never restored, since the save hooks are empty.
     */
    private Player player;

    public TheEntityCrash(EntityType<? extends LivingEntity> entityType, Level level) {
        super(entityType, level);
    }

    public TheEntityCrash(Level level, Player player) {
        this(Err422Entities.THE_ENTITY_CRASH.get(), level);
        this.player = player;
        // The spawn point is 5 to 7 blocks away, because the upper bound of nextInt is exclusive,
        // at a random angle around the player at the same height. For example, a distance of 6 at
        // 90 degrees gives sin 6 and cos about 0, so the entity lands 6 blocks along +X.
        RandomSource rnd = RandomSource.create();
        int dist = rnd.nextInt(5, 8);
        int angle = rnd.nextInt(360);
        double rad = Math.toRadians(angle);
        double sin = Math.sin(rad) * dist;
        double cos = Math.cos(rad) * dist;
        this.setPos(player.position().add(sin, 0, cos));
        // Each side is turned to the other's eyes, so the player's view snaps onto the entity at
        // spawn.
        this.lookAt(EntityAnchorArgument.Anchor.EYES, player.getEyePosition());
        player.lookAt(EntityAnchorArgument.Anchor.EYES, this.getEyePosition());
    }

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        builder.define(UUID_DATA, Optional.empty());
    }

    /**
     * Both save hooks do nothing, in line with the noSave type, so no state survives.
     */
    @Override
    public void readAdditionalSaveData(CompoundTag compound) {

    }

    @Override
    public Iterable<ItemStack> getArmorSlots() {
        // Reports four empty armour slots, and getItemBySlot always returns empty. Because
        // setItemSlot ignores its input, equipment can never be given.
        return NonNullList.withSize(4, ItemStack.EMPTY);
    }

    @Override
    public ItemStack getItemBySlot(EquipmentSlot slot) {
        return ItemStack.EMPTY;
    }

    @Override
    public void setItemSlot(EquipmentSlot slot, ItemStack stack) {

    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {

    }

    @Override
    public void tick() {
        // super.tick() is not called, so the previous-tick rotation fields are copied here by
        // hand. This gives interpolation a start value before lookAt changes the current angles.
        this.animStepO = this.animStep;
        this.yBodyRotO = this.yBodyRot;
        this.yHeadRotO = this.yHeadRot;
        this.yRotO = this.getYRot();
        this.xRotO = this.getXRot();

        // Re-aims every tick while the tracked player still exists.
        if (player != null && !player.isRemoved()) {
            this.lookAt(EntityAnchorArgument.Anchor.EYES, this.player.getEyePosition());
        }
        // Because && binds tighter than ||, the entity is removed on the server once the crash
        // delay reaches zero, or on either side whenever the finale has not begun.
        if (!this.level().isClientSide() && Err422PhaseManager.getCrashDelay() == 0 || !Err422PhaseManager.isBegunFinale()) this.remove(RemovalReason.DISCARDED);
    }

    @Override
    public HumanoidArm getMainArm() {
        return HumanoidArm.RIGHT;
    }

    @Override
    public boolean shouldShowName() {
        return false;
    }

    @Override
    public boolean isCustomNameVisible() {
        return false;
    }

    @Override
    public boolean hasCustomName() {
        return false;
    }

    @Override
    protected Component getTypeName() {
        return Component.literal("ERROR422").withColor(0x880000).withStyle(ChatFormatting.OBFUSCATED);
    }
}
