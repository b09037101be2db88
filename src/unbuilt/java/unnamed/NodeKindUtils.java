/*
 * Computes bit sets that describe which capabilities a modifier node or element has, and sends
 * change notifications to the matching subsystems. Node kinds come from instanceof tests and are
 * cached per class. A delegating node unions its own set with those of its delegate chain.
 * dispatchNodeChanges walks a node and its delegates, handing each a mask. applyNodeChanges then
 * invalidates layout, drawing, semantics, parent data, focus and positioning for the bits present.
 * The phase selects behaviour: 0 reaches only nodes that accept auto-invalidation, 1 increments a
 * positioned-callback count, and 2 decrements it and notifies removal.
 */
package unnamed;

import androidx.compose.ui.platform.AndroidComposeView;

public abstract class NodeKindUtils {
    // Caches the computed kind bit set per node class.
    public static final ClassIntMap kindCache;

    static {
        ClassIntMap emptyMap = ClassIntMaps.EMPTY;
        kindCache = new ClassIntMap();
    }

    /**
     * Passing -1 selects every kind bit. Phase 0 means only nodes whose shouldAutoInvalidate
     * returns true react.
     */
    public static final void autoInvalidateNode(FunctionState functionState) {
        if (!functionState.isAttached) {
            Checks.illegalState("autoInvalidateUpdatedNode called on unattached node");
        }
        dispatchNodeChanges(functionState, -1, 0);
    }

    /**
     * A delegating node applies the kinds in its own selfKindSet, then passes each delegate the
     * mask minus those bits. This keeps a kind already handled by the delegating node from being
     * reapplied below it.
     */
    public static final void dispatchNodeChanges(FunctionState functionState, int kindMask, int phase) {
        if (functionState instanceof DelegatingNode) {
            DelegatingNode delegatingNode = (DelegatingNode) functionState;
            applyNodeChanges(functionState, delegatingNode.selfKindSet & kindMask, phase);
            // Example: with mask -1 and selfKindSet 4, the node handles bit 4 and every delegate
            // receives all bits except 4.
            int i3 = ~delegatingNode.selfKindSet;
            for (FunctionState delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
                dispatchNodeChanges(delegate, kindMask & i3, phase);
            }
            return;
        }
        // A plain node intersects the mask with its own kindSet.
        applyNodeChanges(functionState, kindMask & functionState.kindSet, phase);
    }

