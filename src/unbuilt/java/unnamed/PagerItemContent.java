/*
 * Composable item body for a list of PageItem entries. For index n, it draws the item row with a
 * remembered helper built from the selection state and the item, then adds a spacer sized by the
 * ambient item gap. It shows a decoration when itemStates holds one for n. Change flags decide
 * whether the body runs or the composer skips to the group end.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.List;

public final class PagerItemContent implements ItemContentFunction {
    public final List items;
    public final SelectionState selectionState;
    public final Function1 itemContent;
    public final LinkedHashMap itemStates;

    public PagerItemContent(List list, SelectionState selectionState, Function1 function1, LinkedHashMap linkedHashMap) {
        this.items = list;
        this.selectionState = selectionState;
        this.itemContent = function1;
        this.itemStates = linkedHashMap;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        ItemScope itemScope = (ItemScope) obj;
        int iIntValue = ((Number) obj2).intValue();
        ComposeContext composeContext = (ComposeContext) obj3;
        int iIntValue2 = ((Number) obj4).intValue();
        // When the caller has not reported whether itemScope changed (bits 6 clear), the composer
        // is asked and records 4 for changed or 2 for unchanged. Bits 48 do the same for the
        // index, using 32 or 16.
        if ((iIntValue2 & 6) == 0) {
            iIntValue2 |= ((ComposeContextImpl) composeContext).changed(itemScope) ? 4 : 2;
        }
        if ((iIntValue2 & 48) == 0) {
            iIntValue2 |= ((ComposeContextImpl) composeContext).changedInt(iIntValue) ? 32 : 16;
        }
        ComposeContextImpl composer = (ComposeContextImpl) composeContext;
        // (flags & 147) != 146 is false only when bits 2, 16 and 128 are set and bit 1 is clear.
        // For example, flags of 146 let the composer skip.
        if (composer.shouldExecute(iIntValue2 & 1, (iIntValue2 & 147) != 146)) {
            PageItem pageItem = (PageItem) this.items.get(iIntValue);
            composer.startReplaceGroup(-898421175);
            SelectionState selectionState = this.selectionState;
            boolean changed = composer.changed(selectionState) | composer.changed(pageItem);
            Object remembered = composer.rememberedValue();
            // The helper is rebuilt when the selection state or the item changes, or when the slot
            // still holds the EMPTY marker.
            if (changed || remembered == ComposeContexts.EMPTY) {
                remembered = new PairLambda(selectionState, pageItem, (byte) 11);
                composer.updateRememberedValue(remembered);
            }
            ArrayFactory arrayFactory = (ArrayFactory) remembered;
            ItemViews.itemRow(pageItem, arrayFactory, this.itemContent, null, composer, 0);
            float f = ((Spacing) composer.consume(SpacingLocals.LOCAL_SPACING)).itemGap;
            Spacers.spacer(composer, SizeModifiers.height(EmptyModifier.INSTANCE, f));
            // itemStates is looked up with the boxed Integer index, so its keys must be Integers
            // to match.
            ItemDecoration decoration = (ItemDecoration) this.itemStates.get(iIntValue);
            if (decoration != null) {
                // Separate group keys for the decoration and no-decoration branches keep the two
                // shapes apart in the composer's slot table.
                composer.startReplaceGroup(-898154018);
                MapUtils.decoration(decoration, null, composer, 0, 2);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(-898154019);
                composer.endGroup(false);
            }
            composer.endGroup(false);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
