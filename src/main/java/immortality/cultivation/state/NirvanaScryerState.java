/*
 * Keeps all Corporeal Yang behaviour and only raises the flight speed multiplier to 3.0.
 */
package immortality.cultivation.state;

public class NirvanaScryerState extends CorporealYangState {
    @Override
    public float getFlightSpeedMultiplier() {
        return 3.0f;
    }
}
