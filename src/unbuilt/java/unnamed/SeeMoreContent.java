/*
 * Renders the see-more footer of a news list through a composer, using the realtime text for
 * variant 0 and the topic text otherwise. The style picks the layout. Infinite scroll starts a
 * remembered load-more action while enabled and shows a progress indicator or a placeholder. A
 * fixed card shows a see-more button tied to the subscribe action. An extendable card shows an
 * error, loading, default or placeholder state. The actions and flags are captured at construction
 * and read on every invoke, and each group opened in a branch is closed with endGroup(false) in
 * that same branch.
 */
package unnamed;

import com.valdavel.news.R;

public final class SeeMoreContent implements Action3 {
    public final byte variant;
    public final Action0 onRetry;
    public final Action0 onSeeMore;
    public final Enum style;
    public final boolean isEnabled;
    public final boolean isLoading;
    public final boolean isError;

    /**
     * Parameter order differs from field order: style, enabled, see-more action, loading, retry
     * action, error, then variant.
     */
    public SeeMoreContent(Enum seeMoreStyle, boolean enabled, Action0 seeMore, boolean loading, Action0 retry, boolean error, byte variant) {
        this.variant = variant;
        this.style = seeMoreStyle;
        this.isEnabled = enabled;
        this.onSeeMore = seeMore;
        this.isLoading = loading;
        this.onRetry = retry;
        this.isError = error;
    }

