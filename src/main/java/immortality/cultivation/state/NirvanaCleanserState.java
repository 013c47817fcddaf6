/*
 * Keeps all Nirvana Scryer behaviour and only raises the flight speed multiplier to 3.5.
 */
package immortality.cultivation.state;

public class NirvanaCleanserState extends NirvanaScryerState {
    @Override
    public float getFlightSpeedMultiplier() {
        return 3.5f;
    }
}
