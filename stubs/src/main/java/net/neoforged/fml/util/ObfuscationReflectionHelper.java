// Host stand-in (FML).
package net.neoforged.fml.util;

import java.lang.reflect.Field;

public class ObfuscationReflectionHelper {
    public static Field findField(Class<?> clazz, String fieldName) {
        try {
            Field field = clazz.getDeclaredField(fieldName);
            field.setAccessible(true);
            return field;
        } catch (NoSuchFieldException e) {
            // Throws IllegalStateException, not FML's UnableToFindFieldException.
            throw new IllegalStateException("Unable to locate field " + fieldName + " on " + clazz.getName(), e);
        }
    }
}
