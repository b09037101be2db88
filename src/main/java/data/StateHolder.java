package data;

/**
 * Holds the application's shared state; TVBSApplication keeps one for the process.
 */
public class StateHolder {
}