    public static final void applyNodeChanges(FunctionState functionState, int kindMask, int phase) {
        // In phase 0, a node that declines auto-invalidation is left untouched for every kind.
        if (phase == 0 && !functionState.shouldAutoInvalidate()) {
            return;
        }
        // Bit 2 re-measures a layout modifier. In phase 2 the coordinator is also told that its
        // layout node changed.
        if ((kindMask & 2) != 0 && (functionState instanceof LayoutModifierNode)) {
            MeasureInvalidation.invalidateMeasurement((LayoutModifierNode) functionState);
            if (phase == 2) {
                NodeUtils.requireCoordinator(functionState, 2).onLayoutNodeChanged();
            }
        }
        // Bits 128 and 4194304 invalidate positioning and measurement on the layout node in every
        // phase except 2.
        if ((kindMask & 128) != 0 && phase != 2) {
            NodeUtils.requireLayoutNode(functionState).invalidateOnPositioned();
        }
        if ((kindMask & 4194304) != 0 && phase != 2) {
            NodeUtils.requireLayoutNode(functionState).invalidateMeasurements(false);
        }
        // Bit 256 keeps a per-layout-node count of position-aware nodes. Phase 1 adds one, phase 2
        // removes one, and phase 0 leaves the count alone.
        if ((kindMask & 256) != 0 && (functionState instanceof PositionAwareNode)) {
            if (phase != 1) {
                if (phase == 2) {
                    LayoutNode layoutNode = NodeUtils.requireLayoutNode(functionState);
                    layoutNode.setPositionedCallbackCount(layoutNode.positionedCallbackCount - 1);
                }
            } else {
                LayoutNode layoutNode2 = NodeUtils.requireLayoutNode(functionState);
                layoutNode2.setPositionedCallbackCount(layoutNode2.positionedCallbackCount + 1);
            }
            // Outside phase 2, a layout node is queued once when its count is non-zero and it is
            // active, not detaching and not already queued. queuedForPositioning prevents
            // duplicate entries.
            if (phase != 2) {
                LayoutNode layoutNode3 = NodeUtils.requireLayoutNode(functionState);
                if (layoutNode3.positionedCallbackCount != 0 && !layoutNode3.isDeactivated() && !layoutNode3.isDetaching() && !layoutNode3.queuedForPositioning) {
                    AndroidComposeView composeView = (AndroidComposeView) LayoutNodeOwners.ownerOf(layoutNode3);
                    PositionedQueue positionedQueue = (PositionedQueue) composeView.Q.f;
                    // A negative count skips adding the node to the queue.
                    if (layoutNode3.positionedCallbackCount > 0) {
                        ((NodeVector) positionedQueue.nodes).add(layoutNode3);
                        layoutNode3.queuedForPositioning = true;
                    }
                    composeView.F(null);
                }
            }
        }
        // Bit 4 invalidates drawing, and bit 8 below marks the layout node's semantics as
        // invalidated.
        if ((kindMask & 4) != 0 && (functionState instanceof DrawNode)) {
            StringUtils.invalidateDraw((DrawNode) functionState);
        }
        if ((kindMask & 8) != 0 && (functionState instanceof SemanticsModifierNode)) {
            NodeUtils.requireLayoutNode(functionState).semanticsInvalidated = true;
        }
        // Bit 64 marks parent data dirty on the measure delegate, and also on the lookahead
        // delegate when one exists.
        if ((kindMask & 64) != 0 && (functionState instanceof ParentDataNode)) {
            LayoutDelegate layoutDelegate = NodeUtils.requireLayoutNode((ParentDataNode) functionState).layoutDelegate;
            layoutDelegate.measureDelegate.parentDataDirty = true;
            LookaheadDelegate lookaheadDelegate = layoutDelegate.lookaheadDelegate;
            if (lookaheadDelegate != null) {
                lookaheadDelegate.parentDataDirty = true;
            }
        }
        // Bit 2048 re-runs the focus properties into the shared collector. The result is reset
        // first so a stale value left by another node cannot start the walk.
        if ((kindMask & 2048) != 0 && (functionState instanceof FocusPropertiesNode)) {
            FocusPropertiesNode focusPropertiesNode = (FocusPropertiesNode) functionState;
            FocusPropertiesCollector.result = null;
            focusPropertiesNode.applyProperties(FocusPropertiesCollector.SCOPE);
            // A non-null result starts a depth-first search below this node that registers the
            // focus targets it reaches with their invalidation manager.
            if (FocusPropertiesCollector.result != null) {
                FunctionState functionState2 = (FunctionState) focusPropertiesNode;
                if (!functionState2.node.isAttached) {
                    Checks.illegalState("visitChildren called on an unattached node");
                }
                // Seeds the stack with the next node in this node's chain, or with its children
                // when the chain ends here.
                NodeVector nodeVector = new NodeVector(new FunctionState[16]);
                FunctionState functionState3 = functionState2.node;
                FunctionState functionState4 = functionState3.child;
                if (functionState4 == null) {
                    NodeUtils.addChildren(nodeVector, functionState3);
                } else {
                    nodeVector.add(functionState4);
                }
                while (true) {
                    int i3 = nodeVector.size;
                    if (i3 == 0) {
                        break;
                    }
                    // Popping from the end makes the traversal last-in, first-out.
                    FunctionState functionState5 = (FunctionState) nodeVector.removeAt(i3 - 1);
                    // A node whose aggregate kind set lacks bit 1024 is not scanned itself; its
                    // children are pushed instead.
                    if ((functionState5.aggregateChildKindSet & 1024) == 0) {
                        NodeUtils.addChildren(nodeVector, functionState5);
                        continue;
                    }
                    // Follows the chain to the first node carrying bit 1024, resolves it to focus
                    // targets, then stops scanning this chain.
                    for (FunctionState current = functionState5; current != null; current = current.child) {
                        if ((current.kindSet & 1024) != 0) {
                            NodeVector pending = null;
                            FunctionState target = current;
                            while (target != null) {
                                if (target instanceof FocusTargetNode) {
                                    FocusTargetNode focusTargetNode = (FocusTargetNode) target;
                                    FocusInvalidationManager invalidationManager = ((FocusOwnerImpl) NodeUtils.requireOwner(focusTargetNode).getFocusOwner()).invalidationManager;
                                    // add returns false for a node that is already pending, so
                                    // invalidation is scheduled only when the node is newly added.
                                    if (invalidationManager.targetNodes.add(focusTargetNode)) {
                                        invalidationManager.scheduleInvalidation();
                                    }
                                } else if ((target.kindSet & 1024) != 0 && (target instanceof DelegatingNode)) {
                                    // i4 counts the delegates carrying bit 1024. With exactly one,
                                    // the loop continues with that delegate; with more, all of
                                    // them go onto the pending stack. For example, delegates A and
                                    // B make pending [A, B], and B is popped next.
                                    int i4 = 0;
                                    for (FunctionState delegate = ((DelegatingNode) target).delegate; delegate != null; delegate = delegate.child) {
                                        if ((delegate.kindSet & 1024) != 0) {
                                            i4++;
                                            if (i4 == 1) {
                                                target = delegate;
                                            } else {
                                                if (pending == null) {
                                                    pending = new NodeVector(new FunctionState[16]);
                                                }
                                                if (target != null) {
                                                    pending.add(target);
                                                    target = null;
                                                }
                                                pending.add(delegate);
                                            }
                                        }
                                    }
                                    if (i4 == 1) {
                                        continue;
                                    }
                                }
                                // A node that is neither a focus target nor a focus-kind
                                // delegating node ends this branch, and the walk resumes with the
                                // next pending entry, if any.
                                target = NodeUtils.popOrNull(pending);
                            }
                            break;
                        }
                    }
                }
            }
        }
        // Bit 4096 registers the focus event node with the owner's invalidation manager and
        // schedules only on first registration.
        if ((kindMask & 4096) != 0 && (functionState instanceof FocusEventNode)) {
            FocusEventNode focusEventNode = (FocusEventNode) functionState;
            FocusInvalidationManager invalidationManager2 = ((FocusOwnerImpl) NodeUtils.requireOwner(focusEventNode).getFocusOwner()).invalidationManager;
            if (invalidationManager2.eventNodes.add(focusEventNode)) {
                invalidationManager2.scheduleInvalidation();
            }
        }
        // Bit 2097152 calls onRemoved only in phase 2.
        if ((2097152 & kindMask) != 0 && (functionState instanceof RemovalAwareNode) && phase == 2) {
            ((RemovalAwareNode) functionState).onRemoved();
        }
    }

