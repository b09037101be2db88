/*
 * One-argument function that runs one of eleven behaviours, chosen by the type byte (cases 0 to
 * 10, with the default used for any other value), over four captured objects that each case casts
 * to its own types. Most cases act on their argument and return Unit. Cases 3 and 6 return
 * disposable objects, cases 9 and 10 return an object that removes the lifecycle observer they
 * add, and the default branch returns the WebView it creates. The behaviours include
 * animation-driven scrolling and state syncing, a transition clock frame step, coroutine and
 * session start-up, and state restoration.
 */
package unnamed;

import android.content.Context;
import android.os.Bundle;
import android.webkit.WebView;

import com.valdavel.news.article.ui.scroller.ArticleFrameWebView;

public final class MultiCaseLambda implements SuspendFunction1 {
    public final byte type;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;

    public MultiCaseLambda(Object first, Object second, Object third, Object fourth, byte type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
        this.fourth = fourth;
    }

    /**
     * Fixes type 8 and stores the four arguments in the slots that case 8 reads: restorer in
     * first, target in second, bundle in third and the flag in fourth.
     */
    public MultiCaseLambda(BooleanRef booleanRef, StateRestorer restorer, RestoreTarget restoreTarget, Bundle bundle) {
        this.type = 8;
        this.fourth = booleanRef;
        this.first = restorer;
        this.second = restoreTarget;
        this.third = bundle;
    }

