/*
 * One edge or centre of a layout widget in a constraint solver, linked to a target anchor with a
 * margin and an alternative margin used when the target is gone. connectWith validates a pair
 * through canConnect and adds this anchor to the target's dependents set; reset undoes that.
 * updateDependents and hasConnectedDependents walk that reverse set. A resolved position is cached
 * through setValue and read with getValue, and resolve prepares a solver Variable for the anchor.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;



public final class ConstraintAnchor {

    /**
     * Widget this anchor belongs to; its visibility and hasBaseline are checked.
     */
    public final LayoutWidget owner;
    public int margin = 0;
    public ConstraintAnchor target;
    public Variable resolutionNode;
    public final AnchorType type;

    /**
     * Integer.MIN_VALUE means no gone margin is set.
     */
    public int goneMargin = Integer.MIN_VALUE;
    public int value;
    public boolean hasValue;
    /**
     * Anchors whose target is this one. The set is created on first connect and set back to null
     * when it empties.
     */
    public HashSet dependents = null;

    public final void connect(ConstraintAnchor constraintAnchor, int n) {
        // Connects with no gone margin and without forcing, so an incompatible target is refused
        // silently.
        this.connectWith(constraintAnchor, n, Integer.MIN_VALUE, false);
    }

    public final boolean connectWith(final ConstraintAnchor target, final int margin, final int goneMargin, final boolean force) {
        // A null target disconnects through reset and still counts as success.
        if (target == null) {
            this.reset();
            return true;
        }
        // force skips the compatibility check entirely, e.g. a baseline pair where one widget has
        // no baseline.
        if (!force && !this.canConnect(target)) {
            return false;
        }
        this.target = target;
        if (this.target.dependents == null) {
            this.target.dependents = new HashSet();
        }
        final HashSet dependents = this.target.dependents;
        if (dependents != null) {
            dependents.add((Object)this);
        }
        this.margin = margin;
        this.goneMargin = goneMargin;
        return true;
    }

    /**
     * Adds the owner widget of each dependent anchor to list for the given group.
     */
    public final void updateDependents(final int n, final DependencyGroup group, final ArrayList list) {
        if (this.dependents != null) {
            final Iterator<ConstraintAnchor> iterator = this.dependents.iterator();
            while (iterator.hasNext()) {
                DependencyFinder.collect(iterator.next().owner, n, list, group);
            }
        }
    }

    /**
     * Returns 0 until setValue is called, and again after reset.
     */
    public final int getValue() {
        if (!this.hasValue) {
            return 0;
        }
        return this.value;
    }

    public final int getMargin() {
        // a visibility of 8 marks a gone widget
        if (this.owner.visibility == 8) {
            return 0;
        }
        // The gone margin applies only when it is set and the target widget is gone; margin 8 with
        // gone margin 16 and a gone target gives 16.
        if (this.goneMargin != Integer.MIN_VALUE) {
            final ConstraintAnchor target = this.target;
            if (target != null && target.owner.visibility == 8) {
                return this.goneMargin;
            }
        }
        return this.margin;
    }

    /**
     * Maps the type's ordinal to one of the owner's side anchors: 1 right, 2 bottom, 3 left, 4
     * top. Ordinals 0 and 5 to 8 give null, and any other ordinal is reported and also gives null.
     */
    public final ConstraintAnchor getAnchorForType() {
        final int ordinal = this.type.ordinal();
        final LayoutWidget owner = this.owner;
        switch (ordinal) {
            default: {
                LogcatLogger.reportUnexpected(this.type.name());
                return null;
            }
            case 8:
            case 7:
            case 6:
            case 5:
            case 0: {
                return null;
            }
            case 4: {
                return owner.topAnchor;
            }
            case 3: {
                return owner.leftAnchor;
            }
            case 2: {
                return owner.bottomAnchor;
            }
            case 1: {
                return owner.rightAnchor;
            }
        }
    }

    /**
     * True as soon as one dependent's anchor from getAnchorForType has a target.
     */
    public final boolean hasConnectedDependents() {
        if (this.dependents == null) {
            return false;
        }
        final Iterator<ConstraintAnchor> iterator = this.dependents.iterator();
        while (iterator.hasNext()) {
            if (iterator.next().getAnchorForType().isConnected()) {
                return true;
            }
        }
        return false;
    }

    public final boolean isConnected() {
        return this.target != null;
    }

    /**
     * Same-type anchors connect, except that baselines need both widgets to have one. Otherwise
     * the rule depends on this anchor's ordinal. 6 rejects baseline and both centres; 5 rejects
     * left and right. 2 and 4 accept top or bottom, plus CENTER_Y when the target widget is a
     * GuideWidget. 1 and 3 accept left or right, plus CENTER_X for a GuideWidget. 0, 7 and 8
     * accept nothing else.
     */
    public final boolean canConnect(final ConstraintAnchor constraintAnchor) {
        if (constraintAnchor == null) {
            return false;
        }
        final LayoutWidget owner = constraintAnchor.owner;
        final AnchorType type = constraintAnchor.type;
        final AnchorType ownType = this.type;
        if (type == ownType) {
            if (ownType == AnchorType.BASELINE) {
                if (!owner.hasBaseline || !this.owner.hasBaseline) {
                    return false;
                }
            }
            return true;
        }
        switch (ownType.ordinal()) {
            default: {
                LogcatLogger.reportUnexpected(this.type.name());
                return false;
            }
            case 8:
            case 7:
            case 0: {
                return false;
            }
            case 6: {
                return type != AnchorType.BASELINE && type != AnchorType.CENTER_X && type != AnchorType.CENTER_Y;
            }
            case 5: {
                return type != AnchorType.LEFT && type != AnchorType.RIGHT;
            }
            case 4:
            case 2: {
                final boolean verticalTarget = type == AnchorType.TOP || type == AnchorType.BOTTOM;
                boolean accepted = true;
                if (owner instanceof GuideWidget) {
                    final boolean acceptsTarget = verticalTarget || type == AnchorType.CENTER_Y;
                    if (!acceptsTarget) {
                        accepted = false;
                    }
                    return accepted;
                }
                return verticalTarget;
            }
            case 3:
            case 1: {
                final boolean horizontalTarget = type == AnchorType.LEFT || type == AnchorType.RIGHT;
                boolean accepted = true;
                if (owner instanceof GuideWidget) {
                    final boolean acceptsTarget = horizontalTarget || type == AnchorType.CENTER_X;
                    if (!acceptsTarget) {
                        accepted = false;
                    }
                    return accepted;
                }
                return horizontalTarget;
            }
        }
    }

    /**
     * Removes this anchor from its target's dependents and drops that set when it becomes empty.
     * It then clears this anchor's own dependents set, link, margins and cached value. Anchors
     * that listed this one as their target keep pointing here.
     */
    public final void reset() {
        final ConstraintAnchor target = this.target;
        if (target != null) {
            final HashSet dependents = target.dependents;
            if (dependents != null) {
                dependents.remove((Object)this);
                if (this.target.dependents.size() == 0) {
                    this.target.dependents = null;
                }
            }
        }
        this.dependents = null;
        this.target = null;
        this.margin = 0;
        this.goneMargin = Integer.MIN_VALUE;
        this.hasValue = false;
        this.value = 0;
    }

    /**
     * Creates an unrestricted Variable on the first call and resets the existing one afterwards,
     * so the same node is reused on later solves.
     */
    public final void resolve() {
        final Variable resolutionNode = this.resolutionNode;
        if (resolutionNode == null) {
            this.resolutionNode = new Variable(VariableType.UNRESTRICTED);
            return;
        }
        resolutionNode.reset();
    }

    public final void setValue(final int value) {
        this.value = value;
        this.hasValue = true;
    }

    @Override
    public final String toString() {
        // Owner debug name and anchor type joined by a colon; a null name prints as "null".
        return String.valueOf(this.owner.debugName) + ":" + this.type.toString();
    }

    public ConstraintAnchor(final LayoutWidget owner, final AnchorType type) {
        this.owner = owner;
        this.type = type;
    }
}
