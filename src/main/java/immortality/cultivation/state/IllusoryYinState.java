/*
 * Keeps the ascendant flight grant and inherited tick effects and only raises the flight speed
 * multiplier to 2.0.
 */
package immortality.cultivation.state;

public class IllusoryYinState extends AscendantState {
    @Override
    public float getFlightSpeedMultiplier() {
        return 2.0f;
    }
}