    @Override
    public final Object invoke(Object receiver, Object composerArg, Object flagsArg) {
        int kind = this.variant;
        EmptyMarker empty = ComposerDefaults.EMPTY;
        UnitResult unit = UnitResult.INSTANCE;
        boolean error = this.isError;
        Action0 retry = this.onRetry;
        boolean loading = this.isLoading;
        Action0 seeMore = this.onSeeMore;
        boolean enabled = this.isEnabled;
        Enum style = this.style;
        BaseModifier modifier = BaseModifier.Companion;
        switch (kind) {
            case 0: {
                // The generic fields are cast to concrete types here, so seeMore must be a
                // LoadMoreViewModel, retry a TopicSubscribeAction and style a RealtimeSeeMoreStyle
                // for this variant.
                RealtimeSeeMoreStyle seeMoreStyle = (RealtimeSeeMoreStyle) style;
                LoadMoreViewModel loadMoreViewModel = (LoadMoreViewModel) seeMore;
                TopicSubscribeAction subscribeAction = (TopicSubscribeAction) retry;
                int intValue = (Integer) flagsArg;
                // changed is false only when bit 16 is set and bit 1 is clear; for example, flags
                // 16 gives false, while 17 or 0 gives true.
                boolean changed = (intValue & 17) != 16;
                UiComposerImpl composer = (UiComposerImpl) composerArg;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    String stringResource = ComposeUtils.stringResource(composer, R.string.realtime_news_see_more);
                    LocalKey localDimens = LocalDimens.INSTANCE;
                    // The realtime variant opens with a start-padding spacer, which the topic
                    // variant omits; both close with a bottom-padding spacer.
                    Spacers.spacer(composer, SizeModifiers.width(modifier, ((Dimens) composer.consume(localDimens)).startPadding));
                    // A null style makes this enum switch throw NullPointerException before any
                    // branch group is opened.
                    switch (seeMoreStyle) {
                        case INFINITE_SCROLL:
                            composer.startReplaceableGroup(1107220744);
                            if (enabled) {
                                // Both the enabled and disabled paths open and close a group, the
                                // disabled one empty, so the group structure stays balanced in
                                // either state.
                                composer.startReplaceableGroup(1107246040);
                                boolean actionChanged = composer.changed(loadMoreViewModel);
                                Object rememberedValue = composer.rememberedValue();
                                // The click action is rebuilt only when loadMoreViewModel changed
                                // or nothing was remembered yet; otherwise the remembered instance
                                // is passed to the effect again.
                                if (actionChanged || rememberedValue == empty) {
                                    rememberedValue = new LoadMoreClickAction(loadMoreViewModel, null);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                ImageDefaults.launchedEffect(composer, (Action2) rememberedValue, unit);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(1107367126);
                                composer.endGroup(false);
                            }
                            // Loading is checked independently of enabled, so a disabled footer
                            // can still show the progress indicator.
                            if (loading) {
                                composer.startReplaceableGroup(1107404047);
                                ProgressIndicators.circularProgress(SizeModifiers.width(SizeModifiers.fillMaxWidth(modifier, 1.0f), ((Dimens) composer.consume(localDimens)).endPadding), composer, 0, 2);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(1107572036);
                                ImageDefaults.placeholder(null, composer, 0, 1);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        case FIXED_CARD: {
                            composer.startReplaceableGroup(1107705677);
                            ButtonState buttonState = ButtonState.SEE_MORE;
                            // The fixed card always shows SEE_MORE and is tied to the subscribe
                            // action rather than the load-more view model.
                            SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(localDimens)).innerPadding, 0.0f, 2), buttonState, stringResource, subscribeAction, composer, 48);
                            composer.endGroup(false);
                            break;
                        }
                        case EXTENDABLE_CARD:
                            composer.startReplaceableGroup(1108050180);
                            // Error takes precedence: with error true the card shows ERROR and is
                            // tied to the load-more view model whatever enabled or loading hold.
                            if (error) {
                                composer.startReplaceableGroup(1108090139);
                                ButtonState buttonState = ButtonState.ERROR;
                                SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(localDimens)).innerPadding, 0.0f, 2), buttonState, stringResource, loadMoreViewModel, composer, 48);
                                composer.endGroup(false);
                            } else if (enabled) {
                                composer.startReplaceableGroup(1108434735);
                                ButtonState buttonState;
                                // Loading matters only while enabled and without error; for
                                // example, enabled true and loading false yields DEFAULT.
                                if (loading) {
                                    buttonState = ButtonState.LOADING;
                                } else {
                                    buttonState = ButtonState.DEFAULT;
                                }
                                SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(localDimens)).innerPadding, 0.0f, 2), buttonState, stringResource, loadMoreViewModel, composer, 0);
                                composer.endGroup(false);
                            } else {
                                // Disabled without an error shows only a placeholder.
                                composer.startReplaceableGroup(1108774340);
                                ImageDefaults.placeholder(null, composer, 0, 1);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        default:
                            // Any style outside the three cases throws.
                            throw ComposeErrors.noWhenBranch(composer, -102831296, false);
                    }
                    Spacers.spacer(composer, SizeModifiers.width(modifier, ((Dimens) composer.consume(localDimens)).bottomPadding));
                } else {
                    composer.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                // Topic variant: the same three layouts with the topic text and
                // TopicLoadMoreClickAction, with style cast to TopicSeeMoreStyle.
                TopicSeeMoreStyle seeMoreStyle = (TopicSeeMoreStyle) style;
                LoadMoreViewModel loadMoreViewModel = (LoadMoreViewModel) seeMore;
                TopicSubscribeAction subscribeAction = (TopicSubscribeAction) retry;
                int intValue = (Integer) flagsArg;
                boolean changed = (intValue & 17) != 16;
                UiComposerImpl composer = (UiComposerImpl) composerArg;
                if (composer.shouldExecute(intValue & 1, changed)) {
                    String stringResource = ComposeUtils.stringResource(composer, R.string.topic_news_see_more);
                    switch (seeMoreStyle) {
                        case INFINITE_SCROLL:
                            composer.startReplaceableGroup(-276577328);
                            if (enabled) {
                                composer.startReplaceableGroup(-276549180);
                                boolean actionChanged = composer.changed(loadMoreViewModel);
                                Object rememberedValue = composer.rememberedValue();
                                if (actionChanged || rememberedValue == empty) {
                                    // Rebuilt under the same condition as in the realtime branch:
                                    // a changed view model or no remembered value.
                                    rememberedValue = new TopicLoadMoreClickAction(loadMoreViewModel, null);
                                    composer.updateRememberedValue(rememberedValue);
                                }
                                ImageDefaults.launchedEffect(composer, (Action2) rememberedValue, unit);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(-276412718);
                                composer.endGroup(false);
                            }
                            if (loading) {
                                composer.startReplaceableGroup(-276371333);
                                // Dimensions are read from LocalDimens.INSTANCE at each use here
                                // rather than through a shared local.
                                ProgressIndicators.circularProgress(SizeModifiers.width(SizeModifiers.fillMaxWidth(modifier, 1.0f), ((Dimens) composer.consume(LocalDimens.INSTANCE)).endPadding), composer, 0, 2);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(-276187720);
                                ImageDefaults.placeholder(null, composer, 0, 1);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        case FIXED_CARD: {
                            composer.startReplaceableGroup(-276040811);
                            ButtonState buttonState = ButtonState.SEE_MORE;
                            SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(LocalDimens.INSTANCE)).innerPadding, 0.0f, 2), buttonState, stringResource, subscribeAction, composer, 48);
                            composer.endGroup(false);
                            break;
                        }
                        case EXTENDABLE_CARD:
                            composer.startReplaceableGroup(-275673864);
                            // As in the realtime branch, error is checked before enabled and
                            // loading.
                            if (error) {
                                composer.startReplaceableGroup(-275627581);
                                ButtonState buttonState = ButtonState.ERROR;
                                SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(LocalDimens.INSTANCE)).innerPadding, 0.0f, 2), buttonState, stringResource, loadMoreViewModel, composer, 48);
                                composer.endGroup(false);
                            } else if (enabled) {
                                composer.startReplaceableGroup(-275255209);
                                ButtonState buttonState;
                                if (loading) {
                                    buttonState = ButtonState.LOADING;
                                } else {
                                    buttonState = ButtonState.DEFAULT;
                                }
                                SeeMoreButtons.seeMoreCard(PaddingModifiers.horizontalPadding(modifier, ((Dimens) composer.consume(LocalDimens.INSTANCE)).innerPadding, 0.0f, 2), buttonState, stringResource, loadMoreViewModel, composer, 0);
                                composer.endGroup(false);
                            } else {
                                composer.startReplaceableGroup(-274892168);
                                ImageDefaults.placeholder(null, composer, 0, 1);
                                composer.endGroup(false);
                            }
                            composer.endGroup(false);
                            break;
                        default:
                            throw ComposeErrors.noWhenBranch(composer, -701659081, false);
                    }
                    Spacers.spacer(composer, SizeModifiers.width(modifier, ((Dimens) composer.consume(LocalDimens.INSTANCE)).bottomPadding));
                } else {
                    // When shouldExecute refuses, the whole body is skipped and unit is still
                    // returned.
                    composer.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
