/**
 * Marks the whole events package as deprecated through its package annotation.
 */
@Deprecated(since = "2.0.0")
package nl.valnolix.error422.events;