    @Override
    public final Object invoke(Object obj) {
        byte type = this.type;
        // The counter i starts at 0 and is shared by two cases: case 2 uses it as the fallback
        // height, and the disabled-animation loop in case 5 uses it as its index.
        int i = 0;
        Unit unit = Unit.INSTANCE;
        // The fields are read into locals once. A type byte paired with the wrong captured objects
        // fails with ClassCastException at the casts in its case.
        Object fourthValue = this.fourth;
        Object thirdValue = this.third;
        Object secondValue = this.second;
        Object firstValue = this.first;

        switch (type) {

            case 0: {
                RefreshController controller = (RefreshController) firstValue;
                ValueMirror mirror = (ValueMirror) secondValue;
                SuspendFunction1 callback = (SuspendFunction1) thirdValue;
                BooleanRef changed = (BooleanRef) fourthValue;

                AnimationScope scope = (AnimationScope) obj;
                // Syncs the animation scope with the controller's state, then lets the controller
                // adjust the current animated value.
                AnimationHelpers.syncState(scope, controller.state);
                MutableState current = scope.value;
                Object adjusted = controller.adjust(current.getValue());

                // When the adjusted value differs, it is written to the controller state and the
                // mirror, the callback runs, the animation is cancelled, and the changed flag is
                // set. When the value is unchanged, only the callback runs, and only if it is
                // non-null.
                if (!ObjectChecks.areEqual(adjusted, current.getValue())) {
                    controller.state.valueState.setValue(adjusted);
                    mirror.valueState.setValue(adjusted);
                    if (callback != null) {
                        callback.invoke(controller);
                    }
                    scope.cancelAnimation();
                    changed.element = true;
                } else if (callback != null) {
                    callback.invoke(controller);
                }
                break;
            }

            case 1: {
                CoroutineScope coroutineScope = (CoroutineScope) firstValue;
                Context context = (Context) secondValue;
                String firstText = (String) thirdValue;
                String secondText = (String) fourthValue;

                String input = (String) obj;
                // getClass() throws NullPointerException on a null input string before anything is
                // launched.
                input.getClass();
                // Launches a ShareImageTask in the captured scope with the context, the input and
                // the two captured texts.
                CoroutineLauncher.launch(coroutineScope, null, null, new ShareImageTask(context, input, firstText, secondText, null), 3);
                break;
            }

            case 2: {
                IntRef pendingOffset = (IntRef) firstValue;
                ArticleFrameWebView webView = (ArticleFrameWebView) secondValue;
                OffsetProvider offsetProvider = (OffsetProvider) thirdValue;
                ScrollHeightState heightState = (ScrollHeightState) fourthValue;

                // The argument is the new offset, stored straight into the offset provider.
                int intValue = (Integer) obj;
                ((IntStateHolder) offsetProvider).setIntValue(intValue);
                int element = pendingOffset.element;
                // A pending offset is cleared once the new offset comes within 1 of it; for
                // example, pending 100 and offset 101 clears it, and 0 means no offset is pending.
                if (element > 0 && Math.abs(intValue - element) <= 1) {
                    pendingOffset.element = 0;
                }
                float currentHeight = heightState.getFloatValue();
                int height = webView.getHeight();
                int footerTop = webView.getFooterTop();
                // When the footer top and the view height are both positive, the candidate is
                // 2*height + offset - footerTop, and otherwise it is i (0). For example, height
                // 800, offset 300 and footerTop 1500 give 400. Math.max means the stored height
                // never shrinks.
                heightState.setFloatValue(Math.max(currentHeight, footerTop > 0 && height > 0 ? (height * 2) + intValue - footerTop : i));
                break;
            }

            case 3: {
                SessionOwner owner = (SessionOwner) firstValue;
                SessionManager manager = (SessionManager) secondValue;
                SessionRequest request = (SessionRequest) thirdValue;
                SessionOptions options = (SessionOptions) fourthValue;

                // A session starts only when the owner is active. A disposable is returned in both
                // cases.
                if (owner.isActive()) {
                    SessionConfig config = owner.settings;
                    SessionHandler primary = owner.primaryHandler;
                    SessionHandler secondary = owner.secondaryHandler;
                    // The callback receives sessionRef while it is still empty; the ref is filled
                    // with the handle only after start returns.
                    ObjectRef sessionRef = new ObjectRef();
                    CallbackLambda callback = new CallbackLambda(config, primary, sessionRef, (byte) 21);
                    SessionStarter starter = manager.starter;
                    starter.start(request, options, callback, secondary);
                    SessionHandle handle = new SessionHandle(manager, starter);
                    // The same handle is published in three places: the manager's active session,
                    // sessionRef and the owner's current session.
                    manager.activeSession.set(handle);
                    sessionRef.element = handle;

                    owner.currentSession = handle;
                }
                DisposableLambda disposable = new DisposableLambda((byte) 1);
                return disposable;
            }

            case 4: {
                FloatRef previous = (FloatRef) firstValue;
                ScrollScope scrollScope = (ScrollScope) secondValue;
                FloatRef velocity = (FloatRef) thirdValue;
                FlingContext flingContext = (FlingContext) fourthValue;

                AnimationScope scope = (AnimationScope) obj;
                // The step is the animated value minus the last value seen. For example, previous
                // 10 and current 25 give a delta of 15.
                float current = ((Number) scope.value.getValue()).floatValue();
                float delta = current - previous.element;
                float consumed = scrollScope.scrollBy(delta);
                // The previous value and the velocity are updated before the overshoot check, so a
                // cancelled fling still leaves its last value and velocity behind.
                previous.element = ((Number) scope.value.getValue()).floatValue();
                velocity.element = ((Number) ((TypeConverter) scope.typeConverter).convertFromVector.invoke(scope.velocityVector)).floatValue();
                // If the scroll consumed noticeably less than requested, the animation is
                // cancelled. For example, delta 15 with 14 consumed leaves 1, which exceeds 0.5.
                if (Math.abs(delta - consumed) > 0.5f) {
                    scope.cancelAnimation();
                }
                // Serves only as a null check on the captured fling context.
                flingContext.getClass();
                break;
            }

            case 5: {
                ValueState timeOverride = (ValueHolder) firstValue;
                TransitionClock clock = (TransitionClock) secondValue;
                FloatRef durationScale = (FloatRef) thirdValue;
                CoroutineScope coroutineScope = (CoroutineScope) fourthValue;

                long frameTime = (Long) obj;
                ValueState override = (ValueState) timeOverride.getValue();
                // A non-null override supplies the time to use; otherwise the frame time is used.
                long time = override != null ? ((Number) override.getValue()).longValue() : frameTime;
                long startTime = clock.startTimeNanos;
                MutableVector animations = clock.animations;

                // restart all animations when the clock is new or the duration scale changed
                if (startTime == Long.MIN_VALUE || durationScale.element != AnimationHelpers.durationScale(coroutineScope.getCoroutineContext())) {
                    // Long.MIN_VALUE marks a clock that has not started yet. The start is rebased
                    // on the raw frame time, not on the override.
                    clock.startTimeNanos = frameTime;

                    Object[] content = animations.content;
                    int size = animations.size;
                    for (int index = 0; index < size; index++) {
                        ((TransitionAnimation) content[index]).restartPending = true;
                    }
                    // The scale is stored only after every entry has been flagged, so the next
                    // frame compares against the new scale.
                    durationScale.element = AnimationHelpers.durationScale(coroutineScope.getCoroutineContext());
                }
                float scale = durationScale.element;

                if (scale == 0.0f) {
                    // animations are disabled: jump straight to the target values
                    Object[] content = animations.content;
                    int size = animations.size;

                    // Reuses i, which is still 0. Each entry is also flagged for restart, so
                    // animations begin afresh when the scale becomes non-zero again.
                    for (; i < size; i++) {
                        TransitionAnimation entry = (TransitionAnimation) content[i];
                        Object target = entry.animation.targetValue;
                        entry.valueState.setValue(target);
                        entry.restartPending = true;
                    }
                } else {
                    // Play time is the elapsed time divided by the scale. For example, 1,000,000
                    // ns at scale 2.0 gives 500,000.
                    long playTime = (long) ((time - clock.startTimeNanos) / scale);
                    Object[] content = animations.content;
                    int size = animations.size;
                    boolean allFinished = true;
                    for (int index = 0; index < size; index++) {
                        TransitionAnimation entry = (TransitionAnimation) content[index];
                        boolean finished = entry.finished;
                        if (!finished) {
                            entry.runningFlag.state.setValue(Boolean.FALSE);
                            // On restart, an entry's offset is set to the current play time, so
                            // its elapsed time starts again from 0.
                            if (entry.restartPending) {
                                entry.restartPending = false;
                                entry.startOffset = playTime;
                            }
                            long elapsed = playTime - entry.startOffset;
                            Object value = entry.animation.valueAt(elapsed);
                            entry.valueState.setValue(value);
                            finished = entry.animation.isFinishedAt(elapsed);
                            entry.finished = finished;
                        }
                        // An entry that was already finished is skipped entirely. With an empty
                        // list, allFinished stays true and the running state becomes false.
                        if (!finished) {
                            allFinished = false;
                        }
                    }
                    clock.runningState.setValue(!allFinished);
                }
                break;
            }

            case 6: {
                EffectHost host = (EffectHost) firstValue;
                EffectSource source = (EffectSource) secondValue;
                EffectTarget target = (EffectTarget) thirdValue;
                EffectOptions options = (EffectOptions) fourthValue;

                // A new active binding replaces any binding the host already had. The returned
                // object keeps a reference to the host.
                EffectBinding binding = new EffectBinding();
                binding.source = source;
                binding.target = target;
                binding.options = options;
                binding.active = true;
                host.binding = binding;

                DisposeLambda disposable = new DisposeLambda(host, (byte) 7);
                return disposable;
            }

            case 7: {
                FloatRef consumedTotal = (FloatRef) firstValue;
                ScrollHandler handler = (ScrollHandler) secondValue;
                ScrollTarget target = (ScrollTarget) thirdValue;
                ConditionLambda shouldStop = (ConditionLambda) fourthValue;

                AnimationScope scope = (AnimationScope) obj;
                // The delta is the animated value minus the total consumed so far.
                float delta = ((Number) scope.value.getValue()).floatValue() - consumedTotal.element;

                if (!FloatUtils.isNearZero(delta)) {
                    // If the handler does not consume nearly all of a non-zero delta, the
                    // animation is cancelled and the function returns early, so the stop check is
                    // skipped.
                    if (!FloatUtils.isNearZero(delta - handler.toPixels(target, delta))) {
                        scope.cancelAnimation();
                        return unit;
                    }
                    consumedTotal.element += delta;
                }

                // The stop condition runs on every frame that was not cut short, using the updated
                // total.
                Boolean stop = (Boolean) shouldStop.invoke(consumedTotal.element);
                if (stop.booleanValue()) {
                    scope.cancelAnimation();
                }
                break;
            }

            case 8: {
                BooleanRef created = (BooleanRef) fourthValue;
                StateRestorer restorer = (StateRestorer) firstValue;
                RestoreTarget restoreTarget = (RestoreTarget) secondValue;
                Bundle bundle = (Bundle) thirdValue;
                HostEvent event = (HostEvent) obj;
                event.getClass();
                // The created flag is set before restore runs, so it is already true while
                // restoration is in progress.
                created.element = true;
                restorer.restore(restoreTarget, bundle, event, EmptySessionState.INSTANCE);
                break;
            }

            case 9: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) firstValue;
                ResumeHandler handler = (ResumeHandler) secondValue;
                ValueHolder firstState = (ValueHolder) thirdValue;
                ValueHolder secondState = (ValueHolder) fourthValue;
                ((EffectScope) obj).getClass();

                // Adds a lifecycle observer built from the handler and the two states. The
                // returned object holds the owner and the observer.
                LifecycleObserverLambda observer = new LifecycleObserverLambda(handler, firstState, secondState, (byte) 2);
                lifecycleOwner.getLifecycle().addObserver(observer);
                RemoveObserverLambda removal = new RemoveObserverLambda(lifecycleOwner, observer, (byte) 7);
                return removal;
            }

