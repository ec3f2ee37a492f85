/*
 * Keeps an optional owner UUID in the tracked slot OWNER_UUID, which starts empty, and exposes it
 * as a nullable UUID through setOwnerUuid and getOwnerUuid. The NBT write skips the "OwnerUuid"
 * key when no owner is set. The NBT read sets the owner only when method_25928 reports that key,
 * so an ownerless entity comes back with an empty slot.
 */
package com.belnetra.theotherside.entity;

import java.util.Optional;
import java.util.UUID;

import net.minecraft.class_1299;
import net.minecraft.class_1314;
import net.minecraft.class_1937;
import net.minecraft.class_2487;
import net.minecraft.class_2940;
import net.minecraft.class_2943;
import net.minecraft.class_2945;

public class DoppelgangerEntity extends class_1314 {
    private static final class_2940<Optional<UUID>> OWNER_UUID =
            class_2945.method_12791(DoppelgangerEntity.class, class_2943.field_13313);

    public DoppelgangerEntity(class_1299<? extends class_1314> entityType, class_1937 world) {
        super(entityType, world);
    }

    @Override
    protected void method_5693() {
        super.method_5693();
        this.field_6011.method_12784(OWNER_UUID, Optional.empty());
    }

    public void setOwnerUuid(UUID uuid) {
        // Optional.ofNullable lets a null argument clear the owner back to empty.
        this.field_6011.method_12778(OWNER_UUID, Optional.ofNullable(uuid));
    }

    public UUID getOwnerUuid() {
        // Turns the empty Optional back into null, so callers test for null rather than isPresent.
        return this.field_6011.method_12789(OWNER_UUID).orElse(null);
    }

    @Override
    public void method_5652(class_2487 nbt) {
        super.method_5652(nbt);
        if (this.getOwnerUuid() != null) {
            nbt.method_25927("OwnerUuid", this.getOwnerUuid());
        }
    }

    @Override
    public void method_5749(class_2487 nbt) {
        super.method_5749(nbt);
        if (nbt.method_25928("OwnerUuid")) {
            this.setOwnerUuid(nbt.method_25926("OwnerUuid"));
        }
    }
}
