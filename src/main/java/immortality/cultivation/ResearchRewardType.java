/*
 * Marks what a research reward grants: nothing, a body or a skill.
 */
package immortality.cultivation;

public enum ResearchRewardType {
    NONE,
    BODY,
    SKILL
}
