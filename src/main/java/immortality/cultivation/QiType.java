/*
 * Enumerates the five qi types that cultivation code distinguishes.
 */
package immortality.cultivation;

public enum QiType {
    SPIRIT,
    FIRE,
    WATER,
    EARTH,
    DEMONIC
}