            case 10: {
                LifecycleOwner lifecycleOwner = (LifecycleOwner) firstValue;
                Context context = (Context) secondValue;
                FlowOwner flowOwner = (FlowOwner) thirdValue;
                ValueHolder holder = (ValueHolder) fourthValue;
                ((EffectScope) obj).getClass();

                // Same pattern as case 9, but the observer is built from the context, the flow
                // owner and the holder, and different type bytes are used.
                LifecycleObserverLambda observer = new LifecycleObserverLambda(context, flowOwner, holder, (byte) 3);
                lifecycleOwner.getLifecycle().addObserver(observer);
                RemoveObserverLambda removal = new RemoveObserverLambda(lifecycleOwner, observer, (byte) 9);
                return removal;
            }

            default: {
                String url = (String) firstValue;
                ValueHolder webViewState = (ValueHolder) secondValue;
                ValueHolder clientState = (ValueHolder) thirdValue;
                ValueHolder chromeState = (ValueHolder) fourthValue;
                Context context = (Context) obj;
                context.getClass();

                WebView webView = new WebView(context);
                // The WebView is published to state before it is configured and before the URL
                // loads, so readers can see it early.
                webViewState.setValue(webView);
                WebViewUtils.configure(webView);
                // The client and chrome client each write into their own captured state holders.
                webView.setWebViewClient(new StateWebViewClient(clientState, (byte) 0));
                webView.setWebChromeClient(new StateChromeClient(chromeState, (byte) 0));
                webView.loadUrl(url);
                return webView;
            }
        }
        return unit;
    }
}
