package immortality.cultivation.state;

/**
 * The formed core wards off poison and wither; every higher stage inherits the immunity.
 */
public class CoreFormationState extends MortalState {
    @Override
    public boolean isImmuneToPoisonAndWither() {
        return true;
    }
}
