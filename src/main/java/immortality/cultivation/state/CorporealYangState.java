/*
 * Keeps Illusory Yin behaviour and only raises the flight speed multiplier to 2.5.
 */
package immortality.cultivation.state;

public class CorporealYangState extends IllusoryYinState {
    @Override
    public float getFlightSpeedMultiplier() {
        return 2.5f;
    }
}
