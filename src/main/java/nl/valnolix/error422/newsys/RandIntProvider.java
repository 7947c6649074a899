/*
 * Functional interface for any source of an int between min and max; whether the bounds are
 * inclusive is left to each implementation.
 */
package nl.valnolix.error422.newsys;

@FunctionalInterface
public interface RandIntProvider {
    int getInt(int min, int max);
}
