/*
 * Composable body that renders one of three slot states chosen by the state argument: a skeleton,
 * a progress card built from the item, or empty content. The changed bit mask lets the recorder
 * skip the whole body when its inputs are unchanged; otherwise each branch runs inside its own
 * keyed group. In the content state, click and action handlers are remembered in the recorder and
 * rebuilt only when one of their inputs changes.
 */
package unnamed;

public final class StateSlotContent implements QuadFunction {
   public final SlotItem item;
   public final String label;
   public final ViewSession style;
   public final SlotCallbacks callbacks;
   public final ScreenHost modifier;

   public StateSlotContent(SlotItem item, String label, ViewSession style, SlotCallbacks callbacks, ScreenHost modifier) {

      this.item = item;
      this.label = label;
      this.style = style;
      this.callbacks = callbacks;
      this.modifier = modifier;
   }

   @Override
   public Object invoke(Object scope, Object stateArg, Object composerArg, Object changedArg) {
      SlotState state = (SlotState)stateArg;
      GroupRecorder composer = (GroupRecorder)composerArg;
      int changed = (Integer)changedArg;
      // If the caller left the state's change bits unset, its ordinal is compared with the stored
      // one: 32 marks it changed and 16 unchanged.
      if ((changed & 48) == 0) {
         changed |= ((GroupRecorderImpl)composer).changedInt(state.ordinal()) ? 32 : 16;
      }

      GroupRecorderImpl recorder = (GroupRecorderImpl)composer;
      // When execution is declined, skipToGroupEnd keeps the previous output instead of rebuilding
      // it.
      if (recorder.shouldExecute(changed & 1, (changed & 145) != 144)) {
         ClickHandler onAction = null;
         switch (state) {
            case Skeleton:
               // Each branch opens a group with a distinct key, so the recorder can tell the
               // branches apart when the state switches.
               recorder.startGroup(1900536639);
               SkeletonViews.skeleton(null, recorder, 0);
               recorder.endGroup(false);
               break;
            case Content: {
               recorder.startGroup(1900540205);
               SlotItem item = this.item;
               String title = item.title;
               Float progress = item.progress;
               String subtitle = item.subtitle;
               SlotCallbacks callbacks = this.callbacks;
               EmptyMarker empty = RememberMarkers.EMPTY;
               ClickHandler onClick;
               // With no subtitle there is no click handler, but an empty group is still recorded
               // so the group layout stays the same in both cases.
               if (subtitle == null) {
                  recorder.startGroup(-1212641253);
                  recorder.endGroup(false);
                  onClick = null;
               } else {
                  recorder.startGroup(-1212641252);
                  // Bitwise | instead of || makes every changed check run, so each input's stored
                  // value is compared and updated on every pass.
                  boolean inputsChanged = recorder.changedInstance(item) | recorder.changedInstance(callbacks) | recorder.changedValue(subtitle);
                  ScreenHost modifier = this.modifier;
                  boolean invalid = inputsChanged | recorder.changedInstance(modifier);
                  // reuse the remembered handler unless one of its inputs changed
                  Object remembered = recorder.rememberedValue();
                  if (invalid || remembered == empty) {
                     ItemLambda handler = new ItemLambda(item, modifier, subtitle, callbacks, (byte)1);
                     recorder.updateRememberedValue(handler);
                     remembered = handler;
                  }
                  onClick = (ClickHandler)remembered;
                  recorder.endGroup(false);
               }

               ItemAction action = item.action;
               if (action == null) {
                  // Both action branches open a group, and the single endGroup below closes
                  // whichever one was opened.
                  recorder.startGroup(-1211980612);
               } else {
                  recorder.startGroup(-1211980611);
                  boolean invalid = recorder.changedInstance(action) | recorder.changedInstance(callbacks);
                  Object remembered = recorder.rememberedValue();
                  if (invalid || remembered == empty) {
                     remembered = new ActionLambda(action, callbacks, (byte)28);
                     recorder.updateRememberedValue(remembered);
                  }
                  onAction = (ClickHandler)remembered;
               }
               recorder.endGroup(false);
               ValueEncoder.progressCard(title, progress, onClick, this.label, this.style, onAction, recorder, 32768);
               recorder.endGroup(false);
               break;
            }
            case Empty:
               recorder.startGroup(1900570994);
               ImageDefaults.emptyContent(null, recorder, 0, 1);
               recorder.endGroup(false);
               break;
            default:
               // Any other state throws, so a newly added state needs its own branch here.
               throw ComposeErrors.noWhenBranch(recorder, 1900535207, false);
         }
      } else {
         recorder.skipToGroupEnd();
      }
      return UnitValue.INSTANCE;
   }
}
