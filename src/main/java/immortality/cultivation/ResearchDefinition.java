package immortality.cultivation;

import java.util.List;

import net.minecraft.class_2561;

/**
 * A research needs an insight into each of its aspects; its reward is a body (rewardId is a body
 * id) or a skill (rewardId is a technique id).
 */
public record ResearchDefinition(String id, List<String> aspects, ResearchRewardType rewardType, String rewardId) {
    public class_2561 titleComponent() {
        return class_2561.method_43471("research.immortality." + this.id);
    }
}