    /**
     * Recursively unions a delegating node's selfKindSet with the aggregated kinds of every
     * delegate in its chain. Any other node returns its own computed kind.
     */
    public static final int aggregateNodeKind(FunctionState functionState) {
        if (!(functionState instanceof DelegatingNode)) {
            return calculateNodeKind(functionState);
        }
        DelegatingNode delegatingNode = (DelegatingNode) functionState;
        int i = delegatingNode.selfKindSet;
        for (FunctionState delegate = delegatingNode.delegate; delegate != null; delegate = delegate.child) {
            i |= aggregateNodeKind(delegate);
        }
        return i;
    }

    /**
     * True when the set includes bit 128 or bit 4194304, the two bits that invalidate the layout
     * node outside phase 2 in applyNodeChanges.
     */
    public static final boolean hasInvalidationFlags(int i) {
        return ((i & 128) != 0) | ((i & 4194304) != 0);
    }

    /**
     * A non-zero kindSet is returned as is. A zero kindSet falls back to the per-class cache, then
     * to the instanceof checks.
     */
    public static final int calculateNodeKind(FunctionState functionState) {
        int i = functionState.kindSet;
        if (i != 0) {
            return i;
        }
        Class<?> cls = functionState.getClass();
        ClassIntMap cache = kindCache;
        int index = cache.findIndex(cls);
        // A negative index is a cache miss.
        return index >= 0 ? cache.values[index] : calculateNodeKind$uncachedKindOf(functionState, cls);
    }

