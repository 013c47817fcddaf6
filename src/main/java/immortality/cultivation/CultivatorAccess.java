/*
 * Lets callers fetch CultivationData from an implementing object through one accessor.
 */
package immortality.cultivation;

public interface CultivatorAccess {
    CultivationData immortality$getCultivationData();
}
