// Host stand-in (authlib).
package com.mojang.authlib;

import java.util.UUID;

/**
 * Holds no property map, unlike authlib's GameProfile.
 */
public record GameProfile(UUID id, String name) {
    public UUID getId() {
        return this.id;
    }

    public String getName() {
        return this.name;
    }
}
