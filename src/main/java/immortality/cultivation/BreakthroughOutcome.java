/*
 * Lists the four possible results of a breakthrough attempt.
 */
package immortality.cultivation;

public enum BreakthroughOutcome {
    SUCCESS,
    FLAWED_SUCCESS,
    FAILURE,
    DEVIATION
}