    private static final int calculateNodeKind$uncachedKindOf(FunctionState functionState, Class<?> cls) {
        // Every node gets bit 1; layout modifier nodes get 3, meaning bits 1 and 2.
        int i = functionState instanceof LayoutModifierNode ? 3 : 1;
        if (functionState instanceof DrawNode) {
            i |= 4;
        }
        if (functionState instanceof SemanticsModifierNode) {
            i |= 8;
        }
        if (functionState instanceof PointerInputNode) {
            i |= 16;
        }
        if (functionState instanceof ModifierLocalNode) {
            i |= 32;
        }
        if (functionState instanceof ParentDataNode) {
            i |= 64;
        }
        // These three branches exclude each other. Placement-aware gets 4194304; layout-aware gets
        // 4194432, which is 4194304 plus 128; positioned-aware alone gets 128.
        if (functionState instanceof PlacementAwareNode) {
            i |= 4194304;
        } else if (functionState instanceof LayoutAwareModifierNode) {
            i |= 4194432;
        } else if (functionState instanceof PositionedAwareNode) {
            i |= 128;
        }
        if (functionState instanceof PositionAwareNode) {
            i |= 256;
        }
        if (functionState instanceof FocusTargetNode) {
            i |= 1024;
        }
        if (functionState instanceof FocusPropertiesNode) {
            i |= 2048;
        }
        if (functionState instanceof FocusEventNode) {
            i |= 4096;
        }
        if (functionState instanceof KeyInputNode) {
            i |= 8192;
        }
        if (functionState instanceof RotaryInputNode) {
            i |= 16384;
        }
        if (functionState instanceof LocalConsumerNode) {
            i |= 32768;
        }
        if (functionState instanceof SoftKeyInputNode) {
            i |= 262144;
        }
        if (functionState instanceof ContentReceiver) {
            i |= 524288;
        }
        if (functionState instanceof TraversableNode) {
            i |= 1048576;
        }
        if (functionState instanceof RemovalAwareNode) {
            i |= 2097152;
        }
        if (functionState instanceof DropTargetNode) {
            i |= 8388608;
        }
        // Stored per class, so later nodes of the same class with a zero kindSet reuse this value.
        kindCache.set(i, cls);
        return i;
    }

    /**
     * Uses the same bits as the node path but only for the modifier interfaces listed here, plus
     * 524288 for content receivers. Nothing is cached.
     */
    public static final int calculateModifierKind(ModifierElement modifierElement) {
        int i = !(modifierElement instanceof LayoutModifier) ? 1 : 3;
        if (modifierElement instanceof DrawModifier) {
            i |= 4;
        }
        if (modifierElement instanceof SemanticsModifier) {
            i |= 8;
        }
        if (modifierElement instanceof PointerInputModifier) {
            i |= 16;
        }
        if (modifierElement instanceof ModifierLocalModifier) {
            i |= 32;
        }
        if (modifierElement instanceof ParentDataModifier) {
            i |= 64;
        }
        return modifierElement instanceof ContentReceiver ? i | 524288 : i;
    }
}
