/*
 * Immutable record of a component's owner, state, priority, tracking and visibility flags and
 * policy, with a lifecycle level derived from the state when the record is built.
 */
package unnamed;

public final class ComponentRecord {
  public static final RecordPolicy DEFAULT_POLICY;

  static {
    DEFAULT_POLICY = new RecordPolicy((byte) 19);
  }

  public final ComponentOwner owner;
  public final RecordPolicy policy;
  public final int priority;
  public final boolean trackInSystem;
  public final boolean visibility;
  public final LifeLevel lifecycle;
  public final ComponentState state;

  public ComponentRecord(final ComponentOwner owner, final ComponentState state, final int priority, final boolean trackInSystem,
      final boolean visibility, final RecordPolicy policy) {
    this.owner = owner;
    this.state = state;
    LifeLevel lifeLevel;
    // ENABLED maps to RUNNING, DESTROYED maps to STOPPED, and every other state maps to IDLE.
    switch (state) {
    case ENABLED:
      lifeLevel = LifeLevel.RUNNING;
      break;
    case DESTROYED:
      lifeLevel = LifeLevel.STOPPED;
      break;
    default:
      lifeLevel = LifeLevel.IDLE;
      break;
    }
    this.lifecycle = lifeLevel;
    this.priority = priority;
    this.trackInSystem = trackInSystem;
    this.visibility = visibility;
    this.policy = policy;
  }

  public final ComponentOwner getOwner() {
    // When the policy's caseIndex is 18, this first fetches the current tracker and null-checks
    // it, so a missing tracker throws before the owner is returned.
    switch (this.policy.caseIndex) {
    case 18: {
      TrackerRegistry.INSTANCE.current().getClass();
      break;
    }
    default:
      break;
    }
    return this.owner;
  }
}
